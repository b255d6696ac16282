package com.bytedance.sdk.ai_common.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;
import java.util.Map;

import serialization.FieldAlias;

/**
 * Chat status object; the boxed Long timestamps stay null when a stage has not happened.
 */
@RpcKeep
public class ChatObject implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    @FieldAlias("bot_id")
    public String botId;
    @FieldAlias("completed_at")
    @Nullable
    public Long completedAt;
    @FieldAlias("conversation_id")
    public String conversationId;
    @FieldAlias("created_at")
    @Nullable
    public Long createdAt;
    @FieldAlias("failed_at")
    @Nullable
    public Long failedAt;
    public String id;
    @FieldAlias("last_error")
    @Nullable
    public LastError lastError;
    /**
     * The wire key is meta_data, with an underscore, not metadata.
     */
    @FieldAlias("meta_data")
    @Nullable
    public Map<String, String> metaData;
    @FieldAlias("required_action")
    @Nullable
    public RequiredAction requiredAction;
    public String status;
    @Nullable
    public CozeUsage usage;
}
