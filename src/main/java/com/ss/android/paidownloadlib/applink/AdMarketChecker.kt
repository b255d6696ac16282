/*
 * Checks whether a click can be tested at all, then asks MarketHelper on ThreadHelper's executor
 * whether a market app can show the clicked package.
 */
package com.ss.android.paidownloadlib.applink

import com.ss.android.adcore.download.click.ClickModel
import com.ss.android.paidownloadlib.ThreadHelper
import com.ss.android.paidownloadlib.addownload.AppContextHolder

/** Checks whether an app market on the device can show the clicked ad's app. */
object AdMarketChecker {
    /** A click can be checked when it names a package and the library has a context. */
    @JvmStatic
    fun isEligible(click: ClickModel): Boolean =
        !click.model.getPackageName().isNullOrEmpty() && AppContextHolder.getContext() != null

    /** Looks the package up among the market apps off the caller's thread and answers [callback]. */
    @JvmStatic
    fun check(click: ClickModel, callback: ResultCallback) {
        // Read on the caller's thread before the task is queued; the callback is then invoked from
        // the task ThreadHelper runs, not on the caller's thread.
        val packageName = click.model.getPackageName()
        ThreadHelper.getInstance().execute(Runnable { callback.onResult(MarketHelper.isAppOnMarket(packageName)) })
    }
}
