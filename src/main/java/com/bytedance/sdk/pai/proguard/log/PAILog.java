// The PAI SDK's logger (com.bytedance.sdk.pai.proguard.log.PAILog):
// debug lines to the Android log while the SDK runs in debug mode.
package com.bytedance.sdk.pai.proguard.log;

import android.util.Log;

import com.bytedance.sdk.pai.core.DevInfo;

public final class PAILog {
    private PAILog() {
    }

    public static void d(String tag, String msg) {
        // Logging happens only while DevInfo.debug is true; otherwise the call does nothing, so
        // debug lines never reach the Android log.
        if (DevInfo.debug) {
            Log.d(tag, msg);
        }
    }
}
