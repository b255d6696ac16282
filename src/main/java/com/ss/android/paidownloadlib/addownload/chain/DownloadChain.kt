package com.ss.android.paidownloadlib.addownload.chain

import android.os.Handler
import android.os.Looper
import com.ss.android.paidownloadad.api.model.ClickModel
import com.ss.android.socialbase.paidownloader.model.DownloadInfo

/**
 * One download click as the business helpers read it: the click model, the kind of click (1 item,
 * 2 button), whether it came from outside a landing page, the engine's task for the URL (null when
 * none exists) and the handler the start message goes to.
 */
open class DownloadChain(
    val nativeDownloadModel: ClickModel,
    val clickType: Int,
    val isNotLandingPage: Boolean,
    val downloadInfo: DownloadInfo?,
    val handler: Handler = Handler(Looper.getMainLooper())
)
