/*
 * Tells statusbar.BarBuilder whether dark status bar icons can be drawn. It also holds the switch
 * that makes BarBuilder darken light bars when they cannot.
 */
package compat

import android.os.Build

/** Whether the system can draw dark status bar icons, and the fallback for systems that can't. */
object Logger2 {

    /** Set by [applyDarkFontFallback]: light status bars get a slight dark tint instead. */
    @JvmStatic
    var darkFontFallback = false
        /**
         * Only applyDarkFontFallback writes this flag, and nothing here sets it back to false.
         */
        private set

    /** Dark status bar icons exist from Android 6.0 (API 23) on. */
    @JvmStatic
    fun isDarkFontSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /** Has statusbar.BarBuilder tint light status bars, so the light icons stay legible. */
    @JvmStatic
    fun applyDarkFontFallback() {
        // This takes effect on the next BarBuilder.apply; windows that were already painted keep
        // their colour.
        darkFontFallback = true
    }
}
