/*
 * Wraps a voice style list reply: request id, a numeric ret code with subRet, message, debug text,
 * an Extra block, and the VoiceStyleListData page.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.Extra;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class VoiceStyleListResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("request_id")
    public String requestId;
    /**
     * Here only requestId and subRet carry snake_case keys. The other fields follow the
     * serializer's field naming, unlike the PascalCase keys in the voice status and upload
     * responses.
     */
    public long ret;
    @SerializedName("sub_ret")
    public String subRet;
    public String msg;
    public String debug;
    public Extra extra;
    public VoiceStyleListData data;
}
