/*
 * Delivers a start callback through a Handler. Kind 0 passes the listener to the static
 * StreamIOOkListener.start. Any other kind calls notifyStart on a StreamOutputOkListener, which
 * reports onStart with the saved log id as the request id. StreamOutputOkListener posts it on
 * event -2.
 */
package com.bytedance.sdk.pai.model.tts;

import okhttp3.WebSocketListener;

public final class ListenerStartRunnable implements Runnable {
    public final int kind;

    public final WebSocketListener listener;

    public ListenerStartRunnable(int i, WebSocketListener listener) {
        this.kind = i;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // A listener of the wrong class for its kind fails with ClassCastException.
        switch (this.kind) {
            case 0:
                StreamIOTTSConnection.StreamIOOkListener.start((StreamIOTTSConnection.StreamIOOkListener) this.listener);
                return;
            default:
                ((StreamOutputTTSConnection.StreamOutputOkListener) this.listener).notifyStart();
                return;
        }
    }
}
