/*
 * Hands out AppLog instances keyed by app id and configures one for the SDK's dev-info app id.
 * getInstance returns the global AppLog instance when the id matches AppLog's own id. Otherwise it
 * creates new instances and caches them per id in a static map. init must run after the dev-info
 * app id is set. It fetches the instance, configures it from the privacy controller's answers, and
 * binds a did listener. On a successful did result, that listener asks the callback for a fresh
 * TokenApiConfig and stores it in TokenConfigManager.
 */
package com.bytedance.sdk.pai.proguard.applog;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import b6.e;

import com.bytedance.applog.AppLog;
import com.bytedance.sdk.commonsdk.api.ICommonPrivacyController;
import com.bytedance.sdk.commonsdk.api.IGetNewTokenApiConfigCallback;
import com.bytedance.sdk.commonsdk.api.utils.AppLogDidUtils;
import com.bytedance.sdk.commonsdk.api.utils.LGBase;
import com.bytedance.sdk.djx.net.api.TokenApiConfig;

import java.util.HashMap;

import s5.b;
import s5.l_2;

/**
 * Describe : 完成 Applog 管理
 */
public final class AppLogManager {

    /**
     * Cache of created instances by app id; an empty or null id is stored under the key
     * "empty_devinfo".
     */
    private static final HashMap<String, b> instances = new HashMap<>();

    public static b getInstance(String sAppId) {
        // An id equal to AppLog's own app id is served by the global instance and never enters the
        // map.
        if (!TextUtils.isEmpty(sAppId) && AppLog.getAppId().equals(sAppId)) {
            return AppLog.getInstance();
        }
        // 按 appId 缓存实例，空 appId 使用 "empty_devinfo" 作为 key
        if ((instances.isEmpty() || TextUtils.isEmpty(sAppId) ||
                (!TextUtils.isEmpty(sAppId) && !instances.containsKey(sAppId))
        ) &&
                (instances.size() != 1 || !instances.containsKey("empty_devinfo") || !TextUtils.isEmpty(sAppId))) {
            // Reached when the id is non-empty and not cached yet, or when the id is empty and the
            // map is not just the single "empty_devinfo" entry. For example, "123" on an empty map
            // creates and stores a new instance, while a second "123" call skips this and reuses
            // it.
            b instance = AppLog.newInstance();
            if (!TextUtils.isEmpty(sAppId)) {
                instances.put(sAppId, instance);
            } else {
                instances.put("empty_devinfo", instance);
            }
        }

        // Returns the entry for the id, whether it was just created or already cached.
        return instances.get(TextUtils.isEmpty(sAppId) ? "empty_devinfo" : sAppId);
    }

    public static void init(Context context,
                            @NonNull TokenApiConfig tokenApiConfig,
                            @NonNull ICommonPrivacyController controller,
                            boolean debug,
                            @NonNull IGetNewTokenApiConfigCallback callback) {
        // Fails fast, since without the dev-info app id there is no key to look up or configure.
        if (TextUtils.isEmpty(tokenApiConfig.devInfoAppid)) {
            throw new RuntimeException("DevInfo.sAppId isEmpty, 请确保 initParamsTask 在 initApplog 之前执行");
        }
        b instance = AppLogManager.getInstance(tokenApiConfig.devInfoAppid);

        // Configuration and listener binding happen only when the instance's app id differs from
        // the requested one. So a repeat init for an id the instance already reports does nothing.
        if (!instance.getAppId().equals(tokenApiConfig.devInfoAppid)) {

            l_2 config = new l_2(
                    tokenApiConfig.devInfoAppid, tokenApiConfig.sdkName);
            config.e = e.a;
            config.f = true;
            config.b = true;
            // If any controller call or assignment throws, the error is logged. The flags already
            // set keep their values, and setup still continues below.
            try {
                config.n = debug;
                config.h = controller.isCanUseMac();
                config.i = controller.isCanUsePhoneState();
                config.j = controller.isCanUseOAID();
                config.k = controller.isCanUseAndroidId();
                config.p = controller.isCanUseICCID();
                config.q = controller.isCanUseSerialNumber();
                config.o = controller.isCanUseGAID();
                config.m = controller.isCanUseOperatorInfo();
            } catch (Throwable e) {
                LGBase.e("BaseAppLogManage", "Please use the recommended AppLog version: 6.15.2+, ex =" + e.getMessage());
            }
            instance.N(context, config);
            // 监听 did 结果，成功后更新 token 配置
            AppLogManager.bindDidListener(tokenApiConfig, callback);
        }
    }

    private static void bindDidListener(
            @NonNull TokenApiConfig tokenApiConfig,
            @NonNull IGetNewTokenApiConfigCallback callback) {
        // This helper may be null for the id, in which case no listener is set and the token
        // config is never refreshed from here.
        AppLogDidUtils AppLogDidUtils = com.bytedance.sdk.commonsdk.api.utils.AppLogDidUtils.getInstance(
                tokenApiConfig.devInfoAppid
        );
        if (AppLogDidUtils != null) {
            AppLogDidUtils.setDidListener(
                    AppLogManager.getInstance(tokenApiConfig.devInfoAppid),
                    new AppLogDidUtils.Callback() {
                        @Override
                        public void onDidResult( boolean success) {
                            // A failed did result is ignored. On success the callback supplies a
                            // new config, which replaces the stored one for this app id and
                            // bindDidSpName.
                            if (success) {
                                TokenApiConfig newTokenApiConfig = callback.getNewTokenApiConfig();
                                com.bytedance.sdk.pai.proguard.token.TokenConfigManager.getInstance(
                                        tokenApiConfig.devInfoAppid,
                                        tokenApiConfig.bindDidSpName
                                ).updateTokenApiConfig(newTokenApiConfig);
                            }
                        }
                    }
            );
        }


    }
}
