// Stand-in for TTNet and its network baselib (com.bytedance.ttnet, com.bytedance.frameworks), which
// can't be had here. Written from its caller com/bytedance/ttnet/tnc/TncConfigHandler.java; only what
// it uses. Nothing here opens a connection: the parts keep the config they are given.
package com.bytedance.common.utility;

import android.util.Log;

public final class Logger {
    /** Whether debug-only lines are logged. */
    public static volatile boolean debug;

    private Logger() {
    }

    public static boolean debug() {
        return debug;
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
