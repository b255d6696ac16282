/*
 * A thin entry point to the reconnecting websocket. The constructor passes the request, listener
 * and retry policy to the base class, and start begins the connection by calling connect.
 */
package com.bytedance.sdk.pai.proguard.retry;

import com.alralin.sdk.ai_common.api.model.RetryConfig;
import com.bytedance.sdk.pai.proguard.ws.ReconnectWebSocket;

import okhttp3.Request;

/** A websocket call retried after failures as its RetryConfig says (see ReconnectWebSocket). */
public class RetryCall extends ReconnectWebSocket {
    public RetryCall(Request request, RetryCallBuilder builder, RetryConfig retryConfig) {
        super(request, builder, retryConfig);
    }

    public void start() {
        connect();
    }
}
