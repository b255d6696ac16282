/*
 * One chat message, used both in CozeChatRequest's additional messages and in CozeMessageListData:
 * its ids, role, type, content with content_type, and created and updated times.
 */
package com.bytedance.sdk.ai_common.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class CozeMessage implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    @SerializedName("bot_id")
    public String botId;
    @SerializedName("chat_id")
    public String chatId;
    public String content;
    @SerializedName("content_type")
    public String contentType;
    @SerializedName("conversation_id")
    public String conversationId;
    /**
     * An int, so created_at and updated_at values past 2147483647 don't fit, and a missing key
     * reads as 0.
     */
    @SerializedName("created_at")
    public int createdAt;
    public String id;
    @SerializedName("meta_data")
    @Nullable
    public Map<String, String> metaData;
    public String role;
    public String type;
    @SerializedName("updated_at")
    public int updatedAt;
}
