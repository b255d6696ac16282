/*
 * Describes one chat: its ids, its status, the times it was created, completed or failed, any last
 * error or required action, usage counts and metadata; CozeCancelChatData carries it.
 */
package com.bytedance.sdk.ai_common.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class ChatObject implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    @SerializedName("bot_id")
    public String botId;
    /**
     * The time fields are boxed Long, so a missing key stays null instead of reading as 0.
     */
    @SerializedName("completed_at")
    @Nullable
    public Long completedAt;
    @SerializedName("conversation_id")
    public String conversationId;
    @SerializedName("created_at")
    @Nullable
    public Long createdAt;
    @SerializedName("failed_at")
    @Nullable
    public Long failedAt;
    public String id;
    @SerializedName("last_error")
    @Nullable
    public LastError lastError;
    @SerializedName("meta_data")
    @Nullable
    public Map<String, String> metaData;
    @SerializedName("required_action")
    @Nullable
    public RequiredAction requiredAction;
    public String status;
    @Nullable
    public CozeUsage usage;
}
