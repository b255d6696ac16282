package com.bytedance.sdk.pai.model.tts;

import w8.c;

/**
 * 音色风格
 */
public class PAIVoiceStyle {

    /**风格名称 */
    @c("name")
    String name;

    /**风格类型*/
    @c("voice_type")
    String type;

    /**
     * Display name of the style; getType holds the voice_type value used when choosing a voice.
     */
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
