// Stand-in for the socialbase download engine's logger (the engine core, which can't be had here).
package com.ss.android.socialbase.paidownloader.log;

import android.util.Log;

public class DownloadLogger {
    public static void log(String tag, String method, String msg) {
        Log.d("PaiDownloader", tag + "." + method + ": " + msg);
    }

    /** Whether the engine's debug log is on (for the task's lines). */
    public static boolean isEnabled(com.ss.android.socialbase.paidownloader.model.DownloadInfo info) {
        return info != null && Log.isLoggable("PaiDownloader", Log.DEBUG);
    }

    /** A line about one task, tagged with its id. */
    public static void log(String tag, com.ss.android.socialbase.paidownloader.model.DownloadInfo info, String method, String msg) {
        log(tag, method, "[" + (info != null ? info.getId() : 0) + "] " + msg);
    }
}
