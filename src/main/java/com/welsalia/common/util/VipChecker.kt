/*
 * Nothing is cached: each call reads the user from UserSession again, and without an application
 * context it answers false.
 */
package com.welsalia.common.util

import session.UserSession
import util.AppContextHolder

/**
 * The paid (VIP) state of the stored user.
 */
object VipChecker {
    /** True only for a stored user whose paid state is set; nobody signed in is not paid. */
    @JvmStatic
    fun isVip(): Boolean {
        val context = AppContextHolder.appContext ?: return false
        return UserSession.getUser(context)?.mStatus == true
    }
}
