/*
 * Wraps android.util.Log with a fixed tag prefix, so tag "Chat" logs as "PAI_Chat". log and d are
 * aliases of debug, which checks DevInfo.debug on every call; i is an alias of info.
 */
package com.bytedance.sdk.pai.utils;

import android.util.Log;

import com.bytedance.sdk.pai.core.DevInfo;

/**
 * The SDK's log helper: debug lines only when the SDK runs in debug mode (DevInfo.debug),
 * info and error always. Tags are prefixed with "PAI_".
 */
public final class DebugLogger {
    private static final String PREFIX = "PAI_";

    private DebugLogger() {
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (DevInfo.debug) {
            // String.valueOf writes a null message as "null", since Log refuses a null message.
            Log.d(PREFIX + tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }
}
