/*
 * Opens one OkHttp websocket and opens it again, with no delay, each time it fails, until the
 * retry budget is spent. The shared WebSocketCallback reports each failure back through retry(),
 * which either reconnects or lets the failure reach the caller's listener.
 */
package com.bytedance.sdk.pai.proguard.ws;

import com.alralin.sdk.ai_common.api.AISdkManager;
import com.alralin.sdk.ai_common.api.model.RetryConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

/**
 * A websocket (through the SDK's OkHttp client) that opens again after a failure, up to the
 * retry config's count, each try bounded by its timeout.
 */
public class ReconnectWebSocket {
    private final Request request;
    private final WebSocketCallback callback;
    private final RetryConfig retryConfig;
    private volatile int retryCount;
    private volatile WebSocket webSocket;

    public ReconnectWebSocket(Request request, WebSocketCallback callback, RetryConfig retryConfig) {
        this.request = request;
        this.callback = callback;
        this.retryConfig = retryConfig;
        // Must be set before connect(); without an owner, the callback passes the first failure
        // straight on.
        callback.owner = this;
    }

    public void connect() {
        OkHttpClient client = AISdkManager.getInstance().getNetConfig().getOkhttpClient();
        if (retryConfig != null && retryConfig.getTimeout() > 0) {
            // A derived client, so only this socket gets the connect timeout: 5000 means five
            // seconds. A timeout of 0 or less keeps the SDK client as it is.
            client = client.newBuilder().connectTimeout(retryConfig.getTimeout(), TimeUnit.MILLISECONDS).build();
        }
        // Each attempt replaces the stored socket, so getWebSocket returns the latest try.
        webSocket = client.newWebSocket(request, callback);
    }

    /** Reconnects when retries are left; false hands the failure to the listener. */
    boolean retry() {
        int max = retryConfig == null ? 0 : retryConfig.getMaxRetryCount();
        // With a max of 2, the first two failures reconnect and the third returns false. The count
        // is never reset, so the budget covers the object's whole life. A null config means no
        // retries.
        if (retryCount >= max) {
            return false;
        }
        retryCount++;
        connect();
        return true;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }
}
