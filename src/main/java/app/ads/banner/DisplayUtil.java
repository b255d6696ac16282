/*
 * Rounds UiUtils.dpToPx to whole pixels for banner sizes, so a result of 10.5 px becomes 11.
 */
package app.ads.banner;

import android.content.Context;

import app.drawable.UiUtils;

/** Whole-pixel sizes for the banner layout. */
final class DisplayUtil {
    private DisplayUtil() {
    }

    /** {@code dp} in pixels for the screen's density, rounded to the nearest pixel. */
    static int dp(Context context, float dp) {
        return Math.round(UiUtils.dpToPx(context, dp));
    }
}
