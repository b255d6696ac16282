package appinfo

import android.content.res.Resources
import kotlin.math.roundToInt

/** Screen measures of the device. */
object AppInfo {

    /** [dp] in pixels at the screen's density. */
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
