package com.bytedance.sdk.pai.model.bot;

import w8.c;

public enum PAIBotRole {

    UNKNOWN("unknown"),
    @c("user") USER("user"),
    @c("assistant") ASSISTANT("assistant");

    private final String value;

    PAIBotRole(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Null or unmatched input falls back to UNKNOWN.
     */
    public static PAIBotRole fromString(String value) {
        for (PAIBotRole role : PAIBotRole.values()) {
            if (role.getValue().equals(value)) {
                return role;
            }
        }
        return UNKNOWN;
    }
}
