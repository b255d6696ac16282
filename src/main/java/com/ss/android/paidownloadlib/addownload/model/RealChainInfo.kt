/*
 * Carries one download-ad click through the click handlers. The constructor passes the click,
 * click type, external-card flag and engine record up to DownloadChain, and keeps the context,
 * engine listener and extras. Handlers record their decisions in isIgnoreClick and handleResult,
 * and add the click's listeners to listeners. The inner Helper reads this chain's click and
 * context to choose the APK folder and to report that the download started.
 */
package com.ss.android.paidownloadlib.addownload.model

import android.content.Context
import android.text.TextUtils
import com.ss.android.paidownloadad.api.model.ClickModel
import com.ss.android.paidownloadlib.addownload.chain.DownloadChain
import com.ss.android.paidownloadlib.event.DownloadEventManager
import com.ss.android.paidownloadlib.util.StorageUtils
import com.ss.android.socialbase.paidownloader.listener.DownloadListener
import com.ss.android.socialbase.paidownloader.model.DownloadInfo
import com.ss.android.socialbase.paidownloader.setting.DownloadSetting
import com.ss.android.socialbase.paidownloader.utils.DownloadPathUtils
import org.json.JSONObject
import java.lang.ref.WeakReference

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
    /** The host's download button, told of the click before the SDK's popup starts the download. */
    interface ButtonClickListener {
        fun handleClick(fromSdk: Boolean)
    }

    /** The click only refreshes the state: it starts no new download. */
    var isIgnoreClick: Boolean = false
    /** What the click handling answered (null: the click was not handled). */
    var handleResult: Boolean? = null
    /**
     * Held weakly so the chain never keeps the host's button alive; the referent may already be
     * gone when read.
     */
    var buttonClickListener: WeakReference<ButtonClickListener>? = null
    /** The click's own listeners (DownloadStatusListener and others). */
    val listeners: MutableList<Any?> = mutableListOf()
    /**
     * One Helper per chain, bound to this chain's click model and context.
     */
    val helper = Helper()

    /** The click's download bookkeeping. */
    inner class Helper {
        /**
         * The folder the APK goes to: the model's download path, else shared storage when
         * "enable_external_ttdownload" is on, else the engine's default folder.
         */
        fun getFileSavePath(settings: DownloadSetting): String {
            val model = nativeDownloadModel.model
            // The emptiness check just above guarantees filePath is non-null on this path, so the
            // !! does not throw.
            if (!TextUtils.isEmpty(model.filePath)) return model.filePath!!
            // Example: with no model path and the setting at 1, the shared-storage path is used if
            // StorageUtils returns one. A null there falls through to the default folder.
            if (settings.getInt("enable_external_ttdownload", 0) == 1) {
                StorageUtils.getExternalStoragePath()?.let { return it }
            }
            // The engine's default folder, or the app's private files folder when the engine
            // returns none.
            return DownloadPathUtils.getDefaultSavePath() ?: context.filesDir.absolutePath
        }

        /** The download of the click started: reported as "bdal_click_start_download". */
        fun onStartDownload() {
            // Sent with null extra JSON and the click model, once for each call.
            DownloadEventManager.getInstance().sendEvent("bdal_click_start_download", null, nativeDownloadModel)
        }
    }
}
