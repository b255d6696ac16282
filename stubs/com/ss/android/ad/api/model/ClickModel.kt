// Stand-in for the ad API's ClickModel (the ad download API, which can't be had here): the click
// model the library's chain handlers (installed-app, resume, fallback) read. It is the same concept
// as the paidownloadad API's ClickModel, so it is one, plus the click's times.
package com.ss.android.ad.api.model

import com.ss.android.paidownload.api.b.a_2
import com.ss.android.paidownload.api.d.d
import com.ss.android.paidownloadad.api.download.AdDownloadModel
import org.json.JSONObject

class ClickModel(model: AdDownloadModel, controller: a_2) :
    com.ss.android.paidownloadad.api.model.ClickModel(model, controller), com.ss.android.adsdk.api.model.ClickModel {

    /** The ad's download model. */
    override val nativeDownloadModel: AdDownloadModel get() = model

    var resumeTime: Long = 0
    var downloadTime: Long = 0
    /** When a retention push for this download last went out. */
    var pushTime: Long = 0
    /** The user cancelled the install (a subjective cancel). */
    var isSubjectiveInstallCancel: Boolean = false
    /** The day (days since 1970) an unfinished / uninstalled push last went out for it. */
    var unfinishedPushDay: Long = 0
    var uninstalledPushDay: Long = 0
    /** A delayed unfinished / uninstalled check is pending for it. */
    var isUnfinishedDelayChecking: Boolean = false
    var isUninstalledDelayChecking: Boolean = false
    val name: String? get() = model.name
    override var isPauseRequested: Boolean = false
    override var pauseTime: Long = 0
    override var isPauseSkipped: Boolean = false
    override val event: com.ss.android.adsdk.api.model.ClickModel.ClickEvent? = null
    /** A paused download resumes by itself. */
    val isAutoResume: Boolean get() = extraInfo.optInt("auto_resume", 0) == 1
    /** How a pause click is handled (0: reserve only, 1: pause only, else queue the pause). */
    val pauseType: Int get() = model.pauseFlag
    /** The download waits in the reserved (queued) state. */
    private var reservedState: Boolean = false

    fun setIsReservedState(reserved: Boolean) { reservedState = reserved }

    /** The user paused the download (a subjective pause). */
    var isSubjectivePause: Boolean = false
    /** The task as the retention logs name it. */
    val taskDescription: String get() = "${model.id}/${model.name}/${model.packageName}"

    fun id(): Long = model.id

    fun downloadInfo(): AdDownloadModel = model

    /** The ad's links (app link, web page). */
    fun adLinkInfo(): d? = model.deepLink

    /** The click's extra JSON. */
    fun extraParams(): JSONObject = extraInfo

    /** The click is on an ad (the model's isAd). */
    val isAd: Boolean get() = model.isAd
    /** The ad's download model as the app-link opener reads it. */
    val downloadInfo: AdDownloadModel get() = model
    /** The model's extra as sent. */
    val extra: String? get() = model.extra
    /** The ad's optimised app opens are on ("open_opt_enabled" of the extra). */
    val isOpenOptEnabled: Boolean get() = extraInfo.optInt("open_opt_enabled", 0) == 1
    /** How the ad hands its click id to the app's bridge activity ("bridge_config" of the extra), null when it names none. */
    val bridgeConfig: BridgeConfig? get() = extraInfo.optJSONObject("bridge_config")?.let { BridgeConfig(it.optInt("mode", 0)) }
    /** The link-ad data of the click ("ad_link_info" of the extra), null for an ad of no link. */
    val adLinkInfo: com.ss.android.adsdk.api.info.AdLinkInfo? get() =
        extraInfo.optJSONObject("ad_link_info")?.let { com.ss.android.adsdk.api.info.AdLinkInfo(it.optInt("channel", 0)) }

    /** The bridge-activity mode (2: always hand the click id over). */
    class BridgeConfig(val mode: Int)

    /** The ad's web (landing) page, null when it has none. */
    fun webUrl(): String? = model.deepLink?.webUrl

    /** Where the click happened: 0 a feed card, 1 a detail page ("download_scene" of the extra). */
    val downloadScene: Int get() = extraInfo.optInt("download_scene", 0)
    /** The scene the ad was called from ("call_scene" of the extra). */
    val callScene: Int get() = extraInfo.optInt("call_scene", 0)
    /** When the click started its download, and the bytes the task had then. */
    var clickDownloadTime: Long = 0
    var clickDownloadSize: Long = 0
    /** The ad's extra JSON, and its parameters as the events copy them. */
    fun getExtraJson(): JSONObject = extraInfo
    fun getExtraParams(): JSONObject = extraInfo.optJSONObject("params") ?: JSONObject()
    /** The business the ad belongs to ("biz_info" of the extra), null when none. */
    val bizInfo: BizInfo? get() = extraInfo.optJSONObject("biz_info")?.let { BizInfo(it) }

    /** The key the click's download task is known under: the ad's id. */
    val taskKey: String get() = model.id.toString()
    /** The booking the ad's download belongs to ("order_id" of the extra), null for a plain ad. */
    val orderId: String? get() = extraInfo.optString("order_id").ifEmpty { null }
    /** When the order-download retention check began, and when its message / push was shown (0: not yet). */
    var retainCheckStartTime: Long = 0
    var showTimestamp: Long = 0
    var pushShowDayMills: Long = 0
    /** A delayed retention message check is pending. */
    var isMessageChecking: Boolean = false

    private var retainChecking = false
    private var lastRetainPushTime = 0L
    /** A delayed market retention check is pending. */
    fun isRetainChecking(): Boolean = retainChecking
    fun setRetainChecking(checking: Boolean) { retainChecking = checking }
    /** The day (days since 1970) the market retention push was last shown for this task, 0: never. */
    fun getLastRetainPushTime(): Long = lastRetainPushTime
    fun setLastRetainPushTime(day: Long) { lastRetainPushTime = day }

    class BizInfo(json: JSONObject) {
        val bizType: Int = json.optInt("biz_type", 0)
        val appStorePermit: Int = json.optInt("appstore_permit", 0)
        val downloadUniform: Int = json.optInt("download_uniform", 0)
    }
}
