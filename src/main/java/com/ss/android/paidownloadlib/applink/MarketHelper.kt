/*
 * Asks the package manager whether any installed app handles a market details link for a package,
 * and maps an online status code to a boolean.
 */
package com.ss.android.paidownloadlib.applink

import android.content.Intent
import android.net.Uri
import com.ss.android.paidownloadlib.addownload.AppContextHolder

/** Market look-ups of the download library. */
object MarketHelper {
    /** An app is on the market when an installed market app can show its details page. */
    @JvmStatic
    fun isAppOnMarket(packageName: String?): Boolean {
        // A null or empty package, or no library context, answers false without querying.
        if (packageName.isNullOrEmpty()) return false
        val context = AppContextHolder.getContext() ?: return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        return context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
    }

    /** The market's online status of the app (1: on sale). */
    @JvmStatic
    fun isOnline(onlineStatus: Int): Boolean = onlineStatus == 1
}
