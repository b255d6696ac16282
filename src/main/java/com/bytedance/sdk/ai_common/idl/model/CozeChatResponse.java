/*
 * Unlike the other envelopes here, data is a raw String with an event name beside it, so any
 * structure inside data is left to the caller to parse.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class CozeChatResponse implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    public String data;
    public String debug;
    public String event;
    public Extra extra;
    public String msg;
    @SerializedName("request_id")
    public String requestId;
    public long ret;
    @SerializedName("sub_ret")
    public String subRet;
}
