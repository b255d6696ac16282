/*
 * Static URL builders with no state of their own: each reads the host, drops a single trailing
 * slash and appends its fixed path. Example: a host ending in "/" loses that slash, so exactly one
 * slash separates it from "/csj_ai/openapi/v1".
 */
package com.bytedance.sdk.pai.proguard.config;

import com.bytedance.sdk.pai.proguard.host.HostConfig;

/**
 * The roots of the PAI openapi routes: HTTP ones under {host}/csj_ai/openapi/v1, websocket ones
 * (voice stream, bidirection, ASR) under {host}/csj_ai/ws/openapi/v1, with the host's http(s)
 * scheme as OkHttp's websocket takes it. The host is read on every call (HostConfig).
 */
public final class ApiHosts {
    private ApiHosts() {
    }

    public static String getBaseUrl() {
        return trim(HostConfig.getHost()) + "/csj_ai/openapi/v1";
    }

    public static String getStreamBaseUrl() {
        return trim(HostConfig.getHost()) + "/csj_ai/ws/openapi/v1";
    }

    private static String trim(String host) {
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }
}
