/*
 * Holds the detail-page style as an integer, plus the host's choice of style as a mutable global.
 */
package com.ss.android.paidownloadlib.style

/** The style of the app-detail page the market shows after a compliance check. */
enum class DetailStyle(val value: Int) { DEFAULT(0), HALF_SCREEN(1) }

/** The detail style the host chose, null when it chose none (the request then names none). */
object DetailStyleProvider {
    /**
     * This stays null until the host sets it, and null means the request names no style.
     */
    var detailStyle: DetailStyle? = null
}
