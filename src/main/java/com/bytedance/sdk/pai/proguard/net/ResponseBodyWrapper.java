/*
 * Wraps an OkHttp response body so the request's success is logged only once the caller is done
 * with it. getBody hands out one shared stream whose close reports to the StatusCallback. string
 * reads the rest as text, then closes the body and reports as well. Both paths may call onClosed,
 * and the callback keeps the log to a single entry.
 */
package com.bytedance.sdk.pai.proguard.net;

import com.bytedance.sdk.pai.proguard.http.HttpResponse;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * An OkHttp reply body as an HttpResponse; closing it (or reading it whole) tells the status
 * callback.
 */
final class ResponseBodyWrapper implements HttpResponse {
    private final ResponseBody body;
    private final StatusCallback callback;
    private InputStream stream;

    ResponseBodyWrapper(ResponseBody body, StatusCallback callback) {
        this.body = body;
        this.callback = callback;
    }

    @Override
    public synchronized InputStream getBody() {
        // The stream is made once under the lock, so repeated calls return the same stream and its
        // close still reports.
        if (stream == null) {
            stream = new FilterInputStream(body.byteStream()) {
                @Override
                public void close() throws IOException {
                    try {
                        super.close();
                    } finally {
                        callback.onClosed();
                    }
                }
            };
        }
        return stream;
    }

    @Override
    public String getContentType() {
        MediaType type = body.contentType();
        return type == null ? null : type.toString();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public String string() {
        try {
            return body.string();
        } catch (IOException e) {
            return "";
        } finally {
            body.close();
            callback.onClosed();
        }
    }
}
