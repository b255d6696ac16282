/*
 * Runnable that, on run, calls StreamIOTTSConnection$2.endNormal for kind 0 or
 * StreamOutputTTSConnection$2.notifyEndClosed for any other kind, passing the stored listener.
 */
package com.bytedance.sdk.pai.model.tts;

import okhttp3.WebSocketListener;

/**
 * 派发连接结束回调。
 */
public final class TtsStartJob implements Runnable {

    public final WebSocketListener target;
    public final int kind; // 0=StreamIO, 其他=StreamOutput

    /**
     * Kind comes first, as in TtsNotifyJob, and any non-zero value selects the StreamOutput
     * branch.
     */
    public TtsStartJob(int id, WebSocketListener handler) {
        kind = id;
        target = handler;
    }

    @Override
    public void run() {
        int id = this.kind;
        WebSocketListener handler = this.target;
        switch (id) {
            case 0:
                StreamIOTTSConnection$2.endNormal((StreamIOTTSConnection$2) handler);
                return;
            default:
                StreamOutputTTSConnection$2.notifyEndClosed((StreamOutputTTSConnection$2) handler);
                return;
        }
    }
}
