/*
 * An immutable value handed to AsrListener.onResult, carrying the recognized text and its final
 * flag.
 */
package com.bytedance.sdk.pai.proguard.speech;

/** A recognized text; final once the server has heard the whole recording. */
public class AsrResult {
    private final boolean isFinal;
    private final String speechData;

    public AsrResult(boolean isFinal, String speechData) {
        this.isFinal = isFinal;
        this.speechData = speechData;
    }

    public boolean isFinal() {
        return isFinal;
    }

    public String getSpeechData() {
        return speechData;
    }
}
