/*
 * Chat request to a bot: bot and user ids, a uid, an optional conversation id, additional
 * messages, and optional string maps for custom variables, extra params and metadata.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.CozeMessage;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class ApiCozeChatRequest implements Serializable {
    @SerializedName("additional_messages")
    @Nullable
    public List<CozeMessage> additionalMessages;
    @SerializedName("auto_save_history")
    @Nullable
    public Boolean autoSaveHistory;
    /**
     * bot_id, uid and user_id carry no Nullable mark; every other field is optional.
     */
    @SerializedName("bot_id")
    public String botId;
    private static Class fieldTypeClassRef;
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
    private static final long serialVersionUID = 0;
    @Nullable
    public Boolean stream;
    /**
     * uid is a primitive long and is always written, as 0 if unset. The boxed Boolean fields, by
     * contrast, stay null and are left out by Gson's default writer.
     */
    public long uid;
    @SerializedName("unlock_type")
    @Nullable
    public String unlockType;
    @SerializedName("user_id")
    public String userId;

    static {
        ApiCozeChatRequest.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
