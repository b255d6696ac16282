// Stand-in for the members of the PAI SDK's device helper (com.bytedance.sdk.pai.utils.DeviceUtils)
// that the target-ad adapter calls: the first commit's DeviceUtils.java (src/main/java, still left out
// with the AppLog helpers) lacks them. When that file comes into the build, move these members into it
// and drop this one.
package com.bytedance.sdk.pai.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.bytedance.sdk.pai.core.DevInfo;

public class DeviceUtils {
    private static String oaid;

    public static String getAndroidId() {
        Context context = DevInfo.context;
        if (context == null) return "";
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** 0 none/unknown, 1 Wi-Fi, 2 2G, 3 3G, 4 4G, 5 5G, 6 other mobile. */
    @SuppressWarnings("deprecation")
    public static int getNetworkType(Context context) {
        if (context == null) return 0;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) return 0;
            if (info.getType() == ConnectivityManager.TYPE_WIFI) return 1;
            if (info.getType() != ConnectivityManager.TYPE_MOBILE) return 0;
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return 2;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return 4;
                case TelephonyManager.NETWORK_TYPE_NR:
                    return 5;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return 3;
                default:
                    return 6;
            }
        } catch (Throwable e) {
            return 0;
        }
    }

    public static String getOaid() {
        return oaid == null ? "" : oaid;
    }

    public static void setOaid(String value) {
        oaid = value;
    }

    public static String getVendor() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
