/*
 * Runnable that, on run, calls StreamIOTTSConnection$2.sentenceEnd for kind 0 or
 * StreamOutputTTSConnection$2.notifyEndSuccess for any other kind, passing the stored listener.
 */
package com.bytedance.sdk.pai.model.tts;

import okhttp3.WebSocketListener;

/**
 * 事件派发通知。
 */
public final class TtsNotifyJob implements Runnable {

    public final WebSocketListener target;
    public final int kind; // 0=StreamIO句结束, 其他=StreamOutput正常结束

    /**
     * Kind comes first and the listener second, the reverse of the TtsDispatchJob and TtsCloseJob
     * constructors.
     */
    public TtsNotifyJob(int id, WebSocketListener handler) {
        kind = id;
        target = handler;
    }

    @Override
    public void run() {
        int id = this.kind;
        WebSocketListener handler = this.target;
        switch (id) {
            case 0:
                StreamIOTTSConnection$2.sentenceEnd((StreamIOTTSConnection$2) handler);
                return;
            default:
                StreamOutputTTSConnection$2.notifyEndSuccess((StreamOutputTTSConnection$2) handler);
                return;
        }
    }
}
