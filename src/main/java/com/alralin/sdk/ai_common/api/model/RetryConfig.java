/*
 * An immutable pair of retry count and per-attempt timeout, copied from the Builder when it is
 * built.
 */
package com.alralin.sdk.ai_common.api.model;

/**
 * How often a request is retried and how long each attempt may take (milliseconds).
 * Made by {@link RetryDefaultCfg#toRetryConfig} or by the Builder.
 */
public class RetryConfig {
    private final int maxRetryCount;
    private final long timeout;

    private RetryConfig(Builder builder) {
        this.maxRetryCount = builder.maxRetryCount;
        this.timeout = builder.timeout;
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    public long getTimeout() {
        return timeout;
    }

    public static class Builder {
        /**
         * Defaults are 3 retries and 10 * 1000 = 10000 ms per attempt; BotTTSConfig sets its own
         * count of 2 instead.
         */
        private int maxRetryCount = 3;
        private long timeout = 10 * 1000;

        public Builder maxRetryCount(int maxRetryCount) {
            this.maxRetryCount = maxRetryCount;
            return this;
        }

        public Builder timeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        /**
         * No range check is made: zero or negative counts and timeouts are kept as given.
         */
        public RetryConfig build() {
            return new RetryConfig(this);
        }
    }
}
