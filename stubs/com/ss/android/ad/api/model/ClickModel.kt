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

    /** The ad's web (landing) page, null when it has none. */
    fun webUrl(): String? = model.deepLink?.webUrl
}
