/*
 * Posts one of two listener calls to a Handler. Kind 0 calls sentenceStart on a
 * StreamIOOkListener. Any other kind calls notifyEndTimeout on a StreamOutputOkListener, which
 * reports end status 10003. StreamOutputOkListener posts it with kind 1 when an event 352 frame
 * cannot be parsed.
 */
package com.bytedance.sdk.pai.model.tts;

import okhttp3.WebSocketListener;

public final class ListenerTimeoutRunnable implements Runnable {

    public final int kind;
    public final WebSocketListener listener;

    public ListenerTimeoutRunnable(int i, WebSocketListener listener) {
        this.kind = i;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The cast follows the kind, so the listener's class must match it.
        switch (this.kind) {
            case 0:
                ((StreamIOTTSConnection.StreamIOOkListener) this.listener).sentenceStart();
                return;
            default:
                ((StreamOutputTTSConnection.StreamOutputOkListener) this.listener).notifyEndTimeout();
                return;
        }
    }
}
