// Stand-in for the paidownload API's model.DownloadInfo (the ad download API, which can't be had
// here): the download model of an ad as the quick-app and link openers, the dispatcher and the
// compliance steps read it; the ad download model (AdDownloadModel) is one.
package com.ss.android.paidownload.api.model

import com.ss.android.paidownload.api.d.d

interface DownloadInfo {
    fun getId(): Long

    fun getDeepLink(): d?

    fun getDownloadUrl(): String?

    /** The same URL as getDownloadUrl(). */
    fun getUrl(): String? = getDownloadUrl()

    /** The same id as getId(). */
    fun getModelId(): Long = getId()

    /** The app's compliance data as the ad server sent it, null when none. */
    fun getComplianceData(): String?

    fun isComplianceEnabled(): Boolean

    fun getComplianceLevel(): Int

    val mimeType: String?

    val landingPageInfo: LandingPageInfo?

    /** The market app the ad's app is opened in, null until known. */
    val marketPackageName: String?

    fun isMarketEnabled(): Boolean
}
