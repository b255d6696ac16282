/*
 * Immutable pair of a kind and a text, both stored as given by a single constructor. The kind, not
 * the text, is what tells a finish marker apart from a message.
 */
package com.bytedance.sdk.pai.model.tts;

/**
 * One input of a TTS connection: a text to speak (MESSAGE) or, on a streaming connection, the end
 * of the text (STREAM_FINISH, no text).
 */
public class PAITTSMessage {
    public enum TTSMegType {
        MESSAGE,
        STREAM_FINISH
    }

    private final TTSMegType type;
    private final String message;

    public PAITTSMessage(TTSMegType type, String message) {
        this.type = type;
        this.message = message;
    }

    public TTSMegType getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
