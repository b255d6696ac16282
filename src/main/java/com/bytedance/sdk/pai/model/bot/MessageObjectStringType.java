/*
 * Enum of object-string item kinds (text, file, image, audio, unknown), each bound by
 * @SerializedName to its lowercase JSON value.
 */
package com.bytedance.sdk.pai.model.bot;

import com.google.gson.annotations.SerializedName;

public enum MessageObjectStringType {
    @SerializedName("unknown") UNKNOWN("unknown"),
    @SerializedName("text") TEXT("text"),
    @SerializedName("file") FILE("file"),
    @SerializedName("image") IMAGE("image"),
    @SerializedName("audio") AUDIO("audio");

    private final String value;

    MessageObjectStringType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Linear, case-sensitive match on the stored value; no match or null returns UNKNOWN, so
     * "Text" maps to UNKNOWN because only "text" matches TEXT.
     */
    public static MessageObjectStringType fromString(String value) {
        for (MessageObjectStringType status : MessageObjectStringType.values()) {
            if (status.getValue().equals(value)) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
