/*
 * Request that uploads voice samples for one speaker. uid and language are longs, and audios lists
 * the recordings, each an Audio with its bytes, format and text, under capitalised JSON keys.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class ApiVoiceUploadRequest implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    @SerializedName("Uid")
    public long uid;
    @SerializedName("Language")
    public long language;
    @SerializedName("SpeakerId")
    public String speakerId;
    @SerializedName("Audios")
    public List<Audio> audios;
}
