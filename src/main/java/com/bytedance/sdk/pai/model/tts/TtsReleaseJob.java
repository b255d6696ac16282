/*
 * Runnable with three branches keyed on kind: 0 calls StreamIOTTSConnection$2.endAbnormal, 1 calls
 * StreamOutputTTSConnection$2.notifyEndCancelled, and any other value calls
 * StreamIOTTSConnection.notifyStateChanged, each with target cast to the matching class.
 */
package com.bytedance.sdk.pai.model.tts;

/**
 * 派发连接回调或连接自身的事件。
 */
public final class TtsReleaseJob implements Runnable {

    /**
     * Typed as Object because the default branch expects a connection rather than a listener.
     */
    public final Object target;
    public final int kind; // 0=StreamIO回调, 1=StreamOutput回调, 其他=StreamIO连接

    public TtsReleaseJob(Object t, int id) {
        kind = id;
        target = t;
    }

    @Override
    public void run() {
        int id = this.kind;
        Object t = this.target;
        switch (id) {
            case 0x00:
                StreamIOTTSConnection$2.endAbnormal((StreamIOTTSConnection$2) t);
                return;
            case 1:
                StreamOutputTTSConnection$2.notifyEndCancelled((StreamOutputTTSConnection$2) t);
                return;
            default:
                StreamIOTTSConnection.notifyStateChanged((StreamIOTTSConnection) t);
                return;
        }
    }
}
