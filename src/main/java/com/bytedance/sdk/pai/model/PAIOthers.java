/*
 * Mutable holder whose setter returns this, so a caller can set the id and pass the object on in
 * one expression.
 */
package com.bytedance.sdk.pai.model;

/**
 * Extra facts of a successful PAI call, such as the server's request (log) id.
 */
public class PAIOthers {
    private String requestId;

    public String getRequestId() {
        return requestId;
    }

    public PAIOthers setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }
}
