/*
 * Song generation input: a prompt or lyrics, optional style fields, a callback URL, an order id
 * and an unlock type. Every field is nullable, and all keys are PascalCase.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class AiGenSongRequest implements Serializable {
    private static Class fieldTypeClassRef;
    @SerializedName("CallbackUrl")
    @Nullable
    public String callbackUrl;
    @SerializedName("Gender")
    @Nullable
    public String gender;
    @SerializedName("Genre")
    @Nullable
    public String genre;
    /**
     * Unlike in AiGenLyricsRequest, Prompt is nullable here as well, so the type itself requires
     * no field to be set.
     */
    @SerializedName("Lyrics")
    @Nullable
    public String lyrics;
    @SerializedName("Mood")
    @Nullable
    public String mood;
    @SerializedName("OrderId")
    @Nullable
    public String orderId;
    @SerializedName("Prompt")
    @Nullable
    public String prompt;
    private static final long serialVersionUID = 0;
    @SerializedName("UnlockType")
    @Nullable
    public String unlockType;

    static {
        AiGenSongRequest.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
