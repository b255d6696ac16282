/*
 * Resolves the API host afresh on every call with no caching, so a later RPC base URL or property
 * change applies to the next call; getHostWithPath appends the API path to that result.
 */
package com.bytedance.sdk.pai.proguard.host;

import android.text.TextUtils;

import com.bytedance.idl.api.RpcServiceProxy;
import com.bytedance.rpc.RpcConfig;

/**
 * The host (scheme://host[:port]) of the SDK's API: the one RpcInitHelper configured, else the
 * "pai.api.host" setting, else the default.
 */
public final class HostConfig {
    private HostConfig() {
    }

    public static String getHost() {
        RpcConfig config = RpcServiceProxy.getInstance().getConfig();
        if (config != null && !TextUtils.isEmpty(config.getBaseUrl())) {
            return config.getBaseUrl();
        }
        return System.getProperty("pai.api.host", "https://api.sdk.example");
    }

    /** The API root the token config is given: {host}/csj_ai/api/v1. */
    public static String getHostWithPath() {
        String host = getHost();
        return (host.endsWith("/") ? host.substring(0, host.length() - 1) : host) + "/csj_ai/api/v1";
    }
}
