/*
 * Response envelope for a cancel, whose data wraps the ChatObject inside CozeCancelChatData rather
 * than holding it directly.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class CozeCancelChatResponse implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    public CozeCancelChatData data;
    public String debug;
    public Extra extra;
    public String msg;
    @SerializedName("request_id")
    public String requestId;
    public long ret;
    @SerializedName("sub_ret")
    public String subRet;
}
