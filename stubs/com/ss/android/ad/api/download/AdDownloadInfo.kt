// Stand-in for the ad API's AdDownloadInfo (the ad download API, which can't be had here): the ad's
// download model as the library's dispatcher and compliance steps change it (its task key, the URL
// and page the compliance server hands back). The ad download model (AdDownloadModel) is one.
package com.ss.android.ad.api.download

import com.ss.android.paidownload.api.model.LandingPageInfo
import org.json.JSONObject

interface AdDownloadInfo {
    /** -1: the ad's download is not keyed by a task key. */
    val taskKeyMode: Int
    /** What the task key is made from, null when the ad names none. */
    val taskKeyInfo: JSONObject?
    var taskKey: String?
    var complianceUrl: String?
    var landingPageInfo: LandingPageInfo?
    var mimeType: String?
    var marketPackageName: String?

    fun setDownloadUrl(url: String?)
}
