/*
 * Runs HTTP requests on OkHttp, either blocking through execute or asynchronously through
 * enqueue2, and lets callers cancel them by request id. createCall turns a Request2 into an OkHttp
 * Call with query parameters and headers and registers it under its id. buildResponse wraps the
 * OkHttp response in an HttpResponse2 whose body is tied to a StatusCallback. Two maps keyed by
 * request id are shared by these paths: activeCalls holds weak references to live calls for
 * setTimeout, and startTimes holds start times that writeLog consumes when it reports durations
 * through the RPC log callback.
 */
package com.bytedance.sdk.pai.proguard.net;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.idl.api.RpcServiceProxy;
import com.bytedance.idl.api.service.INetClient;
import com.bytedance.rpc.serialize.RpcBodyPart;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import com.bytedance.sdk.pai.proguard.http.HttpClient;
import com.bytedance.sdk.pai.proguard.http.HttpResponse2;
import com.bytedance.sdk.pai.proguard.http.Request2;
import com.bytedance.sdk.pai.proguard.http.ResponseCallback;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 通过网络客户端同步或异步执行请求，并支持取消。
 */
public class HttpRequestExecutor implements HttpClient {
    com.bytedance.rpc.RpcConfig2 rpcConfig;
    /**
     * Weak references keep a stored entry from holding the Call alive; entries are removed on
     * completion, on failure or in setTimeout.
     */
    private final Map<Integer, WeakReference<Call>> activeCalls = new ConcurrentHashMap(4);
    /**
     * 保存请求的开始时间，用于统计请求时长
     */
    private final Map<Integer, Long> startTimes = new ConcurrentHashMap<>();

    public HttpRequestExecutor(com.bytedance.rpc.RpcConfig2 httpServiceConfig) {
        rpcConfig = httpServiceConfig;
    }

    /**
     * Package-private wrapper over logResponse; buildResponse hands this executor, together with
     * the call, response, id and end time, to StatusCallback in the same package.
     */
    void logSuccess(Call okHttpCall, Response okHttpResponse, int reqId, long endMs) {
        this.logResponse(okHttpCall, okHttpResponse, reqId, endMs);
    }

    private Call createCall(Request2 request2) {
        int reqId = request2.getId();
        com.bytedance.rpc.request.RpcRequestParams requestParams = request2.getParams();
        String url = request2.getUrl();
        // Both maps are copied before use, and a null headers or queryParams map throws
        // NullPointerException in the HashMap constructor.
        HashMap header = new HashMap(request2.getHeaderParams().headers);
        HashMap query = new HashMap(requestParams.queryParams);
        Request.Builder builder = new Request.Builder();
        builder.url(this.appendQuery(url, query));
        if (!header.isEmpty()) {
            Headers headers = this.toHeaders(header);
            if (headers != null) {
                builder.headers(headers);
            }
        }

        String method = request2.getMethod();
        // The method match ignores case, so POST or post also take this branch, and every other
        // method, PUT and DELETE included, is sent as GET.
        if ("Post".equalsIgnoreCase(method)) {
            ArrayList<RpcBodyPart> parts = requestParams.bodyParts;
            // Only the first body part is sent; an empty parts list throws
            // IndexOutOfBoundsException here.
            builder.post(RequestBody.create(MediaType.parse(parts.get(0).contentType), parts.get(0).content));
        } else {
            builder.get();
        }

        Request request = builder.build();
        // The OkHttp client is chosen per URL by the RpcServiceProxy filter, using the URL before
        // the query was appended.
        Call call = this.getNetClient(url).getOkHttpClient().newCall(request);
        // Registered before the call runs so setTimeout can find and cancel it; a repeated request
        // id replaces the earlier entry.
        this.activeCalls.put(reqId, new WeakReference<>(call));
        return call;
    }

    @Override
    public void enqueue2(Request2 request2, ResponseCallback callback) throws Exception {
        int reqId = request2.getId();
        // The start time is recorded first so that writeLog, which removes it, can report the
        // elapsed time for this id.
        this.startTimes.put(reqId, SystemClock.elapsedRealtime());
        Call pendingCall = this.createCall(request2);
        pendingCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The callback runs first, and the finally block still logs and clears both maps
                // even if onFailure throws.
                try {
                    callback.onFailure(e);
                } finally {
                    HttpRequestExecutor.this.logFailure(call, reqId, e);
                    HttpRequestExecutor.this.activeCalls.remove(reqId);
                    HttpRequestExecutor.this.startTimes.remove(reqId);
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // On success only activeCalls is cleared, and the start time stays in startTimes
                // for a later writeLog.
                try {
                    HttpResponse2 response2 = buildResponse(call, reqId, response);
                    callback.onSuccess(response2);
                } catch (Exception e) {
                    // This catches failures from buildResponse and from onSuccess itself, so a
                    // callback whose onSuccess throws then also receives onFailure.
                    callback.onFailure(e);
                    HttpRequestExecutor.this.logFailure(call, reqId, e);
                } finally {
                    HttpRequestExecutor.this.activeCalls.remove(reqId);
                }

            }
        });
    }

    @Override
    public HttpResponse2 execute(Request2 request2) throws Exception {
        int reqId = request2.getId();
        // If createCall throws, call stays null, and writeLog then only drops the start time
        // without logging anything.
        startTimes.put(reqId, SystemClock.elapsedRealtime());
        Call call = null;
        HttpResponse2 response2;
        try {
            call = this.createCall(request2);
            Response resp = call.execute();
            response2 = this.buildResponse(call, reqId, resp);
        } catch (Throwable t) {
            this.logFailure(call, reqId, t);
            // The original throwable is rethrown after logging, and the finally block clears
            // activeCalls on both the success and the failure path.
            throw t;
        } finally {
            this.activeCalls.remove(request2.getId());
        }

        return response2;
    }

    @Override
    public void setTimeout(int reqId) {
        // Cancels the live call for reqId only if it is still reachable and not already cancelled,
        // then drops both map entries; an unknown id removes nothing.
        Reference<Call> callRef = (WeakReference<Call>) this.activeCalls.get(reqId);
        if (callRef != null && callRef.get() != null && !((Call) callRef.get()).isCanceled()) {
            ((Call) callRef.get()).cancel();
        }

        this.activeCalls.remove(reqId);
        this.startTimes.remove(reqId);
    }

    private HttpResponse2 buildResponse(Call okHttpCall, int reqId, Response okHttpResponse) {
        // The end time is taken when the response arrives here, before any of the body is read.
        long nowMs = SystemClock.elapsedRealtime();
        StatusCallback cb = new StatusCallback(this, okHttpCall, okHttpResponse, reqId, nowMs);
        Map<String, String> hdrs = toHeaderMap(okHttpResponse);
        ResponseBodyWrapper bodyWrapper = okHttpResponse.body() == null ? null : new ResponseBodyWrapper(okHttpResponse.body(), cb);
        // With no body there is no ResponseBodyWrapper to carry cb, so cb.onClosed is invoked at
        // once and the HttpResponse2 carries a null body.
        if (bodyWrapper == null) {
            cb.onClosed();
        }

        return HttpResponse2.newBuilder(okHttpResponse.code()).setMessage(okHttpResponse.message()).setHeaders(hdrs).setBody(bodyWrapper).build();
    }

    public INetClient getNetClient(String url) {
        return RpcServiceProxy.getInstance().getNetClientFilter().getClientForUrl(url);
    }

    /**
     * Returns null for a null or empty map, which leaves the request builder without explicit
     * headers.
     */
    private Headers toHeaders(Map<String, String> map) {
        Headers.Builder builder = new Headers.Builder();
        if (map != null && !map.isEmpty()) {
            Iterator<Map.Entry<String, String>> iter = map.entrySet().iterator();

            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                builder.add((String) entry.getKey(), (String) entry.getValue());
            }

            return builder.build();
        } else {
            return null;
        }
    }

    /**
     * For example, a/b with {k=v, m=n} becomes a/b?k=v&m=n& and deleteCharAt drops the trailing &.
     * Keys and values are appended without URL encoding, in the map's iteration order, which for a
     * HashMap is unspecified.
     */
    private String appendQuery(String uri, Map<String, String> params) {
        if (!TextUtils.isEmpty(uri) && params != null && !params.isEmpty()) {
            StringBuilder builder = new StringBuilder(uri);
            if (uri.contains("?")) {
                builder.append("&");
            } else {
                builder.append("?");
            }

            Iterator keys = params.keySet().iterator();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                builder.append(key);
                builder.append("=");
                builder.append((String) params.get(key));
                builder.append("&");
            }

            uri = builder.deleteCharAt(builder.length() - 1).toString();
        }

        return uri;
    }

    /**
     * When a header name repeats, the later put overwrites the earlier one, so only the last value
     * is kept; names keep the case the server sent.
     */
    public static Map<String, String> toHeaderMap(Response response) {
        if (response != null && response.headers() != null) {
            HashMap map = new HashMap();
            int size = response.headers().size();

            for (int i = 0; i < size; ++i) {
                map.put(response.headers().name(i), response.headers().value(i));
            }

            return map;
        } else {
            return null;
        }
    }

    private void logFailure(Call okHttpCall, int reqId, Throwable t) {
        this.writeLog(okHttpCall, null, reqId, SystemClock.elapsedRealtime(), false, t);
    }

    private void logResponse(Call okHttpCall, Response okHttpResponse, int reqId, long endMs) {
        this.writeLog(okHttpCall, okHttpResponse, reqId, endMs, true, null);
    }


    private void writeLog(Call okHttpCall, Response okHttpResponse, int reqId, long endMs, boolean success, Throwable t) {
        LogCallback logCallback = RpcServiceProxy.getInstance().getLogCallback();
        // The start time is removed before the null checks so it is cleared on every path; a
        // missing start is logged as 0.
        Long startTime = startTimes.remove(reqId);
        // Nothing to log when the call could not even be made (createCall threw).
        if (logCallback == null || okHttpCall == null) {
            return;
        }
        // Failures carry no response and log an empty log id.
        String logId = okHttpResponse != null ? findHeaderValue(okHttpResponse.headers(), "X-TT-LOGID") : "";
        logCallback.sendRequestLog(okHttpCall.request().url().encodedPath(), startTime == null ? 0L : startTime.longValue(), endMs, success, okHttpCall.request().method(), logId);
        // The call is cancelled after it is logged, whatever the outcome, and the isCanceled check
        // avoids a second cancel.
        if (!okHttpCall.isCanceled()) {
            okHttpCall.cancel();
        }

    }

    /**
     * Compares names case-insensitively and returns the first match, or an empty string when the
     * name is empty or no header matches.
     */
    private String findHeaderValue(Headers headers, String name) {
        if (headers != null && !TextUtils.isEmpty(name)) {
            for (int i = 0; i < headers.size(); ++i) {
                if (name.equalsIgnoreCase(headers.name(i))) {
                    return headers.value(i);
                }
            }

        }
        return "";
    }
}
