/*
 * Callback that reports, for each click, whether a link route intercepted it and with which code.
 */
package com.ss.android.paidownloadlib.applink

/** Told whether a link route took the click, with the route's code (see LinkHandler.handleLink). */
interface InterceptClickListener {
    fun onInterceptClick(intercepted: Boolean, code: Int)
}
