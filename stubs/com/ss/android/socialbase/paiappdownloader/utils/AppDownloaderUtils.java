// Stand-in for the socialbase app downloader's utils.AppDownloaderUtils (which can't be had here): the
// OS and ROM names the download events carry, read from android.os.Build.
package com.ss.android.socialbase.paiappdownloader.utils;

import android.os.Build;

public class AppDownloaderUtils {
    /** "harmony" on a HarmonyOS device, "android" otherwise. */
    public static String getOs() {
        return isHarmonyOs() ? "harmony" : "android";
    }

    /** Whether the device runs HarmonyOS (its build brand says so). */
    public static boolean isHarmonyOs() {
        return HarmonyUtils.getVersion() != null;
    }

    public static String getRomName() {
        return Build.MANUFACTURER;
    }

    public static String getRomVersion() {
        return Build.DISPLAY;
    }

    public static boolean isSamsung() { return is("samsung"); }

    public static boolean isOppo() { return is("oppo"); }

    public static boolean isOnePlus() { return is("oneplus"); }

    public static boolean isHonor() { return is("honor"); }

    public static boolean isMiui() { return is("xiaomi") || is("redmi"); }

    /** The package of the device maker's app market, "" when the maker has none known. */
    public static String getMarketPackageName() {
        if (is("huawei")) return "com.huawei.appmarket";
        if (isHonor()) return "com.hihonor.appmarket";
        if (isMiui()) return "com.xiaomi.market";
        if (is("vivo")) return "com.bbk.appstore";
        if (isOppo() || isOnePlus()) return "com.heytap.market";
        if (isSamsung()) return "com.sec.android.app.samsungapps";
        return "";
    }

    private static boolean is(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }
}
