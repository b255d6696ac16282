/*
 * Mirrors the event fields of CozeVoiceSynthesisRequest and adds the response envelope; data is
 * the same EventData type, holding output audio, delta text, code and msg.
 */
package com.bytedance.sdk.ai_common.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class CozeVoiceSynthesisResponse implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    /**
     * Nullable, so check it for null before reading output audio from it.
     */
    @Nullable
    public EventData data;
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
