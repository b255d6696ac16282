/*
 * Chat states on the wire. Gson maps them through SerializedName, while fromString maps by the
 * constant's value and falls back to UNKNOWN.
 */
package com.alralin.sdk.ai_common.api.model.bot;

import com.google.gson.annotations.SerializedName;

/**
 * Status of a bot chat, as the "status" of conversation.chat.* events.
 */
public enum BotChatStatus {
    @SerializedName("created")
    CREATED("created"),
    @SerializedName("in_progress")
    IN_PROGRESS("in_progress"),
    @SerializedName("completed")
    COMPLETED("completed"),
    @SerializedName("failed")
    FAILED("failed"),
    @SerializedName("requires_action")
    REQUIRES_ACTION("requires_action"),
    /**
     * Gson also accepts the spelling "cancelled", but fromString compares only with "canceled", so
     * fromString("cancelled") gives UNKNOWN.
     */
    @SerializedName(value = "canceled", alternate = {"cancelled"})
    CANCELLED("canceled"),
    /**
     * Fallback for fromString.
     */
    UNKNOWN("unknown");

    private final String value;

    BotChatStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Null or unmatched input falls back to UNKNOWN.
     */
    public static BotChatStatus fromString(String value) {
        for (BotChatStatus status : BotChatStatus.values()) {
            // Every constant has a non-null value, so this equals call never throws, even for null
            // input.
            if (status.value.equals(value)) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
