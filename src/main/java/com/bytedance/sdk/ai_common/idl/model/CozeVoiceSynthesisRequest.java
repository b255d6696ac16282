package com.bytedance.sdk.ai_common.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;

import serialization.FieldAlias;

@RpcKeep
public class CozeVoiceSynthesisRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    @Nullable
    public EventData data;
    public CozeDetail detail;
    @FieldAlias("event_type")
    public String eventType;
    public String id;
}
