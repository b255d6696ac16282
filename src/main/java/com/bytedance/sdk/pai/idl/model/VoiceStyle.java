/*
 * Names one voice style and the voiceType string tied to it. name uses the serializer's field
 * naming, while voiceType uses the key "voice_type".
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class VoiceStyle implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public String name;
    @SerializedName("voice_type")
    public String voiceType;
}
