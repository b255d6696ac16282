// Stand-in for the adsdk ClickModel (the ad download API, which can't be had here): the adcore click
// plus the download model the quick-app and link openers take.
package com.ss.android.adsdk.api.model

import com.ss.android.paidownload.api.model.DownloadInfo

interface ClickModel : com.ss.android.adcore.download.click.ClickModel {
    val nativeDownloadModel: DownloadInfo
}
