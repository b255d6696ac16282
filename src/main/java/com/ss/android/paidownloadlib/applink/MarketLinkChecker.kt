/*
 * Answers whether a link string or Uri points to an app market, and leaves the actual test to
 * MarketUrlChecker.
 */
package com.ss.android.paidownloadlib.applink

import android.net.Uri

/** Tells market links (market:// and the app stores' web pages) from other links. */
object MarketLinkChecker {
    /**
     * A null Uri gives false. check() returns false for a null or empty string before it tries to
     * parse it.
     */
    @JvmStatic
    fun isMarketUri(uri: Uri?): Boolean = MarketUrlChecker.isMarketUrl(uri)

    /** The ad's market link is a usable market link. */
    @JvmStatic
    fun check(marketLink: String?): Boolean = !marketLink.isNullOrEmpty() && isMarketUri(Uri.parse(marketLink))
}
