// Stand-in for the socialbase app downloader's AppDownloaderUtils (which can't be had here).
package com.ss.android.socialbase.paiappdownloader.util;

import android.os.Build;

public class AppDownloaderUtils {
    /** A Xiaomi (MIUI) device. */
    public static boolean isMiuiDevice() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER) || "xiaomi".equalsIgnoreCase(Build.BRAND)
                || "redmi".equalsIgnoreCase(Build.BRAND);
    }

    /** A ROM whose market takes only its own deep links (MIUI, Huawei, Honor, Vivo). */
    public static boolean isSpecialRom() {
        return isMiuiDevice() || RomUtils.isHuawei() || RomUtils.isVivo();
    }
}
