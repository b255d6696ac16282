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
        val isInfoReady: Boolean = json.optString("developers_name").isNotEmpty() && json.optString("privacy_policy_url").isNotEmpty()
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
    val url: String? get() = model.downloadUrl
    val downloadUrl: String? get() = model.downloadUrl
    val id: Long get() = model.id
    /** The engine's id of the click's task, 0 before one starts. */
    var downloadId: Int = 0
    /** The key the host knows the ad's download events under: the ad's id. */
    val eventKey: String get() = model.id.toString()
    val appPackage: String? get() = model.packageName
    /** The ad's game id ("game_id" of the extra), null for an ad of no game. */
    val gameId: String? get() = extraJson.optString("game_id").ifEmpty { null }
    /** When the click's download last changed state (a pause), 0 until then. */
    var updateTime: Long = 0
    /** The download model as the queue's events carry it. */
    val nativeModel: JSONObject get() = JSONObject().put("id", model.id).put("package_name", model.packageName).put("download_url", model.downloadUrl).put("name", model.name)

    fun getPackageName(): String? = model.packageName
    /** The folder the APK goes to (the model's download path). */
    val savePath: String? get() = model.filePath
    /** The host handles the storage permission itself: the library asks for none. */
    var isSkipPermission: Boolean = false
    /** When the click's download was first created, 0 until then. */
    var createTime: Long = 0
    /** 1: an order (booked) download. */
    var orderType: Int = 0
}
