// Stand-in for the commonsdk's AppLog look-up (com.bytedance.sdk.commonsdk.api.utils, an outside SDK
// which can't be had here): the AppLog instance (stand-in) started for an app id.
package com.bytedance.sdk.commonsdk.api.utils;

import android.content.Context;

import com.bytedance.applog.AppLog;

public final class CommonSdkUtils {
    private CommonSdkUtils() {
    }

    public static s5.b getAppLogInstance(Context context, String appId) {
        return appId == null ? null : AppLog.instanceFor(appId);
    }
}
