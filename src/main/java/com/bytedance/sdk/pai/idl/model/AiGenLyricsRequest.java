/*
 * Lyrics generation input: a prompt plus optional gender, genre, mood, order id and unlock type,
 * all under PascalCase keys.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class AiGenLyricsRequest implements Serializable {
    private static Class fieldTypeClassRef;
    @SerializedName("Gender")
    @Nullable
    public String gender;
    @SerializedName("Genre")
    @Nullable
    public String genre;
    @SerializedName("Mood")
    @Nullable
    public String mood;
    @SerializedName("OrderId")
    @Nullable
    public String orderId;
    /**
     * prompt is the only field not marked Nullable, so every other field may be left null. A null
     * field is left out by Gson's default writer.
     */
    @SerializedName("Prompt")
    public String prompt;
    private static final long serialVersionUID = 0;
    @SerializedName("UnlockType")
    @Nullable
    public String unlockType;

    static {
        AiGenLyricsRequest.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
