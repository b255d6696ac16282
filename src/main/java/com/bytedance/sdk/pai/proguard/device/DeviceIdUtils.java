// The PAI SDK's device-id helper (com.bytedance.sdk.pai.proguard.device.DeviceIdUtils). The IMEI is never read (it needs a privileged permission); MAC addresses only
// when the caller's privacy flags allow it; the MNC from the SIM operator; the compiling time is the
// system build time.
package com.bytedance.sdk.pai.proguard.device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.bytedance.sdk.pai.core.DevInfo;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Every method returns a non-null String; the readers give "" when a flag forbids the read, the
 * value is absent or the read throws.
 */
public final class DeviceIdUtils {
    private DeviceIdUtils() {
    }

    public static String getImei() {
        return "";
    }

    /**
     * Only the interface named wlan0 (in any case) is read; the first match ends the search, and
     * any Throwable from the interface lookup ends in "".
     */
    public static String getMacAddress(boolean canUseWifiState) {
        if (!canUseWifiState) {
            return "";
        }
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) continue;
                byte[] mac = nif.getHardwareAddress();
                // A wlan0 without a hardware address gives "" at once.
                if (mac == null) return "";
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) sb.append(':');
                    // Masking with 0xff keeps negative bytes from printing as sign-extended
                    // values: bytes 10 and -1 give "0A:FF".
                    sb.append(String.format("%02X", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    /** The BSSID of the connected Wi-Fi, which needs both the Wi-Fi and the location state. */
    @SuppressWarnings("deprecation")
    public static String getWifiMac(boolean canUseWifiState, boolean canUseLocationState) {
        Context context = DevInfo.context;
        // DevInfo.context is set by SdkImpl.start, so this returns "" before start as well as when
        // either flag is false.
        if (!canUseWifiState || !canUseLocationState || context == null) {
            return "";
        }
        try {
            // Any SecurityException or other Throwable from the Wi-Fi service gives "".
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            String bssid = info == null ? null : info.getBSSID();
            return bssid == null ? "" : bssid;
        } catch (Throwable e) {
            return "";
        }
    }

    /** The mobile network code: the SIM operator (MCC+MNC) less its 3-digit MCC, "" when unknown. */
    public static String getMNC() {
        Context context = DevInfo.context;
        if (context == null) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tm == null ? null : tm.getSimOperator();
            // An operator of "12345" gives "45"; a null operator or one of three or fewer
            // characters gives "".
            return operator != null && operator.length() > 3 ? operator.substring(3) : "";
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getCompilingTime() {
        // Build.TIME is milliseconds since the epoch, written out in decimal.
        return String.valueOf(Build.TIME);
    }
}
