/*
 * Both clients are built once, when the class loads, and every lookup picks one of them by a
 * substring of the URL.
 */
package com.bytedance.sdk.pai.idl.net;

import com.bytedance.idl.api.service.INetClient;
import com.bytedance.idl.api.service.INetClientFilter;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Chooses the client of an AiApiService call: streamed and generating routes (stream_chat,
 * text2image, song generation, face swap) get long read timeouts, all others the default client.
 */
public class PAINetClientFilter implements INetClientFilter {
    private static final OkHttpClient DEFAULT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    /**
     * Derived from DEFAULT with newBuilder, so it keeps the 15-second connect timeout and shares
     * OkHttp's connection pool and dispatcher. Only the read timeout changes.
     */
    private static final OkHttpClient LONG = DEFAULT.newBuilder()
            .readTimeout(120, TimeUnit.SECONDS)
            .build();

    @Override
    public INetClient getClientForUrl(String url) {
        final OkHttpClient client = isLong(url) ? LONG : DEFAULT;
        return () -> client;
    }

    private static boolean isLong(String url) {
        // Example: a URL ending in chat/completions picks LONG, while one for user/settings picks
        // DEFAULT. A null URL also gets DEFAULT, and a match anywhere in the URL counts, including
        // the query string.
        return url != null && (url.contains("stream_chat") || url.contains("text2image")
                || url.contains("gen_song") || url.contains("face_swap") || url.contains("chat/completions"));
    }
}
