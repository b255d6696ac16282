/*
 * Maps the roles in a bot conversation to wire strings that are used both by Gson and by
 * fromString.
 */
package com.alralin.sdk.ai_common.api.model.bot;

import com.google.gson.annotations.SerializedName;

public enum AIBotRole {

    /**
     * UNKNOWN has no SerializedName and is the fallback of fromString for null or unmatched input.
     * The string "unknown" also maps to it directly.
     */
    UNKNOWN("unknown"),
    @SerializedName("user")
    USER("user"),
    @SerializedName("assistant")
    ASSISTANT("assistant"),

    ;

    private final String value;

    AIBotRole(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static AIBotRole fromString(String value) {
        for (AIBotRole status : AIBotRole.values()) {
            if (status.value.equals(value)) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
