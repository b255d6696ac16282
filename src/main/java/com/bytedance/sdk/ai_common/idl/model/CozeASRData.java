/*
 * Payload shared by CozeASRRequest and CozeASRResponse, holding input audio, content or a delta,
 * and a code with msg.
 */
package com.bytedance.sdk.ai_common.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class CozeASRData implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    /**
     * Every field is nullable, so a payload may carry any subset of them.
     */
    @Nullable
    public Long code;
    @Nullable
    public String content;
    @Nullable
    public String delta;
    @SerializedName("input_audio")
    @Nullable
    public InputAudio inputAudio;
    @Nullable
    public String msg;
}
