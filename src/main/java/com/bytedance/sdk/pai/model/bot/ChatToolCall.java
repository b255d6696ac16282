/*
 * Gson model of one tool call: its id, a type string, and the function, given as a name plus
 * arguments.
 */
package com.bytedance.sdk.pai.model.bot;

import com.google.gson.annotations.SerializedName;

public class ChatToolCall {
    /**
     * As a static field it is skipped by Gson and never read from or written to JSON.
     */
    public static final String REPLY_MESSAGE = "reply_message";
    @SerializedName("function")
    private ChatToolCallFunction function;
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;

    public ChatToolCallFunction getFunction() {
        return function;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setFunction(ChatToolCallFunction chatToolCallFunction) {
        function = chatToolCallFunction;
    }

    public void setId(String str) {
        id = str;
    }

    public void setType(String str) {
        type = str;
    }
}
