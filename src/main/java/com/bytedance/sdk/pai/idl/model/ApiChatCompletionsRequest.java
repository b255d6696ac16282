/*
 * Chat completion request with the same keys as AiChatCompletionsRequest except order_id and
 * unlock_type, and with primitive types in place of boxed ones.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class ApiChatCompletionsRequest implements Serializable {
    private static Class fieldTypeClassRef;
    public String extra;
    @SerializedName("frequency_penalty")
    public String frequencyPenalty;
    /**
     * maxTokens and stream are primitives here, so a request that never sets them still sends
     * max_tokens 0 and stream false instead of leaving them out.
     */
    @SerializedName("max_tokens")
    public long maxTokens;
    public List<Message> messages;
    public String model;
    private static final long serialVersionUID = 0;
    public List<String> stop;
    public boolean stream;
    public String temperature;
    @SerializedName("top_p")
    public String topP;

    static {
        ApiChatCompletionsRequest.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
