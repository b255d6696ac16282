/*
 * Hooks into every AiApiService call: preHandle runs before the call and adds fields, postHandle
 * runs after a reply, and exceptionHandle runs on failure. The class keeps no state of its own and
 * reads DevInfo and PAISdk anew on every call.
 */
package com.bytedance.sdk.pai.idl.net;

import androidx.annotation.NonNull;

import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.RpcRequestModifier;
import com.bytedance.rpc.callback.RpcInterceptor;
import com.bytedance.sdk.pai.PAISdk;
import com.bytedance.sdk.pai.core.DevInfo;
import com.bytedance.sdk.pai.utils.DebugLogger;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Adds the SDK's common fields to every AiApiService call (app id, SDK version, platform) and
 * logs failures. The base URL stays the one RpcInitHelper configured.
 */
public class PAIInterceptor implements RpcInterceptor {
    private static final String TAG = "PAIInterceptor";

    @Override
    public boolean preHandle(@NonNull Class cls, @NonNull Method method, @NonNull Object[] args,
                             @NonNull RpcRequestModifier modifier, @NonNull String name) {
        // app_id is read from DevInfo at call time, so a call made before start-up fills DevInfo
        // carries that field's initial value.
        modifier.addField("app_id", DevInfo.sAppId);
        modifier.addField("sdk_version", PAISdk.getVersion());
        modifier.addField("device_platform", "android");
        return true;
    }

    @Override
    public boolean postHandle(@NonNull Class cls, @NonNull Method method, Object result,
                              @NonNull ThreadLocal threadLocal, @NonNull Map<String, String> headers, @NonNull String name) {
        // Accepts every reply without looking at the result or the headers.
        return true;
    }

    @Override
    public void exceptionHandle(@NonNull Class cls, @NonNull Method method, @NonNull RpcException e, @NonNull String name) {
        // Only logs the failure through DebugLogger; the exception is neither changed nor rethrown
        // here.
        DebugLogger.error(TAG, name + " failed: " + e.getCode() + " " + e.getMessage());
    }
}
