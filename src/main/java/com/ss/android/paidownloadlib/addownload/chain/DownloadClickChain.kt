/*
 * Runs a download click through ComplianceHandler, StartDownloadHandler and a landing step, and
 * returns the names of the steps reached. The landing step bridges two chain APIs. It rebuilds the
 * click as the other ClickModel type, wraps it in the landing chain's info, and records the click
 * for AppLinkIntentHelper.openLandingIntent. It then runs LandingPageHandler on its own.
 */
package com.ss.android.paidownloadlib.addownload.chain

import com.ss.android.paidownload.api.ChainHandler
import com.ss.android.paidownload.api.DownloadChainHandler
import com.ss.android.paidownloadlib.addownload.AppLinkIntentHelper
import com.ss.android.paidownloadlib.addownload.DownloadComplianceChecker
import com.ss.android.paidownloadlib.addownload.chain.handler.ComplianceHandler
import com.ss.android.paidownloadlib.addownload.chain.handler.LandingPageHandler
import com.ss.android.paidownloadlib.addownload.chain.handler.StartDownloadHandler
import com.ss.android.paidownloadlib.addownload.model.RealChainInfo
import com.ss.android.paidownloadlib.addownload.params.DownloadChain as LandingChainInfo
import com.ss.android.paidownloadlib.util.DownloadSettingUtils
import com.ss.android.paidownloadlib.util.DownloadStrategy
import com.ss.android.socialbase.paidownloader.config.DownloadConfig

/**
 * Starts the chain of one download click from the library's handlers: ComplianceHandler, then
 * StartDownloadHandler, and LandingPageHandler when a step jumps to "LANDING_PAGE".
 */
object DownloadClickChain {

    /** Runs the click; returns the names of the steps it went through. */
    @JvmStatic
    fun click(chainInfo: RealChainInfo): List<String> {
        // The list order is the step order, and start(0) begins at ComplianceHandler.
        val chain = DownloadChainHandler.Chain(listOf(ComplianceHandler(), StartDownloadHandler(), LandingStep()), chainInfo)
        chain.start(0)
        return chain.visited
    }

    /** Runs LandingPageHandler (a step of the library's other chain kind) over the click. */
    private class LandingStep : DownloadChainHandler {
        /**
         * This name is the one other steps jump to when the click goes to its landing page.
         */
        override fun getName(): String = "LANDING_PAGE"

        override fun process(chain: DownloadChainHandler.Chain, code: Int) {
            // The cast holds because click is the only place that builds this chain, and it always
            // passes a RealChainInfo.
            val info = chain.chainInfo as RealChainInfo
            val click = com.ss.android.ad.api.model.ClickModel(info.nativeDownloadModel.model, info.nativeDownloadModel.controller)
            // The engine task is passed only when it is a DownloadConfig. Its id is used, or 0
            // when there is no task. Each landing run gets a new DownloadComplianceChecker and the
            // NORMAL strategy.
            val landingInfo = LandingChainInfo(info.context, click, info.downloadInfo as? DownloadConfig, info.downloadInfo?.id ?: 0,
                false, info.clickType, null, null, DownloadSettingUtils.getDownloadSettings(info.nativeDownloadModel), emptyMap(),
                info.extras, DownloadComplianceChecker(info.nativeDownloadModel), DownloadStrategy.NORMAL, false, info.handleResult)
            // This is set before the landing chain runs, so that openLandingIntent opens this
            // click's market page and not an earlier one.
            AppLinkIntentHelper.setLandingClick(info.nativeDownloadModel)
            ChainHandler.Chain(info.context, listOf(LandingPageHandler()), landingInfo).proceed(0)
        }
    }
}
