/*
 * Runs one of two callbacks when posted to a Handler. Kind 0 casts the target to a
 * StreamIOOkListener and calls connectFailed. Any other kind casts it to a
 * StreamOutputTTSConnection and calls notifyEndTimeout, which reports an end with status 10003.
 */
package com.bytedance.sdk.pai.model.tts;

public final class ConnectionActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ConnectionActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // The target's runtime class must match the kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((StreamIOTTSConnection.StreamIOOkListener) this.target).connectFailed();
                return;
            default:
                ((StreamOutputTTSConnection) this.target).notifyEndTimeout();
                return;
        }
    }
}
