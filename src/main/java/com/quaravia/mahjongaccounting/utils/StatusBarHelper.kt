/*
 * Computes a top inset for notched screens and styles the status bar through BarBuilder.
 * getNotchHeight asks NotchUtils whether a notch exists, uses notchInset's value when it is
 * positive, and otherwise falls back to the status bar height. notchInset reads the display cutout
 * on API 28+ and probes several vendor hints below that level. The two apply methods set the same
 * colour and alpha on a BarBuilder config and then call apply(). They differ in fitsSystem and in
 * the dark font fallback step.
 */
package com.quaravia.mahjongaccounting.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.quaravia.mahjongaccounting.R
import compat.Logger2
import statusbar.BarBuilder
import statusbar.NotchUtils
import statusbar.StatusBarHeight

object StatusBarHelper {

    /**
     * Returns 0 for a non-Activity context or when any step throws. A failing notch check counts
     * as no notch.
     */
    fun getNotchHeight(context: Context): Int {
        if (context is Activity) {
            try {
                val hasNotch = try {
                    NotchUtils.hasNotch(context)
                } catch (e: Exception) {
                    e.toString()
                    false
                }
                if (hasNotch) {
                    val inset = notchInset(context)
                    if (inset > 0) return inset
                }
                return StatusBarHeight(context).height
            } catch (e: Exception) {
                e.toString()
            }
        }
        return 0
    }

    /**
     * Cutout inset on API 28+, otherwise vendor-specific notch sizes.
     */
    private fun notchInset(activity: Activity): Int {
        return try {
            if (!NotchUtils.hasNotch(activity)) return 0

            val statusBarHeight = StatusBarHeight(activity)
            val cutout = NotchUtils.getCutout(activity)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && cutout != null) {
                // In portrait the top inset is used. In landscape the cutout sits on a side, so
                // the left inset is used unless it is 0, and then the right one.
                if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    cutout.safeInsetTop
                } else {
                    if (cutout.safeInsetLeft == 0) {
                        cutout.safeInsetRight
                    } else {
                        cutout.safeInsetLeft
                    }
                }
            } else {
                // Below API 28 each matching check overwrites result, so the last matching hint
                // wins.
                var result = 0
                if (NotchUtils.hasDimenNotch(activity)) {
                    val resourceId = activity.resources.getIdentifier("notch_height", "dimen", "android")
                    if (resourceId > 0) {
                        result = activity.resources.getDimensionPixelSize(resourceId)
                    }
                }
                if (NotchUtils.isHuaweiNotch(activity)) {
                    var huaweiInfo = intArrayOf(0, 0)
                    try {
                        val clazz = activity.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
                        val method = clazz.getMethod("getNotchSize")
                        // If the reflective lookup fails, the array stays {0, 0} and result
                        // becomes 0, even when a dimen value was found earlier.
                        huaweiInfo = method.invoke(clazz) as IntArray
                    } catch (_: Exception) {
                    }
                    result = huaweiInfo[1]
                }
                if (NotchUtils.isSpecialNotch(activity)) {
                    // Example: 32 dp at density 3 gives 96 px. With a 72 px status bar the result
                    // stays 96; with a 110 px bar it becomes 110.
                    result = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 32f, activity.resources.displayMetrics
                    ).toInt()
                    if (result < statusBarHeight.height) {
                        result = statusBarHeight.height
                    }
                }
                val isSupport = try {
                    activity.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
                } catch (_: Exception) {
                    false
                }
                if (isSupport) {
                    // Takes the larger of 80 and the status bar height; for example, a 63 px bar
                    // gives 80.
                    result = if (80 < statusBarHeight.height) statusBarHeight.height else 80
                }
                result
            }
        } catch (e: Exception) {
            e.toString()
            0
        }
    }

    fun applyActivityStatusBar(activity: Activity) {
        BarBuilder.of(activity).let { barBuilder ->
            barBuilder.config.fitsSystem = true
            // The alpha condition below is checked only after this fallback call.
            if (!Logger2.isDarkFontSupported()) {
                Logger2.applyDarkFontFallback()
            }
            barBuilder.config.statusBarColor = (ContextCompat.getColor(barBuilder.context, R.color.bg_main))
            barBuilder.config.colorEnabled = true
            // Alpha is 0 when dark font is supported or on API 26+, and 0.2 otherwise.
            barBuilder.config.statusBarAlpha = if (Logger2.isDarkFontSupported() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                0.0f
            } else {
                0.2f
            }
            barBuilder.apply()
        }
    }

    fun applyFragmentStatusBar(activity: FragmentActivity) {
        BarBuilder.of(activity).let { barBuilder ->
            barBuilder.config.fitsSystem = false
            barBuilder.config.statusBarColor = (ContextCompat.getColor(barBuilder.context, R.color.bg_main))
            barBuilder.config.colorEnabled = true
            barBuilder.config.statusBarAlpha = if (Logger2.isDarkFontSupported() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                0.0f
            } else {
                0.2f
            }
            barBuilder.apply()
        }
    }
}
