// Stand-in for TTNet and its network baselib (com.bytedance.ttnet, com.bytedance.frameworks), which
// can't be had here. Written from its caller com/bytedance/ttnet/tnc/TncConfigHandler.java; only what
// it uses. Nothing here opens a connection: the parts keep the config they are given.
package com.bytedance.frameworks.baselib.network.http.ext.config.host;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/** Host replacements and the last host config with its source, etag, A/B test and time. */
public final class HostConfigManager {
    private static final HostConfigManager INSTANCE = new HostConfigManager();
    private final Map<String, String> hostReplaceMap = new ConcurrentHashMap<>();
    public volatile JSONObject config;
    public volatile int source;
    public volatile String etag;
    public volatile String abTest;
    public volatile long updateTime;

    public static HostConfigManager getInstance() {
        return INSTANCE;
    }

    /** Host to the host that replaces it. */
    public Map<String, String> getHostReplaceMap() {
        return hostReplaceMap;
    }

    public synchronized void onConfigUpdated(JSONObject config, int source, String etag, String abTest, long updateTime) {
        this.config = config;
        this.source = source;
        this.etag = etag;
        this.abTest = abTest;
        this.updateTime = updateTime;
    }
}
