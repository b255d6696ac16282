/*
 * Sits between OkHttp and the caller's WebSocketListener, passing every event through unchanged.
 * The exception is a failure: it first asks the owning ReconnectWebSocket to reconnect, and is
 * hidden from the listener when it does. Events that arrive while no listener is set are dropped.
 */
package com.bytedance.sdk.pai.proguard.ws;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * The listener of a ReconnectWebSocket: forwards every event to the listener set on it. A failure
 * is first offered to the owning ReconnectWebSocket, which reconnects while retries are left.
 */
public class WebSocketCallback extends WebSocketListener {
    private WebSocketListener listener;
    /**
     * Set by the ReconnectWebSocket constructor; while it is null, failures are never retried.
     */
    ReconnectWebSocket owner;

    public void setListener(WebSocketListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        if (listener != null) listener.onOpen(webSocket, response);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        if (listener != null) listener.onMessage(webSocket, text);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        if (listener != null) listener.onMessage(webSocket, bytes);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        if (listener != null) listener.onClosing(webSocket, code, reason);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        if (listener != null) listener.onClosed(webSocket, code, reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // The listener therefore sees only the final failure, with the socket of the attempt that
        // failed; the earlier failures were retried silently.
        if (owner != null && owner.retry()) {
            return;
        }
        if (listener != null) listener.onFailure(webSocket, t, response);
    }
}
