package com.welsalia.common.util

/**
 * Ad options (e.g. "splash_ad") from the server's switches.
 */
object AdOptionUtil {
    /** True when the option is on and the user is not paid: paid users see no ads. */
    @JvmStatic
    fun isAdEnabled(key: String): Boolean = AppOptions.isOn(key) && !VipChecker.isVip()
}
