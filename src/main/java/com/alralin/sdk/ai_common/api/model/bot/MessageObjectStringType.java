package com.alralin.sdk.ai_common.api.model.bot;

import w8.c;

public enum MessageObjectStringType {

    @c(value = "unknown")
    UNKNOWN("unknown"),
    @c(value = "text")
    TEXT("text"),
    @c(value = "file")
    FILE("file"),
    @c(value = "image")
    IMAGE("image"),
    @c(value = "audio")
    AUDIO("audio");

    private final String value;

    MessageObjectStringType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Wire value lookup; anything unmatched, including null, becomes UNKNOWN.
     */
    public static MessageObjectStringType fromString(String value) {
        for (MessageObjectStringType status : MessageObjectStringType.values()) {
            if (status.value.equals(value)) {
                return status;
            }
        }
        return UNKNOWN;
    }

}
