// The PAI SDK's network client (com.bytedance.sdk.pai.proguard.net.NetClient). It stays here in
// stubs/ because its folder (proguard/net, the RPC framework's HTTP plumbing) is not compiled: the
// shared OkHttpClient (also given to the target-ad SDK), the main-thread handler, and the common
// fields every openapi call carries (app id, SDK version, platform, as PAIInterceptor adds them to
// the RPC calls).
package com.bytedance.sdk.pai.proguard.net;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.pai.PAISdk;
import com.bytedance.sdk.pai.core.DevInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class NetClient {
    private static final NetClient INSTANCE = new NetClient();

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static NetClient getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Handler mainHandler() {
        return mainHandler;
    }

    /** A new map of the common fields each time, so callers may add their own. */
    public static Map<String, String> commonParams() {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", DevInfo.sAppId);
        params.put("sdk_version", PAISdk.getVersion());
        params.put("device_platform", "android");
        return params;
    }

    /** The query of a websocket route's URL: the common fields (they go in its first frame too). */
    public static Map<String, String> queryParams() {
        return commonParams();
    }
}
