/*
 * Holds one request's id, method, URL and RpcRequestParams, all set once in the constructor; the
 * params object is stored as passed, not copied.
 */
package com.bytedance.sdk.pai.proguard.http;

import com.bytedance.rpc.request.RpcRequestParams;

/**
 * One HTTP request handed to an HttpClient: its id (for timeouts and timing), method, URL, and the
 * parameters that carry its headers, query and body parts.
 */
public class Request2 {
    private final int id;
    private final String method;
    private final String url;
    private final RpcRequestParams params;

    public Request2(int id, String method, String url, RpcRequestParams params) {
        this.id = id;
        this.method = method;
        this.url = url;
        this.params = params;
    }

    public int getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public RpcRequestParams getParams() {
        return params;
    }

    /** The headers are carried by the same parameters. */
    public RpcRequestParams getHeaderParams() {
        // The same object that getParams returns, so a header change made through either is seen
        // by both.
        return params;
    }
}
