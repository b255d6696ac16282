/*
 * Runnable that carries a listener, a payload and a kind, and on run hands the payload to one of
 * two static handlers: kind 0 goes to StreamIOTTSConnection$2.response, and every other kind goes
 * to StreamOutputTTSConnection$2.dispatchMessage.
 */
package com.bytedance.sdk.pai.model.tts;

import android.util.Pair;

import okhttp3.WebSocketListener;

/**
 * 向 StreamIO 或 StreamOutput 连接回调派发消息。
 */
public final class TtsDispatchJob implements Runnable {

    public final WebSocketListener target;
    public final Object payload; // PAITTSSpeechModel 或 Pair
    public final int kind; // 0=StreamIO, 其他=StreamOutput

    public TtsDispatchJob(WebSocketListener handler, Object object, int id) {
        kind = id;
        target = handler;
        payload = object;
    }

    @Override
    public void run() {
        int id = this.kind;
        Object object = this.payload;
        WebSocketListener handler = this.target;
        switch (id) {
            case 0:
                // Both the listener and the payload are cast here, so a mismatched pair fails with
                // ClassCastException only when run executes, not at construction.
                StreamIOTTSConnection$2.response((StreamIOTTSConnection$2) handler, (PAITTSSpeechModel) object);
                return;
            default:
                StreamOutputTTSConnection$2.dispatchMessage((StreamOutputTTSConnection$2) handler, (Pair) object);
                return;
        }
    }
}
