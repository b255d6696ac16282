package com.bytedance.sdk.pai.model.bot;

import w8.c;

/**
 * Error attached to a chat; code stays 0 and msg stays null when their keys are absent.
 */
public class BotChatError {
    @c("code")
    private int code;
    @c("msg")
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

}
