/*
 * Wraps a WebSocketListener callback so that it can be posted to a Handler. Kind 0 calls
 * paramsError on a StreamIOOkListener. Any other kind calls notifyEndRequested on a
 * StreamOutputOkListener, which reports an end with status 10001. StreamOutputOkListener.onFailure
 * posts it with kind 1.
 */
package com.bytedance.sdk.pai.model.tts;

import okhttp3.WebSocketListener;

public final class ListenerEndRunnable implements Runnable {
    public final int kind;
    public final WebSocketListener listener;
    public ListenerEndRunnable(int i, WebSocketListener listener) {
        this.kind = i;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The listener's class must match the kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((StreamIOTTSConnection.StreamIOOkListener) this.listener).paramsError();
                return;
            default:
                ((StreamOutputTTSConnection.StreamOutputOkListener) this.listener).notifyEndRequested();
                return;
        }
    }
}
