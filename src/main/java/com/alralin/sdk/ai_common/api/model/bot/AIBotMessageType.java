package com.alralin.sdk.ai_common.api.model.bot;

import w8.c;

public enum AIBotMessageType {
    @c(value = "question")
    QUESTION("question"),
    @c(value = "answer")
    ANSWER("answer"),
    @c(value = "function_call")
    FUNCTION_CALL("function_call"),
    @c(value = "tool_output")
    TOOL_OUTPUT("tool_output"),
    @c(value = "tool_response")
    TOOL_RESPONSE("tool_response"),
    @c(value = "follow_up")
    FOLLOW_UP("follow_up"),
    @c("verbose")
    VERBOSE("verbose"),

    /**
     * Has no serialization annotation, so it is the fallback for fromString rather than a value
     * read from the wire.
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
     * Unmatched or null values map to UNKNOWN instead of throwing.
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
