/*
 * Intercepts RPC calls to point each request at a fixed base URL and tag it with an origin_type
 * field, both set once at construction. Only the pre-call hook does work; the post hook and the
 * exception hook leave results and errors untouched.
 */
package app.ai.net;

import androidx.annotation.NonNull;

import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.RpcRequestModifier;
import com.bytedance.rpc.callback.RpcInterceptor;

import java.lang.reflect.Method;
import java.util.Map;

public final class RpcHeaderInterceptor implements RpcInterceptor {
    public final String baseUrl;
    public final String originType;

    public RpcHeaderInterceptor(String baseUrl, String originType) {
        this.baseUrl = baseUrl;
        this.originType = originType;
    }

    @Override
    public final void exceptionHandle(@NonNull Class cls, @NonNull Method method, @NonNull RpcException rpcException, @NonNull String name) {
    }

    @Override
    public final boolean postHandle(@NonNull Class cls, @NonNull Method method, Object result, @NonNull ThreadLocal threadLocal, @NonNull Map<String, String> map, @NonNull String name) throws Exception {
        // Returning true lets the result pass on unchanged.
        return true;
    }

    @Override
    public final boolean preHandle(@NonNull Class cls, @NonNull Method method, @NonNull Object[] args, @NonNull RpcRequestModifier rpcRequestModifier, @NonNull String name) throws Exception {
        // Runs before the request is sent, so every call through this interceptor goes to the base
        // URL given at construction.
        rpcRequestModifier.setBaseUrl(baseUrl);
        rpcRequestModifier.addField("origin_type", originType);
        return true;
    }
}
