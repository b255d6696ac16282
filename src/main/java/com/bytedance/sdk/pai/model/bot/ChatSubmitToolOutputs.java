package com.bytedance.sdk.pai.model.bot;

import java.util.List;

import w8.c;

/**
 * The list is stored as given; it stays null if "tool_calls" is absent.
 */
public class ChatSubmitToolOutputs {
    @c("tool_calls")
    private List<ChatToolCall> toolCalls;

    public List<ChatToolCall> getToolCalls() {
        return toolCalls;
    }

    public void setToolCalls(List<ChatToolCall> list) {
        toolCalls = list;
    }
}
