// Stand-in for the RPC framework's service factory (com.bytedance.rpc, not served by any
// registry). It turns an annotated service interface into calls: the method's
// @RpcMethodName("$POST /path") gives verb and path, @RpcSerializeType the body encoding (form or
// JSON), RpcServiceProxy's config the base URL, its interceptors a base URL of their own and extra
// fields. The SDK's own plumbing does the rest: form bodies are written by its FormSerializer, the
// request is sent by its HttpRequestExecutor (RpcServiceProxy's HTTP client, which picks the OkHttp
// client through the client filter and reports each request to the request-log callback), and form
// replies are read by its FormDeserializer; JSON bodies and replies go through Gson (field names
// from @SerializedName). Callback methods answer on OkHttp's thread; methods that return the model
// block and return it (null on failure).
package com.bytedance.rpc;

import com.bytedance.idl.api.RpcServiceProxy;
import com.bytedance.rpc.log.LogLevel;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.rpc.callback.RpcInterceptor;
import com.bytedance.rpc.request.RpcRequestParams;
import com.bytedance.rpc.serialize.RpcBodyPart;
import com.bytedance.rpc.serialize.SerializeType;
import com.bytedance.sdk.pai.proguard.form.FormDeserializer;
import com.bytedance.sdk.pai.proguard.form.FormSerializer;
import com.bytedance.sdk.pai.proguard.http.HttpClient;
import com.bytedance.sdk.pai.proguard.http.HttpResponse;
import com.bytedance.sdk.pai.proguard.http.HttpResponse2;
import com.bytedance.sdk.pai.proguard.http.Request2;
import com.bytedance.sdk.pai.proguard.http.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.rpc.annotation.RpcEnabled;
import app.rpc.annotation.RpcMethodName;
import app.rpc.annotation.RpcSerializeType;

public final class RpcServiceFactory {
    private static final Gson GSON = new Gson();
    private static final String FORM_TYPE = "application/x-www-form-urlencoded; charset=utf-8";
    private static final String JSON_TYPE = "application/json; charset=utf-8";
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private RpcServiceFactory() {
    }

    public static <T> T getService(Class<T> service) {
        return service.cast(SERVICES.computeIfAbsent(service, c -> Proxy.newProxyInstance(
                c.getClassLoader(), new Class<?>[]{c}, new ServiceHandler(c))));
    }

    private static final class ServiceHandler implements InvocationHandler {
        private final Class<?> service;

        ServiceHandler(Class<?> service) {
            this.service = service;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            Object[] callArgs = args == null ? new Object[0] : args;
            // Callback style: (request?, RpcCallback<T>) -> void, answered on OkHttp's thread.
            // Sync style: (request?) -> T, answered on the calling thread (null on failure).
            int cbIndex = callArgs.length - 1;
            boolean async = cbIndex >= 0 && callArgs[cbIndex] instanceof RpcCallback;
            final Object[] syncResult = new Object[1];
            @SuppressWarnings("unchecked")
            RpcCallback<Object> callback = async ? (RpcCallback<Object>) callArgs[cbIndex] : new RpcCallback<Object>() {
                @Override
                public void onSuccess(Object result) {
                    syncResult[0] = result;
                }

                @Override
                public void onFailure(RpcException e) {
                    RpcServiceProxy.getInstance().log(LogLevel.ERROR, "RpcServiceFactory",
                            method.getName() + " failed: " + e.getCode() + " " + e.getMessage());
                }
            };
            if (!async) {
                cbIndex = callArgs.length;
            }
            Type resultType = Object.class;
            if (async) {
                Type cbType = method.getGenericParameterTypes()[cbIndex];
                if (cbType instanceof ParameterizedType) {
                    resultType = ((ParameterizedType) cbType).getActualTypeArguments()[0];
                }
            } else {
                resultType = method.getGenericReturnType();
            }

            RpcMethodName nameAnn = method.getAnnotation(RpcMethodName.class);
            String name = nameAnn != null && !nameAnn.name().isEmpty() ? nameAnn.name() : "$POST /" + method.getName();
            RpcEnabled enabled = method.getAnnotation(RpcEnabled.class);
            if (enabled != null && !enabled.enabled()) {
                fail(method, name, callback, new RpcException(-1, name + " is disabled"));
                return syncResult[0];
            }
            String[] verbAndPath = name.trim().split("\\s+", 2);
            String verb = verbAndPath[0].replace("$", "").toUpperCase();
            String path = verbAndPath.length > 1 ? verbAndPath[1] : "";
            RpcSerializeType typeAnn = method.getAnnotation(RpcSerializeType.class);
            SerializeType serializeType = typeAnn != null ? typeAnn.serializeType() : SerializeType.JSON;

            RpcConfig config = RpcServiceProxy.getInstance().getConfig();
            RpcRequestModifier modifier = new RpcRequestModifier(config != null ? config.getBaseUrl() : null);
            for (RpcInterceptor interceptor : RpcServiceProxy.getInstance().interceptorsFor(service)) {
                if (!interceptor.preHandle(service, method, callArgs, modifier, name)) {
                    fail(method, name, callback, new RpcException(-1, name + " was stopped by an interceptor"));
                    return syncResult[0];
                }
            }
            if (modifier.getBaseUrl() == null || modifier.getBaseUrl().isEmpty()) {
                fail(method, name, callback, new RpcException(-1, "no base URL for " + name));
                return syncResult[0];
            }

            // The request: the model (if any) plus the interceptors' fields, as a query (GET), a
            // form body written by the SDK's FormSerializer, or a JSON body.
            Object model = cbIndex > 0 ? callArgs[0] : null;
            RpcRequestParams params = new RpcRequestParams();
            String url = modifier.getBaseUrl() + path;
            if ("GET".equals(verb)) {
                JsonObject query = toJson(model, modifier);
                for (Map.Entry<String, JsonElement> e : query.entrySet()) {
                    params.queryParams.put(encode(e.getKey()), encode(text(e.getValue())));
                }
            } else if (serializeType == SerializeType.FORM) {
                StringBuilder form = new StringBuilder();
                if (model != null) {
                    try {
                        form.append(new String(new FormSerializer(model, serializeType, GSON).serialize(model, FORM_TYPE),
                                StandardCharsets.UTF_8));
                    } catch (Exception e) {
                        fail(method, name, callback, RpcException.from(e).build());
                        return syncResult[0];
                    }
                }
                for (Map.Entry<String, String> f : modifier.getFields().entrySet()) {
                    form.append(form.length() > 0 ? "&" : "").append(encode(f.getKey())).append('=').append(encode(f.getValue()));
                }
                params.bodyParts.add(new RpcBodyPart(FORM_TYPE, form.toString().getBytes(StandardCharsets.UTF_8)));
            } else {
                params.bodyParts.add(new RpcBodyPart(JSON_TYPE,
                        GSON.toJson(toJson(model, modifier)).getBytes(StandardCharsets.UTF_8)));
            }
            Request2 request = new Request2(IDS.incrementAndGet(), verb, url, params);

            final Type parsedType = resultType;
            HttpClient client = RpcServiceProxy.getInstance().getHttpClient();
            if (client == null) {
                fail(method, name, callback, new RpcException(-1, "RpcServiceProxy is not initialised"));
                return syncResult[0];
            }
            RpcServiceProxy.getInstance().log(LogLevel.DEBUG, "RpcServiceFactory", verb + " " + url);
            if (!async) {
                try {
                    handle(method, name, callback, parsedType, client.execute(request));
                } catch (Exception e) {
                    fail(method, name, callback, RpcException.from(e).build());
                }
                return syncResult[0];
            }
            try {
                client.enqueue2(request, new ResponseCallback() {
                    @Override
                    public void onSuccess(HttpResponse2 response) {
                        handle(method, name, callback, parsedType, response);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        fail(method, name, callback, RpcException.from(t).build());
                    }
                });
            } catch (Exception e) {
                fail(method, name, callback, RpcException.from(e).build());
            }
            return null;
        }

        /** The model as a JSON object (Gson, @SerializedName names) plus the interceptors' fields. */
        private static JsonObject toJson(Object model, RpcRequestModifier modifier) {
            JsonObject body = new JsonObject();
            if (model != null) {
                JsonElement tree = GSON.toJsonTree(model);
                if (tree.isJsonObject()) {
                    body = tree.getAsJsonObject();
                }
            }
            for (Map.Entry<String, String> f : modifier.getFields().entrySet()) {
                body.addProperty(f.getKey(), f.getValue());
            }
            return body;
        }

        /**
         * Parses a reply into the declared model (a form reply through the SDK's FormDeserializer,
         * else JSON), lets the interceptors see it, then answers.
         */
        private void handle(Method method, String name, RpcCallback<Object> callback, Type parsedType, HttpResponse2 response) {
            try {
                HttpResponse body = response.getBody();
                if (!response.isSuccessful()) {
                    response.getBodyString();
                    fail(method, name, callback, new RpcException(response.getStatusCode(), response.getMessage()));
                    return;
                }
                Object result;
                if (body != null && parsedType instanceof Class && body.getContentType() != null
                        && body.getContentType().startsWith("application/x-www-form-urlencoded")) {
                    try (InputStream in = body.getBody()) {
                        result = new FormDeserializer(body, parsedType).deserialize(body, parsedType);
                    }
                } else {
                    result = GSON.fromJson(response.getBodyString(), parsedType);
                }
                Map<String, String> headers = response.getHeaders() != null ? response.getHeaders() : new HashMap<>();
                for (RpcInterceptor interceptor : RpcServiceProxy.getInstance().interceptorsFor(service)) {
                    interceptor.postHandle(service, method, result, new ThreadLocal<>(), headers, name);
                }
                callback.onSuccess(result);
            } catch (Exception e) {
                fail(method, name, callback, new RpcException(-2, String.valueOf(e.getMessage()), e));
            }
        }

        private static String encode(String value) {
            try {
                return URLEncoder.encode(value == null ? "" : value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        private void fail(Method method, String name, RpcCallback<Object> callback, RpcException e) {
            for (RpcInterceptor interceptor : RpcServiceProxy.getInstance().interceptorsFor(service)) {
                interceptor.exceptionHandle(service, method, e, name);
            }
            callback.onFailure(e);
        }

        private static String text(JsonElement value) {
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
    }
}
