/*
 * Identifies a chat to cancel by its chat_id and the conversation_id it belongs to, both sent as
 * plain strings.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class CozeCancelChatRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    @SerializedName("chat_id")
    public String chatId;
    @SerializedName("conversation_id")
    public String conversationId;
}
