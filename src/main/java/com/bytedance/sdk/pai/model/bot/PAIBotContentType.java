package com.bytedance.sdk.pai.model.bot;

import w8.c;

public enum PAIBotContentType {
    @c("unknown") UNKNOWN("unknown"),
    @c("text") TEXT("text"),
    @c("object_string") OBJECT_STRING("object_string"),
    @c("card") CARD("card"),
    @c("audio") AUDIO("audio");

    private final String value;

    PAIBotContentType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Null or unmatched input falls back to UNKNOWN.
     */
    public static PAIBotContentType fromString(String value) {
        for (PAIBotContentType type : PAIBotContentType.values()) {
            if (type.getValue().equals(value)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
