/*
 * Sends a click toward a landing page and ends the chain there, since it never calls proceed. A
 * live preprocessor from the chain's listener reference handles the download info first. When
 * there is none, a DownloadEventListener found through DownloadServiceLocator is told about the
 * click instead. After either path, a landing intent is opened when the model has no web URL, and
 * "open_web" is tracked with the download id.
 */
package com.ss.android.paidownloadlib.addownload.chain.handler

import android.text.TextUtils
import com.ss.android.paidownload.api.ChainHandler
import com.ss.android.paidownload.api.listener.DownloadEventListener
import com.ss.android.paidownloadlib.addownload.AppLinkIntentHelper
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator
import com.ss.android.paidownloadlib.addownload.params.DownloadChain
import com.ss.android.paidownloadlib.event.DownloadEventManager
import com.ss.android.paidownloadlib.util.AppLinkLogger

/**
 * 落地页处理类
 */
class LandingPageHandler : ChainHandler {

    override fun getName(): String = "LANDING_PAGE"

    override fun handle(chain: ChainHandler.Chain, index: Int) {
        AppLinkLogger.logDebug(getName(), "onItemClick", "进入跳转落地页的逻辑")
        val chainInfo = chain.info()
        chainInfo as DownloadChain
        // Both a null reference and a reference with no target give null here, and both fall
        // through to the service-locator path.
        val downloadPreprocessor = chainInfo.adListenerRef?.get()
        val clickModel = chainInfo.ad
        if (downloadPreprocessor != null) {
            downloadPreprocessor.preprocess(clickModel.downloadInfo(),
                    clickModel.adLinkInfo(), clickModel.extraParams())
        } else {
            // If the locator also returns null, no listener is notified and the code goes straight
            // on to the URL check.
            val downloadEventListener = DownloadServiceLocator.locate(DownloadEventListener::class.java)
            if (downloadEventListener != null) {
                val downloadInfo = clickModel.downloadInfo()
                downloadInfo.let {
                    downloadEventListener.onDownloadClick(chain.context(), it,
                            clickModel.extraParams(), clickModel.adLinkInfo())
                }
            }
        }
        // TextUtils.isEmpty is true for a null URL as well as an empty one, so a missing URL also
        // opens the landing intent.
        if (TextUtils.isEmpty(clickModel.webUrl())) {
            AppLinkIntentHelper.openLandingIntent()
        }
        // Tracked on every path through this method, whichever listener branch ran before it.
        DownloadEventManager.getInstance().trackEvent("open_web", clickModel.downloadInfo().id)
    }
}
