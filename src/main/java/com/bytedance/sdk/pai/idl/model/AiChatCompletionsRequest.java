/*
 * Carries a chat completion request: a list of messages plus optional tuning values. Each value
 * goes to a JSON key that is either the field name or the snake_case alias given on
 * SerializedName.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class AiChatCompletionsRequest implements Serializable {
    private static Class fieldTypeClassRef;
    @Nullable
    public String extra;
    @SerializedName("frequency_penalty")
    @Nullable
    public String frequencyPenalty;
    /**
     * Boxed Long rather than long, so an unset limit stays null instead of defaulting to 0. Gson's
     * default writer leaves null fields out of the JSON it produces.
     */
    @SerializedName("max_tokens")
    @Nullable
    public Long maxTokens;
    public List<Message> messages;
    @Nullable
    public String model;
    @SerializedName("order_id")
    @Nullable
    public String orderId;
    private static final long serialVersionUID = 0;
    public List<String> stop;
    @Nullable
    public Boolean stream;
    @Nullable
    public String temperature;
    @SerializedName("top_p")
    @Nullable
    public String topP;
    @SerializedName("unlock_type")
    @Nullable
    public String unlockType;

    static {
        AiChatCompletionsRequest.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
