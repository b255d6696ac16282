/*
 * Looks the platform dimension up by name at run time, so an absent id (0) and a zero size both
 * fall through to the dp fallback.
 */
package statusbar

import android.content.Context
import kotlin.math.roundToInt

/** The status bar's height in pixels, from the system's `status_bar_height` (25 dp if it has none). */
class StatusBarHeight(context: Context) {

    val height: Int = run {
        val resources = context.resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val size = if (id > 0) resources.getDimensionPixelSize(id) else 0
        // For example, density 2.75 gives 68.75, which rounds to 69 px.
        if (size > 0) size else (25 * resources.displayMetrics.density).roundToInt()
    }
}
