/*
 * One chat message, holding its role, type, content type and content, plus the ids of the message,
 * bot, conversation and chat. It also holds creation and update times and an optional string map
 * of metadata.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * Coze消息
 */

@RpcKeep
public class CozeMessage implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    public String role;
    public String type;
    @SerializedName("content_type")
    public String contentType;
    public String content;
    public String id;
    @SerializedName("bot_id")
    public String botId;
    /**
     * Java int, so Gson's parse fails on a number outside the int range, and an absent key leaves
     * 0.
     */
    @SerializedName("created_at")
    public int createdAt;
    @SerializedName("updated_at")
    public int updatedAt;
    @SerializedName("conversation_id")
    public String conversationId;
    @SerializedName("chat_id")
    public String chatId;
    /**
     * Nullable, so a message without meta_data leaves this null rather than an empty map, and
     * callers must check before reading it.
     */
    @Nullable
    @SerializedName("meta_data")
    public Map<String, String> metaData;
}
