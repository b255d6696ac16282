/*
 * Runs a deferred report for BotAsrWebSocketListener on the main handler. Type 0 reports the web
 * socket params error, and any other type reports a 10001 cancel end event. The listener posts 0
 * after event -3 and 1 after a live failure.
 */
package com.bytedance.sdk.pai.proguard.speech;

public final class DispatchRunnable implements Runnable {
    public final int type;

    public final BotAsrWebSocketListener callback;

    public DispatchRunnable(BotAsrWebSocketListener botAsrWebSocketListener, int i) {
        this.type = i;
        this.callback = botAsrWebSocketListener;
    }

    @Override
    public final void run() {
        int i = this.type;
        BotAsrWebSocketListener botAsrWebSocketListener = this.callback;
        switch (i) {
            case 0:
                BotAsrWebSocketListener.dispatchParamsError(botAsrWebSocketListener);
                return;
            default:
                BotAsrWebSocketListener.dispatchCancelled(botAsrWebSocketListener);
                return;
        }
    }
}
