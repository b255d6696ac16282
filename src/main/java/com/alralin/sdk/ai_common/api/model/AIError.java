/*
 * A mutable error value built fluently: build() or build(code, msg), with code and msg chaining
 * and returning the same instance. requestId and subCode have no setters and are assigned directly
 * as public fields.
 */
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

    /** The message of a local failure code (the caller's own text for the other codes). */
    public static String msg(int code) {
        // msg(int) is static and only looks up text, while msg(String) is the instance setter, so
        // build(-4, AIError.msg(-4)) pairs a code with its text. Any code not listed here,
        // including every server ret, gets the default text.
        switch (code) {
            case -2:
                return "数据解析失败";
            case -4:
                return "连接失败";
            case -6:
                return "参数错误";
            case -7:
                return "请求无效";
            case -9:
                return "没有录音权限";
            case -10:
                return "图片保存失败";
            default:
                return "未知错误";
        }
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
