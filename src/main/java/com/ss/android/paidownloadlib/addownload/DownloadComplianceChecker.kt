/*
 * Holds the compliance decisions for a download click: static checks in the companion, and the
 * click whose fallback an instance reports. The companion functions only read their arguments,
 * except fillPackageName, which writes the package name into the click's model. An instance is
 * built with the click, and onFallback sends "bdal_click_fallback" for it. After release the
 * instance holds no click, so a later onFallback sends nothing.
 */
package com.ss.android.paidownloadlib.addownload

import com.ss.android.paidownload.api.b.a_2
import com.ss.android.paidownload.api.download.DownloadEventConfig
import com.ss.android.paidownload.api.model.ComplianceItem
import com.ss.android.paidownload.api.model.ComplianceResult
import com.ss.android.paidownloadlib.addownload.compliance.ComplianceResponse
import com.ss.android.paidownloadad.api.model.ClickModel
import com.ss.android.paidownloadlib.event.DownloadEventManager

/**
 * The compliance checks of a download click (companion), and the per-click event handler the
 * chain info carries: it reports the click's fallback and lets go of the click when done.
 */
class DownloadComplianceChecker(private var clickModel: ClickModel?) {
    /**
     * collect keeps the listeners' order and drops nulls and other types. needCheckMarket also
     * needs a non-empty packageName. isCompliant needs status 0 and a non-empty app name, version
     * name and developer name, so a status-0 answer with no developerName fails.
     */
    companion object {
        /** The listeners of [type] among a click's listeners. */
        @JvmStatic
        fun <T> collect(type: Class<T>, listeners: Collection<Any?>): List<T> = listeners.filter { type.isInstance(it) }.map { type.cast(it)!! }

        /** Link mode 2 (the ad also has a market link) with a package to look up asks the market first. */
        @JvmStatic
        fun needCheckMarket(controller: a_2?, item: ComplianceItem?): Boolean =
            controller != null && controller.linkMode == 2 && !item?.packageName.isNullOrEmpty()

        /** Compliance type 2: the ad's app may be downloaded with no compliance request. */
        @JvmStatic
        fun canDownloadDirectly(event: DownloadEventConfig?, result: ComplianceResult?): Boolean = result?.complianceType == 2

        /** The compliance answer names the app's required elements (name, version, developer). */
        @JvmStatic
        fun isCompliant(response: ComplianceResponse): Boolean =
            response.status == 0 && response.appInfo.let { it != null && !it.appName.isNullOrEmpty() && !it.versionName.isNullOrEmpty() && !it.developerName.isNullOrEmpty() }

        /** Gives the click the package name the compliance answer found for it. */
        @JvmStatic
        fun fillPackageName(clickModel: ClickModel, packageName: String?) = clickModel.model.setPackageName(packageName)
    }

    /** The click ended in the fallback step. */
    fun onFallback() {
        // Does nothing once release has run, or when the checker was built with a null click.
        clickModel?.let { DownloadEventManager.getInstance().sendEvent("bdal_click_fallback", null, it) }
    }

    /** Lets go of the click. */
    fun release() {
        // Only this holder's reference is dropped; the click itself is not changed. The click can
        // then be collected even while the chain info still holds this checker.
        clickModel = null
    }
}
