/*
 * Gathers static helpers for hex encoding, dp-to-pixel conversion, date formatting and resource
 * lookup, plus a Gson ObjectConstructor that builds ConcurrentHashMap instances. The date format,
 * the Resources and the package name are cached in static fields on first use and reused
 * afterwards.
 */
package com.bytedance.apm.common.utility;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.internal.ObjectConstructor;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import logging.LogManager;

public final class AppUtils implements ObjectConstructor {
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static SimpleDateFormat dateFormat = null;
    public static String defaultText = "";

    @Override
    public Object construct() {
        return new ConcurrentHashMap();
    }

    public static DateFormat getDateFormat() {
        // Created on first call with the default locale at that moment, so later locale changes
        // are not picked up.
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
        return dateFormat;
    }

    /**
     * Encodes each byte as two lowercase hex digits, high nibble first; e.g. bytes 0x0A and 0xFF
     * give "0aff". A null array is logged and yields null.
     */
    public static String bytesToHex(byte[] bArr) {
        if (bArr == null) {
            LogManager.getInstance().log(Collections.singletonList("DigestUtils"), "bytes is null");
            return null;
        }
        char[] cArr = new char[((bArr.length - 0) * 2)];
        int length = bArr.length + 0;
        if (length <= bArr.length) {
            int i = 0;
            for (int i2 = 0 + 0; i2 < length; i2++) {
                // Masking with 255 maps negative bytes into 0..255, so byte -1 becomes 255 and
                // encodes as "ff".
                int i3 = bArr[i2] & 255;
                int i4 = i + 1;
                cArr[i] = HEX_DIGITS[i3 >> 4];
                i = i4 + 1;
                cArr[i4] = HEX_DIGITS[i3 & 15];
            }
            return new String(cArr, 0, cArr.length - 0);
        }
        throw new IndexOutOfBoundsException();
    }

    public static final int dpToPx(float f) {
        // Adds 0.5 before the int cast to round: 10 dp at density 2.75 gives 27.5 + 0.5, so 28.
        return (int) ((f * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
    }

    public static int cachedId = -1;
    public static Resources resources;
    public static String packageName;

    public static int getDrawableId(Context context, String str) {
        return getResourceId(context, str, "drawable");
    }

    /**
     * Resources and the package name come from the first context passed and are reused for every
     * later call. getIdentifier returns 0 when no resource matches.
     */
    public static int getResourceId(Context context, String str, String str2) {
        if (resources == null) {
            resources = context.getResources();
        }
        Resources resources2 = resources;
        if (packageName == null) {
            packageName = context.getPackageName();
        }
        return resources2.getIdentifier(str, str2, packageName);
    }
}
