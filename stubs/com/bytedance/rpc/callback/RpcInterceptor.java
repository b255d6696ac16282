// Stand-in for the RPC framework's interceptor contract (com.bytedance.rpc, not served by any
// registry): preHandle before the call (false stops it), postHandle after a parsed response,
// exceptionHandle on failure.
package com.bytedance.rpc.callback;

import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.RpcRequestModifier;

import java.lang.reflect.Method;
import java.util.Map;

public interface RpcInterceptor {
    boolean preHandle(Class cls, Method method, Object[] args, RpcRequestModifier modifier, String name) throws Exception;

    boolean postHandle(Class cls, Method method, Object result, ThreadLocal threadLocal, Map<String, String> headers, String name) throws Exception;

    void exceptionHandle(Class cls, Method method, RpcException rpcException, String name);
}
