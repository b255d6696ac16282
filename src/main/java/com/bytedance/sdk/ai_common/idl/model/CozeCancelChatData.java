/*
 * Payload of CozeCancelChatResponse, holding one ChatObject under the JSON key chat_object.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class CozeCancelChatData implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    @SerializedName("chat_object")
    public ChatObject chatObject;
}
