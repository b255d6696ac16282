/*
 * Lists the content kinds a message object can hold, with UNKNOWN as the fallback. Gson and
 * fromString both use the same lowercase strings.
 */
package com.alralin.sdk.ai_common.api.model.bot;

import com.google.gson.annotations.SerializedName;

public enum MessageObjectStringType {

    @SerializedName(value = "unknown")
    UNKNOWN("unknown"),
    @SerializedName(value = "text")
    TEXT("text"),
    @SerializedName(value = "file")
    FILE("file"),
    @SerializedName(value = "image")
    IMAGE("image"),
    @SerializedName(value = "audio")
    AUDIO("audio");

    private final String value;

    MessageObjectStringType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * For example, "image" returns IMAGE, while "IMAGE" or null returns UNKNOWN, because the match
     * is exact and equals on null is false.
     */
    public static MessageObjectStringType fromString(String value) {
        for (MessageObjectStringType status : MessageObjectStringType.values()) {
            if (status.value.equals(value)) {
                return status;
            }
        }
        return UNKNOWN;
    }

}
