// Stand-in for the paidownload API's MarketUriFactory (the ad download API, which can't be had here).
package com.ss.android.paidownload.api.market

import android.net.Uri

object MarketUriFactory {
    /** The generic market detail page of the app [packageName]. */
    @JvmStatic
    fun createDetailUri(packageName: String?): Uri = Uri.parse("market://details?id=$packageName")
}
