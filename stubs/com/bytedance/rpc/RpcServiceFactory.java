// Stand-in for the RPC framework's service factory (com.bytedance.rpc, not served by any
// registry). It turns an annotated service interface into calls over OkHttp: the method's
// @RpcMethodName("$POST /path") gives verb and path, @RpcSerializeType the body encoding (form or
// JSON), RpcServiceProxy's config the base URL, its interceptors a base URL of their own and extra
// fields, its client filter the OkHttp client; the model is written and the reply read with Gson
// (field names from @SerializedName). Callback methods answer on OkHttp's thread; methods that
// return the model block and return it (null on failure).
package com.bytedance.rpc;

import com.bytedance.idl.api.RpcServiceProxy;
import com.bytedance.idl.api.service.INetClient;
import com.bytedance.idl.api.service.INetClientFilter;
import com.bytedance.rpc.log.LogLevel;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.rpc.callback.RpcInterceptor;
import com.bytedance.rpc.serialize.SerializeType;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.rpc.annotation.RpcEnabled;
import app.rpc.annotation.RpcMethodName;
import app.rpc.annotation.RpcSerializeType;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RpcServiceFactory {
    private static final Gson GSON = new Gson();
    private static final OkHttpClient CLIENT = new OkHttpClient();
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

            // The request model (if any) plus the interceptors' fields.
            JsonObject body = new JsonObject();
            if (cbIndex > 0 && callArgs[0] != null) {
                JsonElement tree = GSON.toJsonTree(callArgs[0]);
                if (tree.isJsonObject()) {
                    body = tree.getAsJsonObject();
                }
            }
            for (Map.Entry<String, String> f : modifier.getFields().entrySet()) {
                body.addProperty(f.getKey(), f.getValue());
            }

            String url = modifier.getBaseUrl() + path;
            Request.Builder builder = new Request.Builder();
            if ("GET".equals(verb)) {
                HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    urlBuilder.addQueryParameter(e.getKey(), text(e.getValue()));
                }
                builder.url(urlBuilder.build()).get();
            } else {
                RequestBody requestBody;
                if (serializeType == SerializeType.FORM) {
                    FormBody.Builder form = new FormBody.Builder();
                    for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                        form.add(e.getKey(), text(e.getValue()));
                    }
                    requestBody = form.build();
                } else {
                    requestBody = RequestBody.create(GSON.toJson(body), MediaType.get("application/json; charset=utf-8"));
                }
                builder.url(url).method(verb, requestBody);
            }

            final Type parsedType = resultType;
            OkHttpClient client = CLIENT;
            INetClientFilter filter = RpcServiceProxy.getInstance().getNetClientFilter();
            INetClient netClient = filter != null ? filter.getClientForUrl(url) : null;
            if (netClient != null && netClient.getOkHttpClient() != null) {
                client = netClient.getOkHttpClient();
            }
            RpcServiceProxy.getInstance().log(LogLevel.DEBUG, "RpcServiceFactory", verb + " " + url);
            Call call = client.newCall(builder.build());
            if (!async) {
                try (Response response = call.execute()) {
                    handle(method, name, callback, parsedType, response);
                } catch (IOException e) {
                    fail(method, name, callback, new RpcException(-1, String.valueOf(e.getMessage()), e));
                }
                return syncResult[0];
            }
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fail(method, name, callback, new RpcException(-1, String.valueOf(e.getMessage()), e));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (Response r = response) {
                        handle(method, name, callback, parsedType, r);
                    }
                }
            });
            return null;
        }

        /** Parses a reply into the declared model, lets the interceptors see it, then answers. */
        private void handle(Method method, String name, RpcCallback<Object> callback, Type parsedType, Response response) {
            try {
                ResponseBody responseBody = response.body();
                if (!response.isSuccessful()) {
                    fail(method, name, callback, new RpcException(response.code(), response.message()));
                    return;
                }
                String json = responseBody != null ? responseBody.string() : "";
                Object result = GSON.fromJson(json, parsedType);
                Map<String, String> headers = new HashMap<>();
                for (String h : response.headers().names()) {
                    headers.put(h, response.header(h));
                }
                for (RpcInterceptor interceptor : RpcServiceProxy.getInstance().interceptorsFor(service)) {
                    interceptor.postHandle(service, method, result, new ThreadLocal<>(), headers, name);
                }
                callback.onSuccess(result);
            } catch (Exception e) {
                fail(method, name, callback, new RpcException(-2, String.valueOf(e.getMessage()), e));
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
