/*
 * Runs a StreamIOOkListener action through a Handler. Kind 0 calls timeoutError on the listener.
 * Any other kind passes it to the static endFromClose. The field is typed as StreamIOOkListener,
 * so no cast happens, and the constructor takes the listener first and the kind second.
 */
package com.bytedance.sdk.pai.model.tts;

public final class StreamIOListenerRunnable implements Runnable {
    public final int kind;
    public final StreamIOTTSConnection.StreamIOOkListener listener;

    public StreamIOListenerRunnable(StreamIOTTSConnection.StreamIOOkListener streamIOOkListener, int i) {
        this.kind = i;
        this.listener = streamIOOkListener;
    }

    @Override
    public final void run() {
        // Only kind 0 is special; every other value ends the stream from close.
        switch (this.kind) {
            case 0:
                this.listener.timeoutError();
                return;
            default:
                StreamIOTTSConnection.StreamIOOkListener.endFromClose(this.listener);
                return;
        }
    }
}
