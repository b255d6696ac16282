// Stand-in for the socialbase download engine's util.NetworkUtils (the engine core, which can't be had
// here): whether a network is up / on Wi-Fi, from ConnectivityManager.
package com.ss.android.socialbase.paidownloader.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        return com.ss.android.socialbase.paidownloader.network.NetworkUtils.isWifi(context);
    }
}
