/*
 * Forwarding WebSocketListener placed between OkHttp and the real listener: each of the six
 * callbacks reads target() once and calls the same method on the result if it is non-null. Both
 * fields are volatile, so a setActive(false) or a new listener set on one thread is seen by
 * OkHttp's thread at its next callback. Nothing is buffered, so a callback that arrives while
 * inactive or before any listener is set is lost.
 */
package com.bytedance.sdk.pai.proguard.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * The socket listener of one connection attempt: it passes every callback on to the listener set,
 * until it is turned off (before a retry), after which the old socket's late callbacks are dropped.
 */
public class ListenerBinder extends WebSocketListener {
    private volatile WebSocketListener listener;
    private volatile boolean active = true;

    public void setListener(WebSocketListener listener) {
        this.listener = listener;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** The same as setActive. */
    public void setEnabled(boolean enabled) {
        setActive(enabled);
    }

    /**
     * Returns null either when the binder is turned off or when no listener has been set yet, so
     * each callback needs only one null check.
     */
    private WebSocketListener target() {
        return active ? listener : null;
    }

    @Override
    public void onOpen(@NonNull WebSocket webSocket, @NonNull Response response) {
        // Read into a local so the check and the call use the same listener even if setListener
        // runs in between.
        WebSocketListener l = target();
        if (l != null) l.onOpen(webSocket, response);
    }

    @Override
    public void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
        WebSocketListener l = target();
        if (l != null) l.onMessage(webSocket, text);
    }

    @Override
    public void onMessage(@NonNull WebSocket webSocket, @NonNull ByteString bytes) {
        WebSocketListener l = target();
        if (l != null) l.onMessage(webSocket, bytes);
    }

    @Override
    public void onClosing(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
        WebSocketListener l = target();
        if (l != null) l.onClosing(webSocket, code, reason);
    }

    @Override
    public void onClosed(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
        WebSocketListener l = target();
        if (l != null) l.onClosed(webSocket, code, reason);
    }

    @Override
    public void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, @Nullable Response response) {
        WebSocketListener l = target();
        if (l != null) l.onFailure(webSocket, t, response);
    }
}
