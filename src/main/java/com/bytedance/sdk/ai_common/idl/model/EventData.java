/*
 * Payload for voice synthesis events, shared by request and response; every field is nullable, so
 * any of output_audio, delta, code and msg may be absent.
 */
package com.bytedance.sdk.ai_common.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class EventData implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    @Nullable
    public Long code;
    @Nullable
    public String delta;
    @Nullable
    public String msg;
    @SerializedName("output_audio")
    @Nullable
    public OutputAudio outputAudio;
}
