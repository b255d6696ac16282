/*
 * Classifies a Uri as a market link in one of two ways: by its market scheme alone, or by a web
 * store page that names the app.
 */
package com.ss.android.paidownloadlib.applink

import android.net.Uri

/** Tells app-market links (market:// or a web store's details page) from other links. */
object MarketUrlChecker {
    private val STORE_HOSTS = setOf("play.google.com", "market.android.com")

    @JvmStatic
    fun isMarketUrl(uri: Uri?): Boolean {
        if (uri == null) return false
        if (uri.scheme == "market") return true
        // The scheme test is case-sensitive. A web link counts only when it is on one of the store
        // hosts and has a non-empty id parameter, so a store link with no id gives false.
        return (uri.scheme == "http" || uri.scheme == "https") && uri.host in STORE_HOSTS && !uri.getQueryParameter("id").isNullOrEmpty()
    }
}
