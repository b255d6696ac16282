/*
 * An immutable socket event whose constructor turns a null type or delta into an empty string, so
 * the getters never return null.
 */
package com.bytedance.sdk.pai.proguard.tts2;

/** An event of the synthesis socket: its type and, for audio, the Base64 PCM piece. */
public class TtsEvent {
    private final String eventType;
    private final String delta;

    public TtsEvent(String eventType, String delta) {
        this.eventType = eventType == null ? "" : eventType;
        this.delta = delta == null ? "" : delta;
    }

    public String getEventType() {
        return eventType;
    }

    public String getDelta() {
        return delta;
    }
}
