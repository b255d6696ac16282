/*
 * Configures and starts the shared RPC service proxy. It builds an RpcConfig with the API host and
 * initializes the proxy with the application and that config. It then sets the log level from
 * DevInfo.debug and installs the log callbacks, the network client filter and the interceptor.
 */
package com.bytedance.sdk.pai.idl;

import android.app.Application;

import android.util.Log;

import com.bytedance.idl.api.RpcServiceProxy;
import com.bytedance.rpc.RpcConfig;
import com.bytedance.rpc.log.LogLevel;
import com.bytedance.sdk.pai.core.DevInfo;
import com.bytedance.sdk.pai.idl.net.PAIInterceptor;
import com.bytedance.sdk.pai.idl.net.PAINetClientFilter;
import com.bytedance.sdk.pai.proguard.net2.RequestLogger;

public class RpcInitHelper {

    public static void init(Application app) {
        RpcConfig.b rpcConfigBuilder = RpcServiceProxy.getInstance().createRpcConfigBuilder();
        // The system property pai.api.host, when set, overrides the built-in default host.
        rpcConfigBuilder.a = System.getProperty("pai.api.host", "https://api.sdk.example");
        rpcConfigBuilder.g = false;
        RpcConfig config = new RpcConfig(rpcConfigBuilder, null);
        RpcServiceProxy.getInstance().init(app, config);
        if (DevInfo.debug) {
            RpcServiceProxy.getInstance().setLogLevel(LogLevel.DEBUG);
        } else {
            RpcServiceProxy.getInstance().setLogLevel(LogLevel.WARN);
        }
        // ERROR and WARN map to the matching Android log priorities, and every other level maps to
        // DEBUG. A second setLogCallback call follows, passing RequestLogger's handler.
        RpcServiceProxy.getInstance().setLogCallback((level, tag, msg) -> Log.println(
                level == LogLevel.ERROR ? Log.ERROR : level == LogLevel.WARN ? Log.WARN : Log.DEBUG, tag, msg));
        RpcServiceProxy.getInstance().setLogCallback(RequestLogger::reportRequestCost);
        RpcServiceProxy.getInstance().setNetClientFilter(new PAINetClientFilter());
        RpcServiceProxy.getInstance().addRpcInterceptor(new PAIInterceptor());
    }

}
