package com.bytedance.sdk.pai.model.bot;

import w8.c;

public enum MessageObjectStringType {
    @c("unknown") UNKNOWN("unknown"),
    @c("text") TEXT("text"),
    @c("file") FILE("file"),
    @c("image") IMAGE("image"),
    @c("audio") AUDIO("audio");

    private final String value;

    MessageObjectStringType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Null or unmatched input falls back to UNKNOWN.
     */
    public static MessageObjectStringType fromString(String value) {
        for (MessageObjectStringType status : MessageObjectStringType.values()) {
            if (status.getValue().equals(value)) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
