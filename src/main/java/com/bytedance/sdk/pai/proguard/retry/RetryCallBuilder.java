package com.bytedance.sdk.pai.proguard.retry;

import com.bytedance.sdk.pai.proguard.ws.WebSocketCallback;

/** The listener side of a RetryCall: the same forwarding callback as a ReconnectWebSocket's. */
public class RetryCallBuilder extends WebSocketCallback {
}
