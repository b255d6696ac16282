// Stand-in for TTNet and its network baselib (com.bytedance.ttnet, com.bytedance.frameworks), which
// can't be had here. Written from its caller com/bytedance/ttnet/tnc/TncConfigHandler.java; only what
// it uses. Nothing here opens a connection: the parts keep the config they are given.
package com.bytedance.frameworks.baselib.network.http.region;

/** The user's region and where it came from ("did", "uid", ...); off unless enabled. */
public final class RegionManager {
    private static final RegionManager INSTANCE = new RegionManager();
    public volatile boolean enabled;
    public volatile String source = "";
    public volatile String region = "";

    public static RegionManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getSource() {
        return source;
    }

    public String getRegion() {
        return region;
    }
}
