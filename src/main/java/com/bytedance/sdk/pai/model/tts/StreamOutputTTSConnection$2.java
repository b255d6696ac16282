/*
 * Abstract listener base with five package-private hooks and a static bridge for each; the bridges
 * let the main-thread jobs invoke a hook on a listener they hold. The dispatchMessage bridge takes
 * a raw Pair and casts it without a check, so the element types are not verified there but only
 * where the parts are read.
 */
package com.bytedance.sdk.pai.model.tts;

import android.util.Pair;

import okhttp3.WebSocketListener;

/**
 * The socket listener of a StreamOutputTTSConnection as the main-thread jobs (TtsDispatchJob,
 * TtsCloseJob, TtsStartJob, TtsReleaseJob, TtsNotifyJob) see it; its one implementation is
 * StreamOutputTTSConnection.StreamOutputOkListener.
 */
abstract class StreamOutputTTSConnection$2 extends WebSocketListener {
    abstract void dispatchMessage(Pair<PAITTSSpeechModel, Boolean> res);

    abstract void notifyFailure();

    abstract void notifyEndCancelled();

    abstract void notifyEndClosed();

    abstract void notifyEndSuccess();

    @SuppressWarnings("unchecked")
    static void dispatchMessage(StreamOutputTTSConnection$2 listener, Pair res) {
        listener.dispatchMessage((Pair<PAITTSSpeechModel, Boolean>) res);
    }

    static void notifyFailure(StreamOutputTTSConnection$2 listener) {
        listener.notifyFailure();
    }

    static void notifyEndCancelled(StreamOutputTTSConnection$2 listener) {
        listener.notifyEndCancelled();
    }

    static void notifyEndClosed(StreamOutputTTSConnection$2 listener) {
        listener.notifyEndClosed();
    }

    static void notifyEndSuccess(StreamOutputTTSConnection$2 listener) {
        listener.notifyEndSuccess();
    }
}
