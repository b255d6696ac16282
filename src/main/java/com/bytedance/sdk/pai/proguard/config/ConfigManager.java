/*
 * Keeps one process-wide retry configuration behind a singleton: setConfig swaps the whole Config
 * at once and getConfig returns whichever one is current, so a reader that holds on to a Config
 * sees no later change. RetryCfg copies each list and map it gets into unmodifiable collections,
 * so later edits to the caller's inputs don't reach it and readers can't change it; the
 * RetryDefaultCfg values inside are shared, not copied. The starting state and setConfig(null)
 * both give a RetryCfg whose four collections are empty.
 */
package com.bytedance.sdk.pai.proguard.config;

import com.alralin.sdk.ai_common.api.model.RetryDefaultCfg;
import com.alralin.sdk.ai_common.api.model.RetryErrorCodeCfg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's remote configuration as far as its callers read it: the retry rules of
 * RpcRetryHandler. A reply is retried when its code is in retryErrorCodeList and its sub code in
 * retrySubRetList; retryIntervalMap gives the wait (ms) before a retry by code or sub code;
 * defaultCfgMap gives the retry count and time budget of routes (by a part of their URL) called
 * without a RetryConfig of their own. Until setConfig is called nothing is configured.
 */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    /**
     * volatile so that a Config set on one thread is what the next getConfig on another thread
     * returns.
     */
    private volatile Config config = new Config(new RetryCfg(null, null, null, null));

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    private ConfigManager() {
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        // Only a null Config is replaced; a Config holding a null RetryCfg is stored as given.
        this.config = config == null ? new Config(new RetryCfg(null, null, null, null)) : config;
    }

    public static final class Config {
        private final RetryCfg retryCfg;

        public Config(RetryCfg retryCfg) {
            this.retryCfg = retryCfg;
        }

        public RetryCfg getRetryCfg() {
            return retryCfg;
        }
    }

    public static final class RetryCfg {
        private final List<String> retryErrorCodeList;
        private final List<String> retrySubRetList;
        private final Map<String, Long> retryIntervalMap;
        private final Map<String, RetryDefaultCfg> defaultCfgMap;

        /**
         * intervals: wait per code; a RetryErrorCodeCfg's retryInterval is the wait of its code.
         */
        public RetryCfg(List<String> retryErrorCodeList, List<String> retrySubRetList,
                        Map<String, RetryErrorCodeCfg> intervals, Map<String, RetryDefaultCfg> defaultCfgMap) {
            // A null list becomes an empty one, so none of the four getters ever returns null.
            this.retryErrorCodeList = Collections.unmodifiableList(
                    retryErrorCodeList == null ? new ArrayList<>() : new ArrayList<>(retryErrorCodeList));
            this.retrySubRetList = Collections.unmodifiableList(
                    retrySubRetList == null ? new ArrayList<>() : new ArrayList<>(retrySubRetList));
            // Keeps only each code's retryInterval and skips codes whose cfg is null: {"500": cfg
            // with interval 1000, "502": null} gives {"500": 1000}.
            Map<String, Long> map = new HashMap<>();
            if (intervals != null) {
                for (Map.Entry<String, RetryErrorCodeCfg> e : intervals.entrySet()) {
                    if (e.getValue() != null) {
                        map.put(e.getKey(), e.getValue().getRetryInterval());
                    }
                }
            }
            this.retryIntervalMap = Collections.unmodifiableMap(map);
            this.defaultCfgMap = Collections.unmodifiableMap(
                    defaultCfgMap == null ? new HashMap<>() : new HashMap<>(defaultCfgMap));
        }

        public List<String> getRetryErrorCodeList() {
            return retryErrorCodeList;
        }

        public List<String> getRetrySubRetList() {
            return retrySubRetList;
        }

        public Map<String, Long> getRetryIntervalMap() {
            return retryIntervalMap;
        }

        public Map<String, RetryDefaultCfg> getDefaultCfgMap() {
            return defaultCfgMap;
        }
    }
}
