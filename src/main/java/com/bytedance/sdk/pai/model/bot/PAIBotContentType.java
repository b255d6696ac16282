/*
 * Enum of bot content kinds, each bound by @SerializedName to the lowercase string Gson reads and
 * writes.
 */
package com.bytedance.sdk.pai.model.bot;

import com.google.gson.annotations.SerializedName;

public enum PAIBotContentType {
    @SerializedName("unknown") UNKNOWN("unknown"),
    @SerializedName("text") TEXT("text"),
    @SerializedName("object_string") OBJECT_STRING("object_string"),
    @SerializedName("card") CARD("card"),
    @SerializedName("audio") AUDIO("audio");

    private final String value;

    PAIBotContentType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Returns the constant whose value equals the input exactly; anything else, null included,
     * falls back to UNKNOWN, so this never returns null.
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
