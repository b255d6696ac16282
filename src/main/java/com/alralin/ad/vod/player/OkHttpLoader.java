/*
 * Runs one asynchronous GET request at a time for each loader instance and lets it be cancelled.
 * All loaders share a single static OkHttpClient, built once from the app config's client with
 * 10-second connect, write and read timeouts. Every state change locks OkHttpLoader.class. The
 * state moves from 0 (idle) to 1 (in flight) in load, to 2 when OkHttpCallback receives a result,
 * and to 3 on cancel.
 */
package com.alralin.ad.vod.player;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import loader.HttpLoader;

import appglobal.AppContextHolder;

public final class OkHttpLoader extends HttpLoader {
    public static OkHttpClient httpClient;
    public Call call;
    public int state = 0;

    static {
        MediaType.parse("application/json");
        httpClient = null;
    }

    @Override
    public final void cancel() {
        synchronized (OkHttpLoader.class) {
            // State 3 is set before the call is cancelled, so the onFailure that the cancellation
            // triggers finds it and stays silent.
            this.state = 3;
        }
        if (this.call != null && !this.call.isCanceled()) {
            this.call.cancel();
        }
    }

    @Override
    public final void load(String str, HashMap hashMap, HttpLoader.LoaderCallback loaderCallback) {
        Request.Builder url = new Request.Builder().url(str);
        if (hashMap != null && hashMap.size() > 0) {
            // Each map entry becomes one request header, and every value must be a String or the
            // cast throws.
            for (String str2 : (Set<String>) hashMap.keySet()) {
                url.addHeader(str2, (String) hashMap.get(str2));
            }
        }
        synchronized (OkHttpLoader.class) {
            // Clears a finished (2) or cancelled (3) state so the loader can be reused, while an
            // in-flight request (1) is kept.
            if (this.state != 1) {
                this.state = 0;
            }
        }
        Request build = url.build();
        synchronized (OkHttpLoader.class) {
            // After the reset above, a 3 here means cancel() ran in between. A 1 means a request
            // is still in flight, and this load is then dropped without ever calling
            // loaderCallback.
            if (this.state == 3 || this.state == 1) {
                return;
            }
            this.state = 1;
        }
        this.call = httpClient.newCall(build);
        this.call.enqueue(new OkHttpCallback(this, loaderCallback));
    }

    public OkHttpLoader() {
        // Double-checked creation, so only the first loader constructed builds the shared client.
        if (httpClient == null) {
            synchronized (OkHttpLoader.class) {
                if (httpClient == null) {
                    httpClient = AppContextHolder.INSTANCE.getConfig().getOkHttpClient().newBuilder().connectTimeout(10L, TimeUnit.SECONDS).writeTimeout(10L, TimeUnit.SECONDS).readTimeout(10L, TimeUnit.SECONDS).build();
                }
            }
        }
    }
}
