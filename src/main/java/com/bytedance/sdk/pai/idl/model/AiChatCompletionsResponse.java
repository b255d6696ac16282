/*
 * Response envelope for a chat completion: a status code, message, debug text and request id
 * around a ChatData payload.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.Extra;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class AiChatCompletionsResponse implements Serializable {
    private static Class fieldTypeClassRef;
    public ChatData data;
    public String debug;
    public Extra extra;
    public String msg;
    @SerializedName("request_id")
    public String requestId;
    private static final long serialVersionUID = 0;
    public long ret;
    /**
     * Only request_id and sub_ret have snake_case aliases. The other keys are the field names
     * themselves, so renaming those fields changes the key on the wire.
     */
    @SerializedName("sub_ret")
    public String subRet;

    static {
        AiChatCompletionsResponse.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
