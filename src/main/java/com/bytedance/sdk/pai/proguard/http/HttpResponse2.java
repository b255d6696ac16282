/*
 * Holds an HTTP reply: status code, message, headers and a body wrapper, with no setters after
 * creation. Instances are made only through newBuilder(code), then optional setters, then build().
 * The private constructor copies each field through Builder's static accessors.
 */
package com.bytedance.sdk.pai.proguard.http;

import java.io.IOException;
import java.util.Map;

public class HttpResponse2 {
    private Map<String, String> headers;
    private HttpResponse body;
    private int statusCode;
    private String message;


    /**
     * A null body gives an empty string instead of throwing, so callers cannot tell a missing body
     * from an empty one.
     */
    public String getBodyString() {
        return body == null ? "" : body.string();
    }

    /**
     * Returns 0 both when the body is absent and when reading the length throws IOException, after
     * printing the stack trace.
     */
    public long getContentLength() {
        try {
            return body == null ? 0 : body.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public String getMessage() {
        return this.message;
    }

    public HttpResponse getBody() {
        return this.body;
    }

    /**
     * Counts only 2xx codes: 200 and 299 pass, while 199, 300 and 404 fail.
     */
    public boolean isSuccessful() {
        return this.statusCode >= 200 && this.statusCode < 300;
    }

    private HttpResponse2(HttpResponse2.Builder builder) {
        this.statusCode = HttpResponse2.Builder.getCode(builder);
        this.message = HttpResponse2.Builder.getMessage(builder);
        this.headers = HttpResponse2.Builder.getHeaders(builder);
        this.body = HttpResponse2.Builder.getBody(builder);
    }

    public static Builder newBuilder(int code) {
        return new Builder(code);
    }

    public static class Builder {
        private Map<String, String> headers;
        private HttpResponse body;
        private int code;
        private String message;

        public static int getCode(HttpResponse2.Builder builder) {
            return builder.code;
        }

        public static String getMessage(HttpResponse2.Builder builder) {
            return builder.message;
        }

        /**
         * Returns a raw Map, which the constructor assigns to the typed field unchecked; the same
         * map instance is kept, not copied.
         */
        public static Map getHeaders(HttpResponse2.Builder builder) {
            return builder.headers;
        }

        public static HttpResponse getBody(HttpResponse2.Builder builder) {
            return builder.body;
        }

        /**
         * The code is required up front; message, headers and body stay null unless set.
         */
        private Builder(int code) {
            this.code = code;
        }

        private HttpResponse2.Builder self() {
            return this;
        }

        public HttpResponse2.Builder setMessage(String message) {
            this.message = message;
            return this.self();
        }

        public HttpResponse2.Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this.self();
        }

        public HttpResponse2.Builder setBody(HttpResponse body) {
            this.body = body;
            return this.self();
        }

        public HttpResponse2 build() {
            return new HttpResponse2(this);
        }
    }
}
