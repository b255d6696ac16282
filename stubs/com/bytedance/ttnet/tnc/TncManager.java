// Stand-in for TTNet and its network baselib (com.bytedance.ttnet, com.bytedance.frameworks), which
// can't be had here. Written from its caller com/bytedance/ttnet/tnc/TncConfigHandler.java; only what
// it uses. Nothing here opens a connection: the parts keep the config they are given.
package com.bytedance.ttnet.tnc;

/** Where a TNC config came from, and the default domain config shipped with the app. */
public final class TncManager {
    /** A JSON text whose "data" is the default domain config; none unless set. */
    public static volatile String defaultDomainJson;

    private TncManager() {
    }

    public enum ConfigSource {
        TTCACHE(1);

        public final int value;

        ConfigSource(int value) {
            this.value = value;
        }
    }
}
