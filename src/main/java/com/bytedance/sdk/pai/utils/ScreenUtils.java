// The PAI SDK's screen helper (com.bytedance.sdk.pai.utils.ScreenUtils): the display size in pixels, 0 without a context.
package com.bytedance.sdk.pai.utils;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /**
     * Pixels, not dp, from the display metrics of the given context's resources, so a
     * 1080-pixel-wide screen returns 1080 whatever its density.
     */
    public static int getScreenWidth(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().heightPixels;
    }
}
