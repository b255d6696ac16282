/*
 * Enum of chat roles with a string lookup that falls back to UNKNOWN.
 */
package com.bytedance.sdk.pai.model.bot;

import com.google.gson.annotations.SerializedName;

public enum PAIBotRole {

    UNKNOWN("unknown"),
    @SerializedName("user") USER("user"),
    @SerializedName("assistant") ASSISTANT("assistant");

    private final String value;

    PAIBotRole(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public static PAIBotRole fromString(String value) {
        for (PAIBotRole role : PAIBotRole.values()) {
            if (role.getValue().equals(value)) {
                return role;
            }
        }
        return UNKNOWN;
    }
}
