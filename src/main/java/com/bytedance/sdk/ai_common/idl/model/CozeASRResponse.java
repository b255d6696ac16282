/*
 * Combines the event fields of CozeASRRequest (id, event_type, detail and CozeASRData) with the
 * usual response envelope, so one object both names the event and reports ret, msg and sub_ret.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class CozeASRResponse implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    public CozeASRData data;
    public String debug;
    public CozeDetail detail;
    @SerializedName("event_type")
    public String eventType;
    public Extra extra;
    public String id;
    public String msg;
    @SerializedName("request_id")
    public String requestId;
    public long ret;
    @SerializedName("sub_ret")
    public String subRet;
}
