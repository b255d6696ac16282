/*
 * Holds one synthesis result: Base64 audio read from binary_data_base64, and a duration that Gson
 * maps under its field name speechDuration.
 */
package com.bytedance.sdk.pai.model.tts;

import com.google.gson.annotations.SerializedName;

/**
 * 合成响应
 */
public class PAITTSSpeechModel {

    /** 合成音频数据，Base64编码 */
    @SerializedName("binary_data_base64")
    String speechData;

    /** 音频时长 */
    String speechDuration;

    public String getSpeechData() {
        return speechData;
    }

    public String getSpeechDuration() {
        return speechDuration;
    }

    /**
     * Stored as given; DirectIOTTSConnection decodes it with Base64.DEFAULT when auto-play is on.
     */
    public void setSpeechData(String speechData) {
        this.speechData = speechData;
    }

    public void setSpeechDuration(String speechDuration) {
        this.speechDuration = speechDuration;
    }
}
