/*
 * Builds one systemUiVisibility value from the caller's choices and sets it on the window's decor
 * view in a single call. applyFallback adds layout and icon flags on top of the hide flags from
 * baseFlags; resetStatusBar sets the hide flags alone, which removes those extras.
 */
package app.ui.statusbar;

import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The platform way of laying out the bars (system UI visibility flags), used on every ROM that has
 * no vendor flag for dark status bar icons, or on top of it.
 */
public final class StatusBarFallback {

    private StatusBarFallback() {
    }

    /**
     * Sets the flags: content under the status bar when {@code fullscreen}, dark status bar icons
     * when {@code darkFont} (Android 6.0 and up), and the bars hidden when asked.
     */
    public static void applyFallback(AppCompatActivity activity, boolean hideStatusBar, boolean hideNavigationBar,
                                     boolean fullscreen, boolean darkFont) {
        int flags = baseFlags(hideStatusBar, hideNavigationBar);
        if (fullscreen) {
            // LAYOUT_STABLE keeps the insets steady while the bars show or hide, and
            // LAYOUT_FULLSCREEN draws content under the status bar.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        // LIGHT_STATUS_BAR exists only from API 23, so below that dark icons are not asked for.
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // setSystemUiVisibility replaces the whole flag set, so flags set elsewhere are cleared
        // unless repeated here.
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /** Clears the platform flags (dark icons, layout under the bars), keeping only the hides asked for. */
    public static void resetStatusBar(AppCompatActivity activity, boolean hideStatusBar, boolean hideNavigationBar) {
        activity.getWindow().getDecorView().setSystemUiVisibility(baseFlags(hideStatusBar, hideNavigationBar));
    }

    private static int baseFlags(boolean hideStatusBar, boolean hideNavigationBar) {
        // VISIBLE is 0, so the value starts with nothing hidden.
        int flags = View.SYSTEM_UI_FLAG_VISIBLE;
        if (hideStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (hideNavigationBar) {
            // With IMMERSIVE_STICKY a swipe shows the navigation bar only for a while; it hides
            // again instead of staying after a touch.
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        return flags;
    }
}
