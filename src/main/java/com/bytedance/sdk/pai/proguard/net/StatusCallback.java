/*
 * Links a response body's close to the executor's success log. The first onClosed call, from any
 * thread, logs with the stored call, response, request id and end time; later calls do nothing.
 */
package com.bytedance.sdk.pai.proguard.net;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Logs a successful request once its reply body is closed (or at once when it has none), with the
 * time the reply came as its end time.
 */
final class StatusCallback {
    private final HttpRequestExecutor executor;
    private final Call call;
    private final Response response;
    private final int reqId;
    private final long endMs;
    private final AtomicBoolean closed = new AtomicBoolean();

    StatusCallback(HttpRequestExecutor executor, Call call, Response response, int reqId, long endMs) {
        this.executor = executor;
        this.call = call;
        this.response = response;
        this.reqId = reqId;
        this.endMs = endMs;
    }

    void onClosed() {
        // compareAndSet lets exactly one caller win, even if close and string() race.
        if (closed.compareAndSet(false, true)) {
            executor.logSuccess(call, response, reqId, endMs);
        }
    }
}
