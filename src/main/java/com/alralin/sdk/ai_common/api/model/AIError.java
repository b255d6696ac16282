package com.alralin.sdk.ai_common.api.model;

/**
 * An error of an AI call: a code (negative for local failures, the server's ret otherwise) and
 * a message, with the server's request id and sub-code when it sent them.
 */
public class AIError {
    public int code;
    public String msg;
    public String requestId;
    public String subCode;

    public static AIError build() {
        return new AIError();
    }

    public static AIError build(int code, String msg) {
        return new AIError().code(code).msg(msg);
    }

    public AIError code(int code) {
        this.code = code;
        return this;
    }

    public AIError msg(String msg) {
        this.msg = msg;
        return this;
    }

    @Override
    public String toString() {
        return "AIError{code=" + code + ", msg=" + msg + ", requestId=" + requestId + ", subCode=" + subCode + '}';
    }
}
