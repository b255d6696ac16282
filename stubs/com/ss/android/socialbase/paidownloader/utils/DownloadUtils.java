// Stand-in for the socialbase download engine's DownloadUtils (the engine core, which can't be had
// here): network and failure checks the task queue asks of the engine.
package com.ss.android.socialbase.paidownloader.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DownloadUtils {
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** A stopped (paused by the engine, -2/-5) task with bytes still to fetch can be retried. */
    public static boolean isRetryableFailure(int status, long curBytes, long totalBytes) {
        return (status == -2 || status == -5) && totalBytes > 0 && curBytes < totalBytes;
    }
}
