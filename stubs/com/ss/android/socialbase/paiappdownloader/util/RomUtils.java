// Stand-in for the socialbase app downloader's RomUtils (which can't be had here).
package com.ss.android.socialbase.paiappdownloader.util;

import android.os.Build;

public class RomUtils {
    public static boolean isSmartisan() {
        return "smartisan".equalsIgnoreCase(Build.MANUFACTURER) || "smartisan".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isHuawei() {
        return is("huawei");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    /** A ROM whose market opens "market://details" links itself (Xiaomi, Oppo, OnePlus, Honor). */
    public static boolean isCommonPlanRom() {
        return is("xiaomi") || is("oppo") || is("oneplus") || is("honor");
    }

    /** Any ROM of no market plan of its own. */
    public static boolean isOtherRom() {
        return !isHuawei() && !isVivo() && !isCommonPlanRom();
    }

    /** Other ROMs whose market can't take the plan (Samsung's takes only its own scheme). */
    public static boolean isOtherRomExcluded() {
        return is("samsung");
    }

    private static boolean is(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }
}
