/*
 * One audio sample used to upload a voice: audioBytes holds the audio as a String, audioFormat
 * names its format and text holds the matching text.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * 上传音色用的音频
 */

@RpcKeep
public class Audio implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;


    @SerializedName("AudioBytes")
    public String audioBytes;

    @SerializedName("AudioFormat")
    public String audioFormat;

    @SerializedName("Text")
    public String text;

}
