package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;
import java.util.List;

import serialization.FieldAlias;

/**
 * Sends tool results back to a chat that is waiting on them.
 */
@RpcKeep
public class CozeSubmitToolOutputsRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    @FieldAlias("chat_id")
    public String chatId;
    @FieldAlias("conversation_id")
    public String conversationId;
    /**
     * Primitive, so stream is always sent and defaults to false.
     */
    public boolean stream;
    @FieldAlias("tool_outputs")
    public List<ToolOutput> toolOutputs;
}
