/*
 * Starts a chat with a bot: bot_id is the only field not marked nullable, and the rest add extra
 * messages, a conversation, variables, metadata, streaming and order or unlock options.
 */
package com.bytedance.sdk.ai_common.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class CozeChatRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    /**
     * Messages added to the chat as CozeMessage items; a null list differs from an empty one.
     */
    @SerializedName("additional_messages")
    @Nullable
    public List<CozeMessage> additionalMessages;
    /**
     * Boxed Boolean, so leaving it null differs from sending false; stream below works the same
     * way.
     */
    @SerializedName("auto_save_history")
    @Nullable
    public Boolean autoSaveHistory;
    @SerializedName("bot_id")
    public String botId;
    @SerializedName("conversation_id")
    @Nullable
    public String conversationId;
    @SerializedName("custom_variables")
    @Nullable
    public Map<String, String> customVariables;
    @SerializedName("extra_params")
    @Nullable
    public Map<String, String> extraParams;
    @SerializedName("meta_data")
    @Nullable
    public Map<String, String> metaData;
    @SerializedName("order_id")
    @Nullable
    public String orderId;
    @Nullable
    public Boolean stream;
    @SerializedName("unlock_type")
    @Nullable
    public String unlockType;
}
