package com.alralin.sdk.ai_common.api.model.bot;

import w8.c;

public enum AIBotRole {

    /**
     * Fallback for fromString; has no serialization annotation, unlike the other roles.
     */
    UNKNOWN("unknown"),
    @c("user")
    USER("user"),
    @c("assistant")
    ASSISTANT("assistant"),

    ;

    private final String value;

    AIBotRole(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns UNKNOWN for any unmatched or null value.
     */
    public static AIBotRole fromString(String value) {
        for (AIBotRole status : AIBotRole.values()) {
            if (status.value.equals(value)) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
