/*
 * Posts an error callback to a Handler. Kind 0 calls sessionFailed on a StreamIOOkListener. Any
 * other kind calls notifyParamError on a StreamOutputOkListener, which reports error -6.
 * StreamOutputOkListener posts it with kind 1 when it receives event -3.
 */
package com.bytedance.sdk.pai.model.tts;

import okhttp3.WebSocketListener;

public final class ListenerErrorRunnable implements Runnable {

    public final int kind;
    public final WebSocketListener listener;

    public ListenerErrorRunnable(int i, WebSocketListener listener) {
        this.kind = i;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Kind selects the cast, so a mismatched listener throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((StreamIOTTSConnection.StreamIOOkListener) this.listener).sessionFailed();
                return;
            default:
                ((StreamOutputTTSConnection.StreamOutputOkListener) this.listener).notifyParamError();
                return;
        }
    }
}
