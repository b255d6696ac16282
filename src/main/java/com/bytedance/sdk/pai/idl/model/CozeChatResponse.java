/*
 * One event from a streamed chat reply. event names the event type and data keeps its payload as
 * an unparsed string for the caller to decode.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Coze对话的回复事件
 */
@RpcKeep
public class CozeChatResponse implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    // 事件类型
    public String event;
    // data String串
    public String data;

    public String debug;

    /**
     * There is no import for Extra, so this resolves to the Extra class in this package, not the
     * ai_common Extra that the other responses use.
     */
    public Extra extra;

    @SerializedName("request_id")
    public String requestId;
    public long ret;
    public String msg;
    @SerializedName("sub_ret")
    public String subRet;
}
