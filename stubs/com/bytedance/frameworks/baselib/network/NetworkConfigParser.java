// Stand-in for TTNet and its network baselib (com.bytedance.ttnet, com.bytedance.frameworks), which
// can't be had here. Written from its caller com/bytedance/ttnet/tnc/TncConfigHandler.java; only what
// it uses. Nothing here opens a connection: the parts keep the config they are given.
package com.bytedance.frameworks.baselib.network;

import org.json.JSONObject;

/** The last network config applied. */
public final class NetworkConfigParser {
    public static volatile JSONObject applied;

    private NetworkConfigParser() {
    }

    public static void applyConfig(JSONObject config) {
        applied = config;
    }
}
