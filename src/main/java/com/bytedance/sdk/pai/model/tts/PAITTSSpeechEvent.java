/*
 * Enum of TTS event kinds, one per onMessage call, telling a listener how to read the model it
 * receives.
 */
package com.bytedance.sdk.pai.model.tts;

/**
 * What a TTS onMessage carries: a chunk of speech (TTS_RESPONSE, with a model), or the start or
 * end of a sentence (no model).
 */
public enum PAITTSSpeechEvent {
    TTS_RESPONSE,
    TTS_SENTENCE_START,
    TTS_SENTENCE_END
}
