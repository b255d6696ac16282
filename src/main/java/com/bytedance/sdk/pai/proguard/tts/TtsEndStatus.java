/*
 * Pairs a TTS end status code with a readable message, looked up for codes 10000 to 10004 or
 * supplied directly.
 */
package com.bytedance.sdk.pai.proguard.tts;

public class TtsEndStatus {
    public int statusCode;
    public String message;

    public TtsEndStatus(int statusCode) {
        this.statusCode = statusCode;
        this.message = this.messageForCode(statusCode);
    }


    /**
     * Any code outside the five listed cases, such as 0 or 10005, maps to unknown.
     */
    private String messageForCode(int statusCode) {
        switch (statusCode) {
            case 10000:
                return "success";
            case 10001:
                return "net disconnect";
            case 10002:
                return "timeout";
            case 10003:
                return "data parse error";
            case 10004:
                return "interface restricted";
            default:
                return "unknown";
        }
    }


    @Override
    public String toString() {
        return "TTSEndStatus{statusCode=" + this.statusCode + ", msg='" + this.message + "'}";
    }


    /**
     * Skips the lookup, so the message can disagree with the code, for example 10000 paired with a
     * failure text.
     */
    public TtsEndStatus(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }
}
