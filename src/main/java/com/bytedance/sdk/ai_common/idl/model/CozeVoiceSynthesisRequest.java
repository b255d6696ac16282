/*
 * Voice synthesis event request holding an id, an event_type and CozeDetail, plus an EventData
 * payload that may be null for events that carry no data.
 */
package com.bytedance.sdk.ai_common.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class CozeVoiceSynthesisRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    @Nullable
    public EventData data;
    public CozeDetail detail;
    @SerializedName("event_type")
    public String eventType;
    public String id;
}
