/*
 * Forwards to VipChecker, so both always give the same answer.
 */
package com.welsalia.common.util

/**
 * User facts for pages; the paid state is the one [VipChecker] reads.
 */
object UserUtil {
    @JvmStatic
    fun isVip(): Boolean = VipChecker.isVip()
}
