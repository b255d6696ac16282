// Stand-in for the APM SDK's network-state helper (com.bytedance.apm.common.utility.NetworkUtils),
// which can't be had here: only the members app.retry.RetryScheduler calls. It reads the state
// from Android's ConnectivityManager.
package com.bytedance.apm.common.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    /** The network type last read; UNKNOWN until the first read. */
    public static volatile NetworkType a = NetworkType.UNKNOWN;

    /** When a was last read, epoch milliseconds. */
    public static volatile long b;

    private NetworkUtils() {
    }

    /** Reads the current network type. */
    @SuppressWarnings("deprecation")
    public static NetworkType b(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return NetworkType.NONE;
            }
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return NetworkType.WIFI;
                case ConnectivityManager.TYPE_MOBILE:
                    return NetworkType.MOBILE;
                default:
                    return NetworkType.OTHER;
            }
        } catch (Exception e) {
            return NetworkType.UNKNOWN;
        }
    }

    public enum NetworkType {
        UNKNOWN(true), NONE(false), MOBILE(true), WIFI(true), OTHER(true);

        private final boolean available;

        NetworkType(boolean available) {
            this.available = available;
        }

        /** False only when no network is connected; an unknown state is tried. */
        public boolean isAvailable() {
            return available;
        }
    }
}
