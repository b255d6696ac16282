/*
 * Wraps a voice upload reply: request id, a numeric ret code with subRet, message and debug text,
 * an Extra block, and the VoiceUploadData payload, mostly under PascalCase keys.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.Extra;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class VoiceUploadResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("RequestId")
    public String requestId;
    @SerializedName("Ret")
    public long ret;
    @SerializedName("SubRet")
    public String subRet;
    @SerializedName("Msg")
    public String msg;
    @SerializedName("Debug")
    public String debug;
    @SerializedName("Extra")
    public Extra extra;
    /**
     * data alone has no SerializedName, so its wire key follows the serializer's field naming
     * rather than the PascalCase used around it. It is null when absent.
     */
    public VoiceUploadData data;
}
