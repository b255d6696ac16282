package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;
import java.util.Map;

import w8.c;

/**
 * Coze消息
 */

@RpcKeep
public class CozeMessage implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    public String role;
    public String type;
    @c("content_type")
    public String contentType;
    public String content;
    public String id;
    @c("bot_id")
    public String botId;
    /**
     * Stored as int, so times past the 32-bit range do not fit.
     */
    @c("created_at")
    public int createdAt;
    @c("updated_at")
    public int updatedAt;
    @c("conversation_id")
    public String conversationId;
    @c("chat_id")
    public String chatId;
    /**
     * Null when the message has no metadata, not an empty map.
     */
    @Nullable
    @c("meta_data")
    public Map<String, String> metaData;
}
