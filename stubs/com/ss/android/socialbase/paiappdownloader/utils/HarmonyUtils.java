// Stand-in for the socialbase app downloader's HarmonyUtils (which can't be had here): HarmonyOS
// facts read from system properties; null / false on any other OS.
package com.ss.android.socialbase.paiappdownloader.utils;

import android.content.Context;
import android.provider.Settings;

public class HarmonyUtils {
    private static String prop(String key) {
        try {
            Object v = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return v == null || ((String) v).isEmpty() ? null : (String) v;
        } catch (Throwable t) {
            return null;
        }
    }

    /** Whether the user turned on the pure (store-only install) mode. */
    public static boolean isPureMode(Context context) {
        if (context == null) return false;
        return Settings.Secure.getInt(context.getContentResolver(), "pure_mode_state", 0) == 1;
    }

    public static boolean isPureModeEnabled() {
        return prop("ro.build.hw_pure_mode") != null;
    }

    public static boolean isPureEnhancedModeEnabled() {
        return prop("ro.build.hw_pure_enhanced_mode") != null;
    }

    public static String getApiVersion() { return prop("hw_sc.build.os.apiversion"); }

    public static String getReleaseType() { return prop("hw_sc.build.os.releasetype"); }

    public static String getBuildVersion() { return prop("hw_sc.build.os.version"); }

    public static String getVersion() { return prop("hw_sc.build.platform.version"); }

    public static String getDisplayVersion() { return prop("ro.huawei.build.display.id"); }
}
