/*
 * A mutable error record built by the static factories. requestId and subCode are never set by
 * those factories and stay null until a caller fills them in.
 */
package com.bytedance.sdk.pai.model;

/**
 * An error of a PAI call: a code (negative for local failures, the server's ret otherwise) and
 * a message, with the server's request id and sub-code when it sent them.
 */
public class PAIError {
    public int code;
    public String msg;
    public String requestId;
    public String subCode;

    public static PAIError build(int code, String msg) {
        PAIError e = new PAIError();
        e.code = code;
        e.msg = msg;
        return e;
    }

    /** A local failure the caller has no details of (code -1). */
    public static PAIError build() {
        return build(-1, "unknown error");
    }

    /** The message of a local failure code. */
    public static String msg(int code) {
        // Example: msg(-8) returns "request timeout". Any code without a case, including -1 and
        // every positive server code, gets "unknown error", the same text that build() uses.
        switch (code) {
            case -2:
                return "connection failed";
            case -4:
                return "network error";
            case -7:
                return "illegal parameters";
            case -8:
                return "request timeout";
            default:
                return "unknown error";
        }
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        // Fields that were never set print as null.
        return "PAIError{code=" + code + ", msg=" + msg + ", requestId=" + requestId + ", subCode=" + subCode + '}';
    }
}
