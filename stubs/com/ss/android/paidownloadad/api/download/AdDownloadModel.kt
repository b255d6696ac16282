// Stand-in for the paidownloadad API's AdDownloadModel (the ad download API, which can't be had
// here): the download model of one ad APK as the download chain reads it. It wraps the ad SDK's
// download model (paidownload.api.b.c, the same concept under its obfuscated name) and adds the
// download options the chain reads, with the SDK's defaults.
package com.ss.android.paidownloadad.api.download

import com.ss.android.paidownload.api.b.c
import com.ss.android.paidownload.api.d.d
import com.ss.android.paidownloadlib.addownload.compliance.ComplianceState
import org.json.JSONObject

class AdDownloadModel(val source: c) : c, com.ss.android.paidownload.api.model.DownloadInfo, com.ss.android.paidownload.api.model.DownloadModel,
    com.ss.android.ad.api.download.AdDownloadInfo {
    private val extraJson: JSONObject = try { JSONObject(source.extra ?: "{}") } catch (e: Exception) { JSONObject() }
    /** The URL the compliance server swapped in, null while the ad's own one holds. */
    private var replacedUrl: String? = null

    override fun getId(): Long = source.id
    override fun getDownloadUrl(): String? = replacedUrl ?: source.downloadUrl
    override fun setDownloadUrl(url: String?) { replacedUrl = url }
    /** The package the compliance server named for an ad that had none. */
    private var filledPackageName: String? = null
    override fun getPackageName(): String? = source.packageName ?: filledPackageName
    fun setPackageName(packageName: String?) { filledPackageName = packageName }
    override fun getName(): String? = source.name
    override fun getAppIcon(): String? = source.appIcon
    override fun getDeepLink(): d? = source.deepLink
    override fun getExtra(): String? = source.extra

    var logExtra: String? = null
    /** The click state the library last set (4: handled as a link-ad click). */
    var clickStatus: Int = 0
    var isAd: Boolean = true
    var downloadType: Int = 0
    var downloadMode: Int = 0
    var isHidden: Boolean = false
    var isRetainPush: Boolean = false
    var orderFlag: Int = 0
    var title: String? = null
    var headers: MutableMap<String?, String?>? = null
    var isShowNotification: Boolean = true
    /** The folder the APK is saved to; the chain fills it when empty. */
    var filePath: String? = null
    var isOnlyWifi: Boolean = false
    var md5: String? = null
    var expectFileLength: Long = 0
    var isNeedIndependentProcess: Boolean = false
    var isAutoInstall: Boolean = true
    var isShowProcessNotification: Boolean = false
    val iconUrl: String? get() = source.appIcon
    var isAcquireWakeLock: Boolean = false
    var executorGroup: Int = 0
    override var mimeType: String? = extraJson.optString("mime_type").ifEmpty { null }
    override val taskKeyMode: Int = extraJson.optInt("task_key_mode", -1)
    override val taskKeyInfo: JSONObject? = extraJson.optJSONObject("task_key_info")
    override var taskKey: String? = null
    override var complianceUrl: String? = null
    override var landingPageInfo: com.ss.android.paidownload.api.model.LandingPageInfo? = null
    /** The app's package on the market: the extra's "market_package_name", else the one the compliance server answered for the download. */
    override var marketPackageName: String? = extraJson.optString("market_package_name").ifEmpty { null }
        get() = field ?: ComplianceState.getInstance().get(downloadUrl)?.packageName
    override fun getComplianceData(): String? = extraJson.optJSONObject("compliance_data")?.toString()
    override fun isComplianceEnabled(): Boolean = extraJson.optBoolean("compliance_enabled", false)
    override fun getComplianceLevel(): Int = extraJson.optInt("compliance_level", 0)
    /** The ad may be opened in an app market ("market_enabled" of the extra). */
    override fun isMarketEnabled(): Boolean = extraJson.optBoolean("market_enabled", false)
    var isSegmentPlay: Boolean = false
    var backupUrl: String? = null
    var downloadScene: String = ""
    var isNotificationHidden: Boolean = false

    /** A click on the running download may pause it. */
    var isPauseEnabled: Boolean = true
    /** How pausing works for the ad (see ad.api ClickModel.pauseType). */
    var pauseFlag: Int = 0
    /** The download may go to shared storage. */
    var isExternalStorage: Boolean = false
    /** When the download started. */
    private var startTime: Long = 0

    fun setDownloadPath(path: String?) { filePath = path }

    fun setStartTime(time: Long) { startTime = time }

    /** The app's name as the model names it. */
    fun modelName(): String? = source.name
}
