// Stand-in for the paidownloadad API's AdDownloadModel (the ad download API, which can't be had
// here): the download model of one ad APK as the download chain reads it. It wraps the ad SDK's
// download model (paidownload.api.b.c, the same concept under its obfuscated name) and adds the
// download options the chain reads, with the SDK's defaults.
package com.ss.android.paidownloadad.api.download

import com.ss.android.paidownload.api.b.c
import com.ss.android.paidownload.api.d.d

class AdDownloadModel(val source: c) : c, com.ss.android.paidownload.api.model.DownloadInfo, com.ss.android.paidownload.api.model.DownloadModel {
    override fun getId(): Long = source.id
    override fun getDownloadUrl(): String? = source.downloadUrl
    override fun getPackageName(): String? = source.packageName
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
    var mimeType: String? = null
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
