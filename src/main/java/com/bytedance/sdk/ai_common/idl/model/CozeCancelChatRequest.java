package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;

import serialization.FieldAlias;

@RpcKeep
public class CozeCancelChatRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    @FieldAlias("chat_id")
    public String chatId;
    @FieldAlias("conversation_id")
    public String conversationId;
}
