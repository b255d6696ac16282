// Stand-in for the socialbase download engine's logger (the engine core, which can't be had here).
package com.ss.android.socialbase.paidownloader.log;

import android.util.Log;

public class DownloadLogger {
    public static void log(String tag, String method, String msg) {
        Log.d("PaiDownloader", tag + "." + method + ": " + msg);
    }
}
