// Stand-in for the socialbase app downloader's logger (which can't be had here).
package com.ss.android.socialbase.paiappdownloader.log;

import android.util.Log;

public class AppDownloadLogger {
    public static boolean isDebugEnabled() {
        return Log.isLoggable("PaiAppDownloader", Log.DEBUG);
    }

    public static void log(String key, String method, String msg) {
        Log.d("PaiAppDownloader", key + " " + method + ": " + msg);
    }
}
