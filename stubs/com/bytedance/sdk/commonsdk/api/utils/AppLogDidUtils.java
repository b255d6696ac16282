// Stand-in for the commonsdk's device-id watcher (com.bytedance.sdk.commonsdk.api.utils, an outside
// SDK which can't be had here): one per app id; setDidListener tells the callback whether the given
// AppLog instance has a device id.
package com.bytedance.sdk.commonsdk.api.utils;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AppLogDidUtils {
    private static final Map<String, AppLogDidUtils> INSTANCES = new ConcurrentHashMap<>();

    public interface Callback {
        void onDidResult(boolean success);
    }

    private AppLogDidUtils() {
    }

    public static AppLogDidUtils getInstance(String appId) {
        return appId == null ? null : INSTANCES.computeIfAbsent(appId, k -> new AppLogDidUtils());
    }

    public void setDidListener(s5.b appLog, Callback callback) {
        if (callback != null) {
            callback.onDidResult(appLog != null && !TextUtils.isEmpty(appLog.getDid()));
        }
    }
}
