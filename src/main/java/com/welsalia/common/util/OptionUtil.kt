/*
 * Reads the new_user_offer switch, off until AppOptions has loaded it.
 */
package com.welsalia.common.util

/**
 * The new-user offer badge option (server switch "new_user_offer").
 */
object OptionUtil {
    @JvmStatic
    fun isEnabled(): Boolean = AppOptions.isOn(AppOptions.KEY_NEW_USER_OFFER)
}
