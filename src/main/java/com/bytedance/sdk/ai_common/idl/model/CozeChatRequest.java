package com.bytedance.sdk.ai_common.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import serialization.FieldAlias;

@RpcKeep
public class CozeChatRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    @FieldAlias("additional_messages")
    @Nullable
    public List<CozeMessage> additionalMessages;
    @FieldAlias("auto_save_history")
    @Nullable
    public Boolean autoSaveHistory;
    @FieldAlias("bot_id")
    public String botId;
    @FieldAlias("conversation_id")
    @Nullable
    public String conversationId;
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
    /**
     * A nullable Boolean, unlike the primitive stream in CozeSubmitToolOutputsRequest.
     */
    @Nullable
    public Boolean stream;
    @FieldAlias("unlock_type")
    @Nullable
    public String unlockType;
}
