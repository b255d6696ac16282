// Stand-in for TTNet and its network baselib (com.bytedance.ttnet, com.bytedance.frameworks), which
// can't be had here. Written from its caller com/bytedance/ttnet/tnc/TncConfigHandler.java; only what
// it uses. Nothing here opens a connection: the parts keep the config they are given.
package com.bytedance.frameworks.baselib.network.control;

import org.json.JSONObject;

/** The last network-control config. */
public final class NetworkControlManager {
    private static final NetworkControlManager INSTANCE = new NetworkControlManager();
    public volatile JSONObject config;

    public static NetworkControlManager getInstance() {
        return INSTANCE;
    }

    public void onConfigUpdated(JSONObject config) {
        this.config = config;
    }
}
