/*
 * Sends audio samples for a speaker: the speakerId, a list of Audio entries and a numeric language
 * code, all under PascalCase keys.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class VoiceUploadRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("SpeakerId")
    public String speakerId;
    /**
     * audios may hold several samples. language is a primitive long, so leaving it unset sends 0.
     */
    @SerializedName("Audios")
    public List<Audio> audios;
    /** 语种 **/
    @SerializedName("Language")
    public long language;
}
