/*
 * Describes one tool call read by Gson: its id, its type string and the function details.
 */
package com.alralin.sdk.ai_common.api.model.bot;

import com.google.gson.annotations.SerializedName;

public class ChatToolCall {

    /**
     * 回复消息
     */
    public static final String REPLY_MESSAGE = "reply_message";

    @SerializedName("function")
    private ChatToolCallFunction function;
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;

    public ChatToolCallFunction getFunction() {
        return this.function;
    }

    public String getId() {
        return this.id;
    }

    public String getType() {
        return this.type;
    }

    public void setFunction(ChatToolCallFunction chatToolCallFunction) {
        this.function = chatToolCallFunction;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setType(String str) {
        this.type = str;
    }
}
