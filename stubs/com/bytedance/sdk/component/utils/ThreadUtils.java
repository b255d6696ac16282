// Stand-in for the Pangle ad SDK's express-ad web layer (com.bytedance.sdk.component), which can't be
// had here. Only the members WebViewPool calls.
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private static volatile Handler mainHandler;

    private ThreadUtils() {
    }

    /** A handler on the main looper, made once. */
    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (ThreadUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }
}
