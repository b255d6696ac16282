/*
 * Event-style request that pairs an id and an event_type with CozeDetail and a CozeASRData
 * payload; the same payload type appears in CozeASRResponse.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class CozeASRRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    public CozeASRData data;
    public CozeDetail detail;
    @SerializedName("event_type")
    public String eventType;
    public String id;
}
