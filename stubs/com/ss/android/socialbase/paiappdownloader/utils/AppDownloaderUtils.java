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
}
