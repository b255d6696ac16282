/*
 * Enum of message status strings; @SerializedName binds each constant to its lowercase JSON value
 * for Gson.
 */
package com.bytedance.sdk.pai.model.bot;

import com.google.gson.annotations.SerializedName;

public enum BotMessageStatus {
    @SerializedName("delta")
    DELTA("delta"),
    @SerializedName("completed")
    COMPLETED("completed"),
    @SerializedName("unknown")
    UNKNOWN("unknown");

    private final String value;

    BotMessageStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Scans the constants for an exact, case-sensitive value match; unmatched input, null
     * included, yields UNKNOWN rather than an exception.
     */
    public static BotMessageStatus fromValue(String value) {
        for (BotMessageStatus status : BotMessageStatus.values()) {
            if (status.getValue().equals(value)) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
