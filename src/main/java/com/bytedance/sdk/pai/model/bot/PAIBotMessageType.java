/*
 * Enum of bot message kinds such as question, answer, function calls and tool output, mapped to
 * lowercase JSON strings through @SerializedName.
 */
package com.bytedance.sdk.pai.model.bot;

import com.google.gson.annotations.SerializedName;

public enum PAIBotMessageType {

    @SerializedName("question") QUESTION("question"),
    @SerializedName("answer") ANSWER("answer"),
    @SerializedName("function_call") FUNCTION_CALL("function_call"),
    @SerializedName("tool_output") TOOL_OUTPUT("tool_output"),
    @SerializedName("tool_response") TOOL_RESPONSE("tool_response"),
    @SerializedName("follow_up") FOLLOW_UP("follow_up"),
    @SerializedName("verbose") VERBOSE("verbose"),
    UNKNOWN("unknown");

    private final String value;

    PAIBotMessageType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Exact match over values(); unrecognized input returns UNKNOWN instead of null.
     */
    public static PAIBotMessageType fromString(String value) {
        for (PAIBotMessageType type : PAIBotMessageType.values()) {
            if (type.getValue().equals(value)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
