// Stand-in for the ad API's ClickModel (the ad download API, which can't be had here): the click
// model the library's chain handlers (installed-app, resume, fallback) read. It is the same concept
// as the paidownloadad API's ClickModel, so it is one, plus the click's times and the engine's id
// of its task.
package com.ss.android.ad.api.model

import com.ss.android.paidownload.api.b.a_2
import com.ss.android.paidownloadad.api.download.AdDownloadModel

class ClickModel(model: AdDownloadModel, controller: a_2) :
    com.ss.android.paidownloadad.api.model.ClickModel(model, controller), com.ss.android.adsdk.api.model.ClickModel {

    /** The ad's download model. */
    override val nativeDownloadModel: AdDownloadModel get() = model

    /** The engine's id of the click's task, 0 before one starts. */
    var downloadId: Int = 0
    var resumeTime: Long = 0
    var downloadTime: Long = 0
    /** When a retention push for this download last went out. */
    var pushTime: Long = 0

    fun id(): Long = model.id

    fun downloadInfo(): AdDownloadModel = model

    fun getPackageName(): String? = model.packageName
}
