/*
 * Keeps one manager per app id. When a token config arrives with a device id, the manager pushes
 * that id to DeviceUtils and saves it under the key did in its preferences file.
 */
package com.bytedance.sdk.pai.proguard.token;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.djx.net.api.TokenApiConfig;
import com.bytedance.sdk.pai.core.DevInfo;
import com.bytedance.sdk.pai.utils.DeviceUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The token-API config per app id. A new config (given once AppLog has a device id) brings the
 * device id: DeviceUtils keeps it and it is bound in the preferences named by bindDidSpName.
 */
public final class TokenConfigManager {
    private static final Map<String, TokenConfigManager> INSTANCES = new ConcurrentHashMap<>();

    private final String spName;

    private TokenConfigManager(String spName) {
        this.spName = spName;
    }

    public static TokenConfigManager getInstance(String appId, String spName) {
        // A null app id shares the empty-string slot. The spName of the first call for an id wins;
        // later names are ignored.
        return INSTANCES.computeIfAbsent(appId == null ? "" : appId, k -> new TokenConfigManager(spName));
    }

    public void updateTokenApiConfig(TokenApiConfig newConfig) {
        if (newConfig == null) {
            return;
        }
        if (!TextUtils.isEmpty(newConfig.did)) {
            DeviceUtils.setDid(newConfig.did);
            Context context = DevInfo.context;
            // Saving needs the SDK context and a preferences name, but the id reaches DeviceUtils
            // even without them. apply writes in the background.
            if (context != null && !TextUtils.isEmpty(spName)) {
                context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit()
                        .putString("did", newConfig.did).apply();
            }
        }
    }
}
