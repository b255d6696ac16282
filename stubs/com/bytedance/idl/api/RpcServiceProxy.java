// Stand-in for the RPC framework's registry (com.bytedance.idl.api, not served by any registry):
// it holds the interceptors per service interface that RpcServiceFactory applies to each call,
// the configuration (base URL) set by init, the log level and sink, the request-log callback, the
// client filter, and the HTTP client calls are sent with: the SDK's own HttpRequestExecutor, made
// with the configuration at init.
package com.bytedance.idl.api;

import android.content.Context;

import com.bytedance.idl.api.service.INetClientFilter;
import com.bytedance.rpc.RpcConfig;
import com.bytedance.rpc.RpcConfig2;
import com.bytedance.rpc.callback.RpcInterceptor;
import com.bytedance.rpc.log.LogCallback;
import com.bytedance.rpc.log.LogLevel;
import com.bytedance.sdk.pai.proguard.http.HttpClient;
import com.bytedance.sdk.pai.proguard.net.HttpRequestExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RpcServiceProxy {
    private static final RpcServiceProxy INSTANCE = new RpcServiceProxy();

    private final List<Registration> interceptors = new CopyOnWriteArrayList<>();

    public static RpcServiceProxy getInstance() {
        return INSTANCE;
    }

    private volatile RpcConfig config;
    private volatile LogLevel logLevel = LogLevel.WARN;
    private volatile LogCallback logCallback;
    private volatile INetClientFilter netClientFilter;
    private volatile com.bytedance.sdk.pai.proguard.net.LogCallback requestLogCallback;
    private volatile HttpClient httpClient;

    private RpcServiceProxy() {
    }

    public RpcConfig.b createRpcConfigBuilder() {
        return new RpcConfig.b();
    }

    /** Sets the configuration every later call uses (its base URL is the default host). */
    public void init(Context context, RpcConfig config) {
        this.config = config;
        this.httpClient = new HttpRequestExecutor(new RpcConfig2(config));
    }

    /** The HTTP client calls are sent with; null before init. */
    public HttpClient getHttpClient() {
        return httpClient;
    }

    public RpcConfig getConfig() {
        return config;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setLogCallback(LogCallback logCallback) {
        this.logCallback = logCallback;
    }

    /** Sets the callback told of every finished HTTP request. */
    public void setLogCallback(com.bytedance.sdk.pai.proguard.net.LogCallback requestLogCallback) {
        this.requestLogCallback = requestLogCallback;
    }

    public com.bytedance.sdk.pai.proguard.net.LogCallback getLogCallback() {
        return requestLogCallback;
    }

    /** Sends one line to the log sink when its level is at or above the set level. */
    public void log(LogLevel level, String tag, String msg) {
        LogCallback cb = logCallback;
        if (cb != null && level.ordinal() >= logLevel.ordinal()) {
            cb.log(level, tag, msg);
        }
    }

    public void setNetClientFilter(INetClientFilter netClientFilter) {
        this.netClientFilter = netClientFilter;
    }

    public INetClientFilter getNetClientFilter() {
        return netClientFilter;
    }

    /**
     * Registers an interceptor for the given service interfaces; with none given it applies to
     * every service.
     */
    public void addRpcInterceptor(RpcInterceptor interceptor, Class<?>... services) {
        interceptors.add(new Registration(interceptor, services));
    }

    /** The interceptors that apply to one service interface, in registration order. */
    public List<RpcInterceptor> interceptorsFor(Class<?> service) {
        List<RpcInterceptor> result = new ArrayList<>();
        for (Registration r : interceptors) {
            if (r.appliesTo(service)) {
                result.add(r.interceptor);
            }
        }
        return result;
    }

    private static final class Registration {
        final RpcInterceptor interceptor;
        final Class<?>[] services;

        Registration(RpcInterceptor interceptor, Class<?>[] services) {
            this.interceptor = interceptor;
            this.services = services;
        }

        boolean appliesTo(Class<?> service) {
            if (services == null || services.length == 0) {
                return true;
            }
            for (Class<?> c : services) {
                if (c == service) {
                    return true;
                }
            }
            return false;
        }
    }
}
