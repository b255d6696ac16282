// Stand-in for TTNet and its network baselib (com.bytedance.ttnet, com.bytedance.frameworks), which
// can't be had here. Written from its caller com/bytedance/ttnet/tnc/TncConfigHandler.java; only what
// it uses. Nothing here opens a connection: the parts keep the config they are given.
package com.bytedance.frameworks.baselib.network.http.ext.config.route;

import org.json.JSONObject;

/** The last route config. */
public final class RouteConfigManager {
    private static final RouteConfigManager INSTANCE = new RouteConfigManager();
    public volatile JSONObject config;

    public static RouteConfigManager getInstance() {
        return INSTANCE;
    }

    public void onConfigUpdated(JSONObject config) {
        this.config = config;
    }
}
