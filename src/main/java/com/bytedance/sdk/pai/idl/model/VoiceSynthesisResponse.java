/*
 * Wraps a synthesis reply: request id, a numeric ret code with subRet, message, debug text, an
 * Extra block, and a VoiceSynthesisData payload.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.Extra;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class VoiceSynthesisResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("request_id")
    public String requestId;
    /**
     * ret, msg, debug, extra and data carry no SerializedName, so their wire keys follow the
     * serializer's field naming.
     */
    public long ret;
    @SerializedName("sub_ret")
    public String subRet;
    public String msg;
    public String debug;
    public Extra extra;
    public VoiceSynthesisData data;
}
