/*
 * Records the screen size in pixels once, when the class loads, and converts dp to pixels. The
 * static block needs AppContextHolder.appContext set beforehand, or both sizes stay -1, and later
 * rotations never update them.
 */
package util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenSize {

    public static int screenWidth = -1;
    public static int screenHeight = -1;

    static {
        Context context = AppContextHolder.appContext;
        if (context != null) {
            DisplayMetrics metric = context.getResources().getDisplayMetrics();
            float density = metric.density;
            screenWidth = metric.widthPixels;
            screenHeight = metric.heightPixels;
            if (context.getResources() != null && context.getResources().getConfiguration() != null) {
                // Swaps so width is the shorter side in portrait and the longer side in any other
                // orientation. For example, metrics of 2400x1080 in portrait become 1080x2400.
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (screenWidth > screenHeight) {
                        int temp = screenWidth;
                        screenWidth = screenHeight;
                        screenHeight = temp;
                    }
                } else {
                    if (screenWidth < screenHeight) {
                        int temp = screenWidth;
                        screenWidth = screenHeight;
                        screenHeight = temp;
                    }
                }
            }
        }
    }

    public static int dpToPx(float dp) {
        // Uses the system resources, not appContext. Example: 10 dp at density 2.75 gives 27.5,
        // and adding 0.5 then truncating gives 28.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
