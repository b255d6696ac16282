/*
 * Paints an activity's status bar from a Config. apply sets the window's bar colour, picks light
 * or dark icons, and optionally pads the content below the bar. When dark icons are not available,
 * a light bar can be tinted so the light icons stay readable, which compat.Logger2 controls. apply
 * can be called again with a changed config; the padding it added earlier is remembered on the
 * content view and replaced, not added to again.
 */
package statusbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.graphics.ColorUtils
import compat.Logger2

/**
 * Paints an activity's status bar: set [config], then [apply].
 *
 *     BarBuilder.of(activity).apply { config.statusBarColor = color; config.fitsSystem = true }.apply()
 */
class BarBuilder private constructor(private val activity: Activity) {

    /** The settings [apply] uses. */
    class Config {
        /** Keep the content below the status bar (else it is drawn under it). */
        var fitsSystem = false

        /** The status bar's colour, used when [colorEnabled]; transparent otherwise. */
        var statusBarColor = Color.TRANSPARENT
        /**
         * When this is false, statusBarColor is ignored and the bar is made transparent.
         */
        var colorEnabled = false

        /** How much black is blended over the colour (0 none, 1 black), to keep light icons legible. */
        var statusBarAlpha = 0f
    }

    /**
     * This config is read only when apply runs; changing it later has no effect until the next
     * apply.
     */
    val config = Config()

    /**
     * This is the activity, exposed as a Context.
     */
    val context: Context get() = activity

    /** Applies [config] to the activity's window and content. */
    fun apply() {
        // An activity without a window is left unchanged.
        val window = activity.window ?: return
        // Clearing the translucent flag and asking to draw the system bar background makes
        // window.statusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        val base = if (config.colorEnabled) config.statusBarColor else Color.TRANSPARENT
        // An alpha outside 0 to 1 is clamped, so 1.5 acts as 1, which is full black.
        var alpha = config.statusBarAlpha.coerceIn(0f, 1f)
        // A light bar (or a transparent one over the app's light pages) needs dark icons; without
        // them (and with the fallback on) it is darkened a bit.
        val light = Color.alpha(base) == 0 || ColorUtils.calculateLuminance(base) > 0.5
        // Dark icons are used only for a light bar and only on API 23 or later.
        val darkIcons = light && Logger2.isDarkFontSupported()
        // For example, a white bar on API 21 with the fallback on and alpha 0 gets 0.2, so 20%
        // black is blended in. An alpha the caller set above 0 is kept as it is.
        if (light && !darkIcons && Logger2.darkFontFallback && alpha == 0f) alpha = 0.2f
        window.statusBarColor = ColorUtils.blendARGB(base, Color.BLACK, alpha)

        val decor = window.decorView
        // The layout flags let the content draw under the status bar. That is why the padding step
        // below exists.
        var flags = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light-status-bar flag only exists from API 23, so older systems keep their icons
            // unchanged.
            flags = if (darkIcons) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        decor.systemUiVisibility = flags

        // The content is drawn from the top of the screen; fitting pads it below the status bar.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) ?: return
        // The tag holds the padding that an earlier apply added. For example, a first apply with
        // fitsSystem adds 72 px (0 to 72). A later apply without it removes them (72 to 0).
        // Repeated calls never stack the padding.
        val added = content.getTag(PADDING_TAG) as? Int ?: 0
        val wanted = if (config.fitsSystem) StatusBarHeight(activity).height else 0
        if (added != wanted) {
            content.setPadding(
                content.paddingLeft,
                content.paddingTop - added + wanted,
                content.paddingRight,
                content.paddingBottom
            )
            content.setTag(PADDING_TAG, wanted)
        }
    }

    companion object {
        /**
         * The key has its top byte set, because View.setTag(int, Object) rejects keys that do not
         * look like application resource ids.
         */
        private val PADDING_TAG = "statusbar.BarBuilder.padding".hashCode() or 0x7e000000

        @JvmStatic
        fun of(activity: Activity): BarBuilder = BarBuilder(activity)
    }
}
