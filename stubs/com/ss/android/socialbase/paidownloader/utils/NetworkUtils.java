// Stand-in for the socialbase download engine's NetworkUtils (the engine core, which can't be had here).
package com.ss.android.socialbase.paidownloader.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ss.android.socialbase.paidownloader.downloader.Downloader;

public class NetworkUtils {
    /** Whether a network is connected. */
    public static boolean a() {
        Context context = Downloader.getInstance().getContext();
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
