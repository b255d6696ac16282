/*
 * One eagerly created instance carries e. dpToPx is static and reads the system resources'
 * density, so it needs no Context.
 */
package util;

import android.util.Log;

/**
 * The monitor's log (app.monitor.MonitorSampling): e writes a line to the Android log under the
 * tag "Monitor".
 */
public final class DisplayUtil {
    private static final DisplayUtil INSTANCE = new DisplayUtil();

    private DisplayUtil() {
    }

    public static DisplayUtil getInstance() {
        return INSTANCE;
    }

    /** dp to pixels on this device's screen (the bot chat rows size their images with it). */
    public static int dpToPx(float dp) {
        // Rounds to the nearest pixel: 1.5 dp at density 2.75 is 4.125, which gives 4.
        return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    public void e(String message) {
        // String.valueOf turns a null message into the text "null".
        Log.e("Monitor", String.valueOf(message));
    }
}
