/*
 * Two independent window setups for an activity, each a no-op when the activity has no window.
 */
package ui

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/** Window setup for full-screen pages such as the splash. */
object ScreenUtils {

    /** Lets the page draw over the whole screen, into a notch's area too. */
    @JvmStatic
    fun setupWindow(activity: Activity) {
        val window = activity.window ?: return
        // The cutout mode field exists only from API 28, so older devices keep their default
        // cutout handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
        // ORs into the existing flags so earlier ones stay, and the two layout flags let content
        // extend beneath the status bar.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /** A transparent status bar over the page. */
    @JvmStatic
    fun setupStatusBar(activity: Activity) {
        val window = activity.window ?: return
        // statusBarColor only applies with the translucent flag cleared and the bar-background
        // flag set, so both steps come before the colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }
}
