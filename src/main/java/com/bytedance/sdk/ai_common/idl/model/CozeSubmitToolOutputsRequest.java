/*
 * Sends ToolOutput results back into the chat named by chat_id and conversation_id, with a flag
 * for streaming.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class CozeSubmitToolOutputsRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    @SerializedName("chat_id")
    public String chatId;
    @SerializedName("conversation_id")
    public String conversationId;
    /**
     * Primitive boolean, so stream is always written and defaults to false.
     */
    public boolean stream;
    @SerializedName("tool_outputs")
    public List<ToolOutput> toolOutputs;
}
