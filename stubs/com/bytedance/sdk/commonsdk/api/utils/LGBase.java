// Stand-in for the commonsdk's logger (com.bytedance.sdk.commonsdk.api.utils, an outside SDK which
// can't be had here): error lines go to the Android log.
package com.bytedance.sdk.commonsdk.api.utils;

import android.util.Log;

public final class LGBase {
    private LGBase() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
