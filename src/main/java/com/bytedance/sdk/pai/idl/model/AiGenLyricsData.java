/*
 * Lyrics generation result: the lyrics text and an extra string, both under PascalCase keys.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.Extra;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class AiGenLyricsData implements Serializable {
    private static Class fieldTypeClassRef;
    /**
     * Here extra is a plain String, unlike the Extra object carried on the response envelopes.
     */
    @SerializedName("Extra")
    public String extra;
    @SerializedName("Lyrics")
    public String lyrics;
    private static final long serialVersionUID = 0;

    static {
        AiGenLyricsData.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
