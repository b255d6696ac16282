/*
 * Settings the host supplies for network calls: where requests go, the common fields, the HTTP
 * client, and the prefix of the stream key.
 */
package com.alralin.sdk.ai_common.api;

import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Network settings the host SDK hands to AISdkManager.init.
 */
public interface INetConfig {
    /**
     * Scheme and host without a trailing slash, e.g. "https://api.sdk.example".
     */
    String getHost();

    /**
     * Sent as origin_type with every request.
     */
    String getSdkName();

    /**
     * Prefix of the key that decrypts salted streams (see AesKeyUtil.buildKey).
     */
    String getSecureKey();

    /**
     * Fields sent with every request; callers may add to it.
     */
    Map<String, String> getCommonParams();

    OkHttpClient getOkhttpClient();

    /**
     * Query fields of the agent's speech websockets (asr, voice_synthesis): the common fields.
     */
    default Map<String, String> getWSCommonParams() {
        // Returns exactly what getCommonParams gives, so websocket queries carry the same fields
        // unless an implementation overrides this method.
        return getCommonParams();
    }
}
