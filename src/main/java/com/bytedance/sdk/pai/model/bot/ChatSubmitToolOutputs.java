/*
 * Gson wrapper around the tool_calls list; the getter returns the stored list itself, which is
 * null when the key is absent.
 */
package com.bytedance.sdk.pai.model.bot;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ChatSubmitToolOutputs {
    @SerializedName("tool_calls")
    private List<ChatToolCall> toolCalls;

    public List<ChatToolCall> getToolCalls() {
        return toolCalls;
    }

    public void setToolCalls(List<ChatToolCall> list) {
        toolCalls = list;
    }
}
