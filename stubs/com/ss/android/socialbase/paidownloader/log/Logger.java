// Stand-in for the socialbase download engine's Logger (the engine core, which can't be had here).
package com.ss.android.socialbase.paidownloader.log;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
