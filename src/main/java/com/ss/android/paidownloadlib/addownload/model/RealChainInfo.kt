package com.ss.android.paidownloadlib.addownload.model

import android.content.Context
import com.ss.android.paidownloadad.api.model.ClickModel
import com.ss.android.paidownloadlib.addownload.chain.DownloadChain
import com.ss.android.socialbase.paidownloader.listener.DownloadListener
import com.ss.android.socialbase.paidownloader.model.DownloadInfo
import org.json.JSONObject

/**
 * The chain info the click handlers share: the click (DownloadChain), the context, whether the
 * click comes from an external card (a feed ad, not a landing page), the engine listener the
 * started task reports to, and the extras of the click.
 */
class RealChainInfo(
    val context: Context,
    nativeDownloadModel: ClickModel,
    clickType: Int,
    val isExternalCardScene: Boolean,
    downloadInfo: DownloadInfo?,
    val callback: DownloadListener,
    val extras: JSONObject = JSONObject()
) : DownloadChain(nativeDownloadModel, clickType, isExternalCardScene, downloadInfo) {
    /** The id of the task this click started, 0 until one starts. */
    var downloadId: Int = 0
}
