/*
 * The constructor replaces a null config with an empty one, so getConfig and, through it,
 * getParams never return null. messages and retryConfig are stored as passed and may be null.
 */
package com.bytedance.sdk.pai.model;

import com.alralin.sdk.ai_common.api.model.RetryConfig;

import org.json.JSONObject;

import java.util.List;

/**
 * A chat completions call: the messages, the config (stream or not, and the model fields under
 * the server's names: model, max_tokens, temperature, top_p, stop ...) and the retry rules (null:
 * the configured defaults of the route).
 */
public class PAIChatCompletionsReq {
    private final List<PAIMessage> messages;
    private final Config config;
    private final RetryConfig retryConfig;

    public PAIChatCompletionsReq(List<PAIMessage> messages, Config config, RetryConfig retryConfig) {
        // The list is kept by reference, not copied, so later changes by the caller show up in the
        // request.
        this.messages = messages;
        // Example: new PAIChatCompletionsReq(msgs, null, null) gets a config whose stream is null,
        // so the reply is not streamed. Its params is an empty JSONObject.
        this.config = config == null ? new Config(null, null) : config;
        this.retryConfig = retryConfig;
    }

    public List<PAIMessage> getMessages() {
        return messages;
    }

    public Config getConfig() {
        return config;
    }

    public RetryConfig getRetryConfig() {
        return retryConfig;
    }

    public static class Config {
        private final Boolean stream;
        private final JSONObject params;

        public Config(Boolean stream, JSONObject params) {
            this.stream = stream;
            // params is also held by reference, so puts made after construction still reach the
            // request.
            this.params = params == null ? new JSONObject() : params;
        }

        /** Only TRUE streams the reply (server-sent events). */
        public Boolean getStream() {
            return stream;
        }

        public JSONObject getParams() {
            return params;
        }
    }
}
