// Stand-in for the adsdk ClickModel (the ad download API, which can't be had here): the adcore click
// plus the download model the quick-app and link openers take, and the pause state of the click.
package com.ss.android.adsdk.api.model

import com.ss.android.paidownload.api.model.DownloadInfo

interface ClickModel : com.ss.android.adcore.download.click.ClickModel {
    val nativeDownloadModel: DownloadInfo
    /** The user asked to pause the download. */
    var isPauseRequested: Boolean
    /** When the download was last paused. */
    var pauseTime: Long
    /** The click came from a list that pauses without asking (the download center). */
    var isPauseSkipped: Boolean
    /** Where the click came from, null when the host named nothing. */
    val event: ClickEvent?

    /** The source of a click ("download_center"...). */
    class ClickEvent(val tag: String?)
}
