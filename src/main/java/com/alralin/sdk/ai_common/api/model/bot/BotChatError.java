package com.alralin.sdk.ai_common.api.model.bot;

import w8.c;

public class BotChatError {

    /**
     * Defaults to 0 when the key is absent.
     */
    @c("code")
    private int code;
    @c("msg")
    private String msg;

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }
}
