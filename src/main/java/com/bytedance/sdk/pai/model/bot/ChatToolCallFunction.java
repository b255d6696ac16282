package com.bytedance.sdk.pai.model.bot;

import w8.c;

public class ChatToolCallFunction {
    /**
     * Held as a raw string; nothing here parses it.
     */
    @c("arguments")
    private String arguments;
    @c("name")
    private String name;

    public String getArguments() {
        return arguments;
    }

    public String getName() {
        return name;
    }

    public void setArguments(String str) {
        arguments = str;
    }

    public void setName(String str) {
        name = str;
    }
}
