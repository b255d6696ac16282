package com.bytedance.sdk.pai.model.bot;

import w8.c;

public enum PAIBotMessageType {

    @c("question") QUESTION("question"),
    @c("answer") ANSWER("answer"),
    @c("function_call") FUNCTION_CALL("function_call"),
    @c("tool_output") TOOL_OUTPUT("tool_output"),
    @c("tool_response") TOOL_RESPONSE("tool_response"),
    @c("follow_up") FOLLOW_UP("follow_up"),
    @c("verbose") VERBOSE("verbose"),
    UNKNOWN("unknown");

    private final String value;

    PAIBotMessageType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Null or unmatched input falls back to UNKNOWN.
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
