/*
 * Implemented by the host and passed to IPAIService.createTtsConnection. Because the model is null
 * for sentence start and end events, an implementation must check the event before reading the
 * model.
 */
package com.bytedance.sdk.pai.interfaces;

import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.model.PAIOthers;
import com.bytedance.sdk.pai.model.WSEndStatus;
import com.bytedance.sdk.pai.model.tts.PAITTSSpeechEvent;
import com.bytedance.sdk.pai.model.tts.PAITTSSpeechModel;

/**
 * Callbacks of an IPAITTSConnection, on the main thread: onStart, onMessage per speech event
 * (the model is null for sentence start/end), then onEnd or onError.
 */
public interface IPAITTSCompletionsListener {
    void onStart(PAIOthers others);

    void onMessage(PAITTSSpeechEvent event, PAITTSSpeechModel model);

    void onEnd(WSEndStatus status);

    void onError(PAIError error);
}
