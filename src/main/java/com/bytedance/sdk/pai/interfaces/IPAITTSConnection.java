/*
 * Returned by IPAIService.createTtsConnection, which returns null for a null argument or an
 * unknown config, so callers must check the result before use.
 */
package com.bytedance.sdk.pai.interfaces;

import com.bytedance.sdk.pai.model.tts.PAITTSMessage;

/**
 * A text-to-speech connection: text goes in with sendTTSMessage, speech comes back through the
 * IPAITTSCompletionsListener it was made with.
 */
public interface IPAITTSConnection {
    /** False once the connection takes no more messages. */
    boolean isValid();

    void sendTTSMessage(PAITTSMessage message);

    /** Stops and releases the playing audio, if the connection plays it. */
    void shutUp();
}
