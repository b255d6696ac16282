/*
 * Gson-mapped voice style: a display name plus the voice_type string, exposed through plain
 * getters and setters.
 */
package com.bytedance.sdk.pai.model.tts;

import com.google.gson.annotations.SerializedName;

/**
 * 音色风格
 */
public class PAIVoiceStyle {

    /**风格名称 */
    @SerializedName("name")
    String name;

    /**风格类型*/
    @SerializedName("voice_type")
    String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
