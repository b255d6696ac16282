// Stand-in for the socialbase app downloader's RomUtils (which can't be had here).
package com.ss.android.socialbase.paiappdownloader.util;

import android.os.Build;

public class RomUtils {
    public static boolean isSmartisan() {
        return "smartisan".equalsIgnoreCase(Build.MANUFACTURER) || "smartisan".equalsIgnoreCase(Build.BRAND);
    }
}
