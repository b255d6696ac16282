// Stand-in for the paidownloadad API's ClickModel (the ad download API, which can't be had here):
// one click on a download ad: the download model, the click's controller (the ad SDK's
// paidownload.api.b.a_2), the compliance data and the download status. appPkgInfo and appInfo come
// from the "app_info" object of the model's extra JSON when the ad server sends one.
package com.ss.android.paidownloadad.api.model

import com.ss.android.paidownload.api.b.a_2
import com.ss.android.paidownload.api.model.ComplianceItem
import com.ss.android.paidownloadad.api.download.AdDownloadModel
import org.json.JSONObject

open class ClickModel(val model: AdDownloadModel, val controller: a_2) {
    private val extraJson: JSONObject = try { JSONObject(model.extra ?: "{}") } catch (e: Exception) { JSONObject() }

    /** The compliance state of the app an ad offers. */
    class AppInfo(json: JSONObject) {
        /** The app's compliance data (privacy, permissions, developer...) must be shown first. */
        val isComplianceRequired: Boolean = json.optBoolean("compliance_required", false)
        /** The compliance data is complete. */
        val isInfoReady: Boolean = json.optString("developer_name").isNotEmpty() && json.optString("privacy_url").isNotEmpty()
        /** The page showing the compliance data. */
        val complianceUrl: String? = json.optString("compliance_url").ifEmpty { null }
    }

    /** The download status the ad SDK last saw (9/10: installed). */
    var status: Int = 0
    val downloadMode: Int get() = controller.downloadMode
    /** The click came from outside a landing page (a feed card). */
    var isExternalAd: Boolean = true
    /** The feed card already showed the app's compliance elements. */
    var isElementsDisclosed: Boolean = false
    /** The SDK shows the compliance popup itself for a feed card ("popup_enabled" of the extra). */
    var isPopupEnabled: Boolean = extraJson.optBoolean("popup_enabled", false)
    var isComplianceEnabled: Boolean = true
    val appPkgInfo: JSONObject? = extraJson.optJSONObject("app_info")
    var appName: String? = model.name
    val appInfo: AppInfo? = appPkgInfo?.let { AppInfo(it) }
    val extraInfo: JSONObject = extraJson
    val complianceItem: ComplianceItem = ComplianceItem(model.packageName)
}
