/*
 * Abstracts an HTTP client offering queued callback calls, blocking execution and a timeout.
 */
package com.bytedance.sdk.pai.proguard.http;

public interface HttpClient {
    void enqueue2(Request2 request2, ResponseCallback callback) throws Exception;

    HttpResponse2 execute(Request2 request) throws Exception;

    void setTimeout(int timeout);
}
