// The PAI SDK's internal log helper (com.bytedance.sdk.pai.utils.LogUtil): the member PAISdk calls, written to logcat under tag "PAISdk".
package com.bytedance.sdk.pai.utils;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "PAISdk";

    private LogUtil() {
    }

    /**
     * Always logs at error level, whatever the debug setting; a null message is written as "null".
     */
    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
