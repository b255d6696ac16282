/*
 * Pairs a Config with retry rules. A null Config is replaced by one with no req key and empty
 * params, so getConfig() never returns null. Config's params object is likewise never null, and
 * isParamIllegal reads it to turn away a call that has nothing to draw from.
 */
package com.bytedance.sdk.pai.model;

import android.text.TextUtils;

import com.alralin.sdk.ai_common.api.model.RetryConfig;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A text-to-image call: the config (the model's req_key and the fields under the server's names:
 * prompt, width, height, seed, scale, binary_data_base64, return_url ...) and the retry rules
 * (null: the configured defaults of the route).
 */
public class PAIText2ImageCompletionsReq {
    private final Config config;
    private final RetryConfig retryConfig;

    public PAIText2ImageCompletionsReq(Config config, RetryConfig retryConfig) {
        this.config = config == null ? new Config(null, null) : config;
        this.retryConfig = retryConfig;
    }

    public Config getConfig() {
        return config;
    }

    public RetryConfig getRetryConfig() {
        return retryConfig;
    }

    public static class Config {
        private final String reqKey;
        private final JSONObject params;

        public Config(String reqKey, JSONObject params) {
            this.reqKey = reqKey;
            this.params = params == null ? new JSONObject() : params;
        }

        public String getReqKey() {
            return reqKey;
        }

        public JSONObject getParams() {
            return params;
        }

        /** Nothing to draw from: neither a prompt nor an input image. */
        public boolean isParamIllegal() {
            // Example: params with neither a prompt key nor a binary_data_base64 key give true,
            // because optString yields an empty text and optJSONArray yields null; adding one
            // image to the array, or a non-empty prompt, gives false.
            JSONArray images = params.optJSONArray("binary_data_base64");
            return TextUtils.isEmpty(params.optString("prompt")) && (images == null || images.length() == 0);
        }
    }
}
