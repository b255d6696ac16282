/*
 * Lists the messages of a conversation; conversation_id is the only field not marked nullable,
 * while chat_id, the before_id and after_id cursors, limit and order are optional.
 */
package com.bytedance.sdk.ai_common.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class CozeMessageListRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    @SerializedName("after_id")
    @Nullable
    public String afterId;
    @SerializedName("before_id")
    @Nullable
    public String beforeId;
    @SerializedName("chat_id")
    @Nullable
    public String chatId;
    @SerializedName("conversation_id")
    public String conversationId;
    /**
     * Boxed Long, so "no limit" can be sent as null rather than 0.
     */
    @Nullable
    public Long limit;
    @Nullable
    public String order;
}
