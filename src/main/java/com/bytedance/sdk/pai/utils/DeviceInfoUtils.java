/*
 * Collects device identifiers and network facts, each read on demand from DevInfo.context or from
 * a passed Context. Identifier reads governed by the privacy controller either check it first or
 * hand its answer to DeviceIdUtils. The methods that ask the system themselves answer "" or 0 when
 * there is no context or the system gives nothing.
 */
package com.bytedance.sdk.pai.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.bytedance.sdk.pai.core.DevInfo;
import com.bytedance.sdk.pai.proguard.device.DeviceIdUtils;

/**
 * Reads device facts for DeviceUtils; "" (or 0) where a value can't be read.
 */
public final class DeviceInfoUtils {
    private DeviceInfoUtils() {
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        Context context = DevInfo.context;
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings.Secure.getString returns null when the value is unset; that becomes "".
        return id == null ? "" : id;
    }

    public static String getImei() {
        // No privacy flag is read here; the call goes to DeviceIdUtils as is.
        return DeviceIdUtils.getImei();
    }

    /** The SIM serial (ICCID), when the privacy controller allows it and the system gives it. */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getSimId() {
        Context context = DevInfo.context;
        // When the controller forbids the ICCID, the system is never asked.
        if (context == null || !DevInfo.getPrivacyController().isCanUseICCID()) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getSimSerialNumber();
            return id == null ? "" : id;
        } catch (Throwable e) {
            // A SecurityException from a missing phone-state permission lands here and yields "".
            return "";
        }
    }

    public static String getMacAddress() {
        // The MAC privacy answer is passed along as an argument, not checked here.
        return DeviceIdUtils.getMacAddress(DevInfo.getPrivacyController().isCanUseMac());
    }

    public static int getScreenDensity(Context context) {
        // The raw dpi value, not a scale factor: a 3x screen gives 480.
        return context == null ? 0 : context.getResources().getDisplayMetrics().densityDpi;
    }

    /** 0 none/unknown, 1 Wi-Fi, 2 2G, 3 3G, 4 4G, 5 5G, 6 other mobile. */
    @SuppressWarnings("deprecation")
    public static int getNetworkType(Context context) {
        if (context == null) return 0;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // A known network that is not connected counts as none.
            if (info == null || !info.isConnected()) return 0;
            if (info.getType() == ConnectivityManager.TYPE_WIFI) return 1;
            // Wi-Fi has returned 1 above; any other non-mobile type, such as Ethernet, gives 0.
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
                    // Any subtype not listed above, an unknown one included, still counts as
                    // mobile and gives 6.
                    return 6;
            }
        } catch (Throwable e) {
            // A missing network-state permission surfaces as a SecurityException and gives 0.
            return 0;
        }
    }
}
