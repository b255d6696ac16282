// Stand-in for TTNet and its network baselib (com.bytedance.ttnet, com.bytedance.frameworks), which
// can't be had here. Written from its caller com/bytedance/ttnet/tnc/TncConfigHandler.java; only what
// it uses. Nothing here opens a connection: the parts keep the config they are given.
package com.bytedance.ttnet;

import org.json.JSONObject;

/** Request control: the config it was last given. */
public final class TTReqController {
    public static volatile JSONObject config;

    private TTReqController() {
    }

    public static void parseJson2Config(JSONObject json) {
        config = json;
    }
}
