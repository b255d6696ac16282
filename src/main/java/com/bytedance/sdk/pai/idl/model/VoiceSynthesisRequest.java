/*
 * Requests speech synthesis. Every field is an optional string, including speedRatio, so
 * numeric-looking values are sent as text.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class VoiceSynthesisRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Fields left null stay unset rather than taking a default, so only the options the caller
     * fills in carry values.
     */
    @Nullable
    @SerializedName("voice_type")
    public String voiceType;
    @Nullable
    @SerializedName("speed_ratio")
    public String speedRatio;
    @Nullable
    @SerializedName("speed_text")
    public String speedText;
    @Nullable
    @SerializedName("unlock_type")
    public String unlockType;
    @Nullable
    @SerializedName("synthesis_type")
    public String synthesisType;
    @Nullable
    @SerializedName("order_id")
    public String orderId;
    /**
     * encoding and extra have no SerializedName, so their wire keys follow the serializer's field
     * naming.
     */
    @Nullable
    public String encoding;
    @Nullable
    public String extra;
}
