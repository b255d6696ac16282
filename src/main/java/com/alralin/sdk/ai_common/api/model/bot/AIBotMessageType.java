/*
 * Lists the kinds of bot message, each with a wire string. Gson reads and writes the constants
 * through their SerializedName values, while fromString looks up the same strings by hand.
 */
package com.alralin.sdk.ai_common.api.model.bot;

import com.google.gson.annotations.SerializedName;

public enum AIBotMessageType {
    @SerializedName(value = "question")
    QUESTION("question"),
    @SerializedName(value = "answer")
    ANSWER("answer"),
    @SerializedName(value = "function_call")
    FUNCTION_CALL("function_call"),
    @SerializedName(value = "tool_output")
    TOOL_OUTPUT("tool_output"),
    @SerializedName(value = "tool_response")
    TOOL_RESPONSE("tool_response"),
    @SerializedName(value = "follow_up")
    FOLLOW_UP("follow_up"),
    @SerializedName("verbose")
    VERBOSE("verbose"),

    /**
     * UNKNOWN has no SerializedName, so Gson writes it under its constant name. It is also what
     * fromString returns for any null or unmatched input.
     */
    UNKNOWN("unknown");

    private final String value;

    AIBotMessageType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * A null or unrecognised string yields UNKNOWN instead of an exception. For example, "Answer"
     * with a capital letter gives UNKNOWN because the match is exact.
     */
    public static AIBotMessageType fromString(String value) {
        for (AIBotMessageType status : AIBotMessageType.values()) {
            if (status.value.equals(value)) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
