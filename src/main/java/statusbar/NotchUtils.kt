/*
 * Detects a display notch. It checks the platform cutout on API 28 and later, a system
 * notch_height dimension, and Huawei, Vivo and Xiaomi hints read through reflection. Each check
 * that fails or is unavailable counts as no notch.
 */
package statusbar

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.DisplayCutout

/** Whether the screen has a notch (a display cutout), by the platform or by vendor hints. */
object NotchUtils {

    /** Any notch: the platform's cutout (API 28+) or a vendor's sign of one. */
    @JvmStatic
    fun hasNotch(activity: Activity): Boolean =
        getCutout(activity) != null || hasDimenNotch(activity) || isHuaweiNotch(activity) ||
            isSpecialNotch(activity)

    /** The window's display cutout on API 28+, once the window is attached; else null. */
    @JvmStatic
    fun getCutout(activity: Activity): DisplayCutout? {
        // Before API 28 there is no cutout API, so this gives null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return null
        // Before the decor view is attached, rootWindowInsets is null and so is the result.
        // Calling this too early in the lifecycle misses the notch.
        return activity.window?.decorView?.rootWindowInsets?.displayCutout
    }

    /** The system declares a positive `notch_height` dimension. */
    @JvmStatic
    fun hasDimenNotch(context: Context): Boolean {
        val resources = context.resources
        // getIdentifier gives 0 when the dimension does not exist.
        val id = resources.getIdentifier("notch_height", "dimen", "android")
        return id > 0 && resources.getDimensionPixelSize(id) > 0
    }

    /** Huawei's HwNotchSizeUtil says the screen has a notch. */
    @JvmStatic
    fun isHuaweiNotch(context: Context): Boolean = try {
        // On devices without this class, loading it throws, and the catch turns that into false.
        val util = context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
        // The method is static, so the class passed as the receiver is ignored.
        util.getMethod("hasNotchInScreen").invoke(util) as Boolean
    } catch (e: Exception) {
        false
    }

    /** Vivo's FtFeature (notch feature 0x20) or Xiaomi's `ro.miui.notch` says the screen has one. */
    @JvmStatic
    fun isSpecialNotch(context: Context): Boolean {
        val vivo = try {
            val feature = context.classLoader.loadClass("android.util.FtFeature")
            feature.getMethod("isFeatureSupport", Int::class.javaPrimitiveType).invoke(feature, 0x20) as Boolean
        } catch (e: Exception) {
            false
        }
        // If the Vivo check succeeds, the Xiaomi property is never read.
        if (vivo) return true
        return try {
            val properties = context.classLoader.loadClass("android.os.SystemProperties")
            // The property is read with a default of 0. Only the value 1 counts as a notch.
            properties.getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
                .invoke(properties, "ro.miui.notch", 0) == 1
        } catch (e: Exception) {
            false
        }
    }
}
