// The PAI SDK's network client (com.bytedance.sdk.pai.proguard.net.NetClient): the
// shared OkHttpClient (also given to the target-ad SDK), the main-thread handler, the common
// fields every openapi call carries (app id, SDK version, platform, as PAIInterceptor adds them to
// the RPC calls), and a POST request builder with the SDK's user agent (the token config's).
package com.bytedance.sdk.pai.proguard.net;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.pai.PAISdk;
import com.bytedance.sdk.pai.core.DevInfo;
import com.bytedance.sdk.pai.proguard.net2.UAUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class NetClient {
    /**
     * Created eagerly when the class loads, so every caller shares one client, one connection pool
     * and one handler.
     */
    private static final NetClient INSTANCE = new NetClient();

    /**
     * One client serves all SDK requests: connecting may take up to 15 s, and each socket read may
     * wait up to 30 s.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever thread posts
     * them.
     */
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
        // A HashMap, so callers can add or overwrite keys; if DevInfo.sAppId is null, the map
        // holds a null value for app_id.
        Map<String, String> params = new HashMap<>();
        params.put("app_id", DevInfo.sAppId);
        params.put("sdk_version", PAISdk.getVersion());
        params.put("device_platform", "android");
        return params;
    }

    public static Request.Builder getPostBuilder() {
        // Only the user-agent header is set; callers add the URL and body before calling build().
        return new Request.Builder().header("User-Agent", UAUtil.getUserAgent());
    }

    /** The query of a websocket route's URL: the common fields (they go in its first frame too). */
    public static Map<String, String> queryParams() {
        return commonParams();
    }
}
