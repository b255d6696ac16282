/*
 * Holds the request id of a successful call; the setter returns this so it can be chained at
 * creation.
 */
package com.alralin.sdk.ai_common.api.model;

/**
 * Extra facts of a successful call, such as the server's request (log) id.
 */
public class AIOthers {
    private String requestId;

    public String getRequestId() {
        return requestId;
    }

    public AIOthers setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }
}
