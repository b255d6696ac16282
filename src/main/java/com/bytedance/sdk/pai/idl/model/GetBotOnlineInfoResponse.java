/*
 * Gson-mapped envelope of a bot online-info reply with the same status, message, debug and
 * request-id fields as the other responses and a BotOnlineInfo payload.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class GetBotOnlineInfoResponse implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e.class;

    public BotOnlineInfo data;

    public String debug;

    /**
     * With no import, Extra here resolves to the class in this package, unlike the response
     * envelopes that import the ai_common one.
     */
    public Extra extra;

    public String msg;

    @SerializedName(value = "request_id")
    public String requestId;

    public long ret;

    @SerializedName(value = "sub_ret")
    public String subRet;
}
