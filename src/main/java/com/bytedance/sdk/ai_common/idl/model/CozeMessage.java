package com.bytedance.sdk.ai_common.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;
import java.util.Map;

import serialization.FieldAlias;

/**
 * A single chat message; the timestamps are int while ChatObject uses Long.
 */
@RpcKeep
public class CozeMessage implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    @FieldAlias("bot_id")
    public String botId;
    @FieldAlias("chat_id")
    public String chatId;
    public String content;
    @FieldAlias("content_type")
    public String contentType;
    @FieldAlias("conversation_id")
    public String conversationId;
    /**
     * An int, so a wire value past the int range cannot be stored here.
     */
    @FieldAlias("created_at")
    public int createdAt;
    public String id;
    @FieldAlias("meta_data")
    @Nullable
    public Map<String, String> metaData;
    public String role;
    public String type;
    @FieldAlias("updated_at")
    public int updatedAt;
}
