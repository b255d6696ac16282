// Stand-in for the PAI SDK's network client (com.bytedance.sdk.pai.proguard.net.NetClient, not
// shipped here): only the shared OkHttpClient the target-ad SDK is given.
package com.bytedance.sdk.pai.proguard.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class NetClient {
    private static final NetClient INSTANCE = new NetClient();

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static NetClient getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
