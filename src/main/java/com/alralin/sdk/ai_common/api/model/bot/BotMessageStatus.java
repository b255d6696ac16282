/*
 * Marks whether a streamed bot message is a partial delta or completed, with UNKNOWN as the
 * fallback.
 */
package com.alralin.sdk.ai_common.api.model.bot;

import com.google.gson.annotations.SerializedName;

public enum BotMessageStatus {

    @SerializedName(value = "delta")
    DELTA("delta"),
    @SerializedName(value = "completed")
    COMPLETED("completed"),
    @SerializedName(value = "unknown")
    UNKNOWN("unknown");

    private final String value;

    BotMessageStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Compares through getValue, so a null or unmatched value returns UNKNOWN. The string
     * "unknown" also maps to UNKNOWN directly.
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
