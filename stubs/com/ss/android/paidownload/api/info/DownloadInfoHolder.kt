// Stand-in for the paidownload API's DownloadInfoHolder (the ad download API, which can't be had
// here): what a state listener is told of a download: the engine's task and the click.
package com.ss.android.paidownload.api.info

import com.ss.android.ad.api.model.ClickModel
import com.ss.android.socialbase.paidownloader.model.DownloadConfig

class DownloadInfoHolder {
    var config: DownloadConfig? = null
    var clickModel: ClickModel? = null
}
