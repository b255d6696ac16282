/*
 * Finished song details: audio URL, captions, duration and lyrics, all strings under PascalCase
 * keys.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class AiSongDetail implements Serializable {
    private static Class fieldTypeClassRef;
    @SerializedName("AudioUrl")
    public String audioUrl;
    @SerializedName("Captions")
    public String captions;
    /**
     * Duration arrives as a String, not a number, so it must be parsed before any arithmetic.
     */
    @SerializedName("Duration")
    public String duration;
    private static final long serialVersionUID = 0;
    @SerializedName("Lyrics")
    public String lyrics;

    static {
        AiSongDetail.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
