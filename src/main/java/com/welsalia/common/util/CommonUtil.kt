/*
 * Answers false when no application context is held; otherwise a 600 dp smallest width counts as
 * large, and 599 does not.
 */
package com.welsalia.common.util

import util.AppContextHolder

/**
 * Device facts read from the running configuration.
 */
object CommonUtil {
    /** A tablet-sized screen: the smallest width is at least 600 dp. */
    @JvmStatic
    fun isLargeScreen(): Boolean {
        val context = AppContextHolder.appContext ?: return false
        return context.resources.configuration.smallestScreenWidthDp >= 600
    }
}
