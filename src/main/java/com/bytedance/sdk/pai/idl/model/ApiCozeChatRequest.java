package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import serialization.FieldAlias;

/**
 * Coze chat request; bot_id, uid and user_id are the only fields not marked Nullable.
 */
@RpcKeep
public class ApiCozeChatRequest implements Serializable {
    /**
     * Nullable list; null differs from an empty list of extra messages.
     */
    @FieldAlias("additional_messages")
    @Nullable
    public List<CozeMessage> additionalMessages;
    @FieldAlias("auto_save_history")
    @Nullable
    public Boolean autoSaveHistory;
    @FieldAlias("bot_id")
    public String botId;
    private static Class fieldTypeClassRef;
    @FieldAlias("conversation_id")
    @Nullable
    public String conversationId;
    /**
     * Three separate string maps, each under its own snake_case key.
     */
    @FieldAlias("custom_variables")
    @Nullable
    public Map<String, String> customVariables;
    @FieldAlias("extra_params")
    @Nullable
    public Map<String, String> extraParams;
    @FieldAlias("meta_data")
    @Nullable
    public Map<String, String> metaData;
    @FieldAlias("order_id")
    @Nullable
    public String orderId;
    private static final long serialVersionUID = 0;
    @Nullable
    public Boolean stream;
    /**
     * uid has no alias and is a primitive, so it defaults to zero; user_id is a separate String
     * key.
     */
    public long uid;
    @FieldAlias("unlock_type")
    @Nullable
    public String unlockType;
    @FieldAlias("user_id")
    public String userId;

    static {
        ApiCozeChatRequest.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
