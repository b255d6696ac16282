/*
 * Has the same fields as ApiChatCompletionsData but is a distinct type, so a value of one can't be
 * passed where the other is expected. created is a primitive long and reads 0 when unset.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The reply of an api chat/completions call (AiChatCompletionsResponse.data).
 */
@RpcKeep
public class ChatData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = SerializeFieldType.class;

    public String id;
    public String model;
    public long created;
    public java.util.List<Choice> choices;
    public Usage usage;
}
