// Stand-in for the ad API's ClickModel (the ad download API, which can't be had here): the click
// model the library's chain handlers (installed-app, resume, fallback) read. It is the same concept
// as the paidownloadad API's ClickModel, so it is one, plus the click's times.
package com.ss.android.ad.api.model

import com.ss.android.paidownload.api.b.a_2
import com.ss.android.paidownload.api.d.d
import com.ss.android.paidownloadad.api.download.AdDownloadModel
import com.ss.android.paidownload.api.download.DownloadEventConfig
import com.ss.android.paidownload.api.model.ComplianceResult
import com.ss.android.paidownload.api.model.DownloadEventListener
import com.ss.android.paidownloadlib.addownload.compliance.ComplianceState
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

    /** The click's event config; by default the ad's extra says whether the compliance dialog shows. */
    var eventConfig: DownloadEventConfig = DownloadEventConfig { extraInfo.optBoolean("need_show_dialog", false) }

    constructor(model: AdDownloadModel, eventConfig: DownloadEventConfig, controller: a_2) : this(model, controller) {
        this.eventConfig = eventConfig
    }

    /** The ad's compliance data, read once. */
    val complianceResult: ComplianceResult by lazy { ComplianceResult(model.getComplianceData()) }
    /** The click's event config as the market openers read it: its type ("download_event_type" of the extra) and whether the ad has a market link. */
    val downloadEventListener: DownloadEventListener = object : DownloadEventListener {
        override fun getType(): Int = extraInfo.optInt("download_event_type", 0)
        override fun isAppLinkEnabled(): Boolean = controller.linkMode == 2
    }
    val downloadModel: AdDownloadModel get() = model
    val openUrl: String? get() = model.deepLink?.openUrl
    /** The key the compliance state of the click is kept under. */
    val key: String get() = eventKey
    /** The ad's market link: "market_link" of the extra, else the market URL the compliance server answered for the download. */
    val linkConfig: LinkConfig get() = LinkConfig(extraInfo.optString("market_link").ifEmpty { ComplianceState.getInstance().get(downloadUrl)?.marketUrl })
    /** The ad came straight from the ad server ("is_direct" of the extra). */
    val adExtra: AdExtra get() = AdExtra(extraInfo.optBoolean("is_direct", false))
    val modelType: Int get() = extraInfo.optInt("model_type", 0)
    /** The market-open state the generator records: when and how the market was opened, and how many market events went out. */
    var marketJumpTime: Long = 0
    var openStatus: Int = 0
    var timestamp: Long = 0
    var linkMode: Int = 0
    var jumpType: Int = 0
    var isMarketOpened: Boolean = false
    var marketEventCount: Int = 0
    private var startTimeMillis: Long = 0
    private var preOrderDone: Boolean = false

    /** When the market opened for the click, 0 until then. */
    fun startTime(): Long = startTimeMillis
    fun setStartTime(time: Long) { startTimeMillis = time }
    /** When the ad's app was booked ("order_time" of the extra), 0 when not. */
    fun orderTime(): Long = extraInfo.optLong("order_time", 0)
    fun isExternalCard(): Boolean = isExternalAd
    fun isPreOrderDone(): Boolean = preOrderDone
    fun setPreOrderDone(done: Boolean) { preOrderDone = done }

    class LinkConfig(val marketLink: String?)

    class AdExtra(val isDirect: Boolean)

    class BizInfo(json: JSONObject) {
        val bizType: Int = json.optInt("biz_type", 0)
        val appStorePermit: Int = json.optInt("appstore_permit", 0)
        val downloadUniform: Int = json.optInt("download_uniform", 0)
    }
}
