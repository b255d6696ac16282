/*
 * Caches display density and screen size in static fields, filled when the class loads and
 * refreshed through updateMetrics. A value of -1 marks a field not yet read. Once all fields are
 * set, later calls keep the cached values and only swap width and height to match the current
 * orientation.
 */
package ad.tracking;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import appglobal.AppContextHolder;

/**
 * 屏幕信息
 */
public final class ScreenMetrics {

    public static int screenFlag = -1;

    public static float density = -1;
    public static int densityDpi = -1;
    public static float scaledDensity = -1;
    public static int screenWidth = -1;
    public static int screenHeight = -1;

    static {
        updateMetrics(AppContextHolder.INSTANCE.getContext());
    }

    public static void updateMetrics(Context context) {

        // A null argument falls back to the application context; with neither, nothing changes.
        if (context == null) {
            context = AppContextHolder.INSTANCE.getContext();
        }
        if (context == null) {
            return;
        }

        // Any field still below zero triggers a full reread of all five.
        if (density < 0 || densityDpi < 0 || scaledDensity < 0 || screenWidth < 0 || screenHeight < 0) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            density = displayMetrics.density;
            densityDpi = displayMetrics.densityDpi;
            scaledDensity = displayMetrics.scaledDensity;
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        }

        // Example: a cached 1080 x 2340 in landscape becomes 2340 x 1080, and turning back to
        // portrait swaps it again.
        if (context.getResources() != null && context.getResources().getConfiguration() != null) {
            if (context.getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_PORTRAIT) {
                // 确保接出来的数据，宽总是小于高的
                if (screenWidth > screenHeight) {
                    int width = screenWidth;
                    screenWidth = screenHeight;
                    screenHeight = width;
                }
            } else {
                // 确保接出来的数据，宽总是大于高的
                if (screenWidth < screenHeight) {
                    int width = screenWidth;
                    screenWidth = screenHeight;
                    screenHeight = width;
                }
            }
        }

    }
}
