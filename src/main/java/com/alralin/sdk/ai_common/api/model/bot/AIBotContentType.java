/*
 * Wire values of a message's content_type. Gson reads them through the SerializedName annotations,
 * while fromString does the same match by hand and falls back to UNKNOWN.
 */
package com.alralin.sdk.ai_common.api.model.bot;

import com.google.gson.annotations.SerializedName;

public enum AIBotContentType {
    @SerializedName("unknown") UNKNOWN("unknown"),
    @SerializedName("text") TEXT("text"),
    @SerializedName("object_string") OBJECT_STRING("object_string"),
    @SerializedName("card") CARD("card"),
    @SerializedName("audio") AUDIO("audio");

    private final String value;

    AIBotContentType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Null or unmatched input falls back to UNKNOWN.
     */
    public static AIBotContentType fromString(String value) {
        for (AIBotContentType type : AIBotContentType.values()) {
            // The comparison is case-sensitive, so "Text" falls through to UNKNOWN.
            if (type.getValue().equals(value)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
