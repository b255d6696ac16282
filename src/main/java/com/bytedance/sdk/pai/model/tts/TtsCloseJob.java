/*
 * Runnable that defers one static call until run: kind 0 passes target to
 * StreamOutputTTSConnection$2.notifyFailure, and any other kind passes it to
 * StreamIOTTSConnection.notifyError.
 */
package com.bytedance.sdk.pai.model.tts;

/**
 * 派发 StreamOutput 回调失败或 StreamIO 连接错误事件。
 */
public final class TtsCloseJob implements Runnable {

    public final Object target;
    public final int kind; // 0=StreamOutput回调, 其他=StreamIO连接

    public TtsCloseJob(Object t, int id) {
        kind = id;
        target = t;
    }

    @Override
    public void run() {
        int id = this.kind;
        Object t = this.target;
        switch (id) {
            case 0x00:
                // The cast throws ClassCastException if target is not of the class that kind
                // selects, and only when run executes.
                StreamOutputTTSConnection$2.notifyFailure((StreamOutputTTSConnection$2) t);
                return;
            default:
                StreamIOTTSConnection.notifyError((StreamIOTTSConnection) t);
                return;
        }
    }
}
