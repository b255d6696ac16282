// Stand-in for the adcore ClickModel (the ad download API, which can't be had here): a click on a
// download ad as the library's openers see it: its download model. The paidownloadad ClickModel's
// model is that.
package com.ss.android.adcore.download.click

import com.ss.android.paidownloadad.api.download.AdDownloadModel

interface ClickModel {
    val model: AdDownloadModel
}
