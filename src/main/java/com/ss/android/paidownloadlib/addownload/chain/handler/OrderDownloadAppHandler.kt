/*
 * Handles pre-order clicks once DownloadBusinessTool.needNotifyDownload accepts the chain;
 * otherwise the chain proceeds. An ad that is already in install status, or that has a non-zero
 * orderTime, also proceeds. For forced chains, click settings choose between a landing-page jump
 * and PreOrderDispatcher.dispatch. Non-forced chains dispatch unless compliance info should be
 * requested first. None of the handled branches calls proceed, so the chain ends in each of them.
 */
package com.ss.android.paidownloadlib.addownload.chain.handler

import com.ss.android.paidownload.api.ChainHandler
import com.ss.android.paidownloadlib.DownloadDispatcher
import com.ss.android.paidownloadlib.PreOrderDispatcher
import com.ss.android.paidownloadlib.addownload.business.DownloadBusinessTool
import com.ss.android.paidownloadlib.addownload.compliance.AdLpComplianceManager
import com.ss.android.paidownloadlib.addownload.params.DownloadChain
import com.ss.android.paidownloadlib.event.DownloadEventManager
import com.ss.android.paidownloadlib.util.AppLinkLogger
import com.ss.android.paidownloadlib.util.AppLinkSettings

/**
 * 预约逻辑的处理中心
 */
class OrderDownloadAppHandler : ChainHandler {

    override fun getName(): String = "ORDER_DOWNLOAD_APP"

    override fun handle(chain: ChainHandler.Chain, index: Int) {
        val chainInfo = chain.info()
        chainInfo as DownloadChain
        if (DownloadBusinessTool.needNotifyDownload(chainInfo)) {
            AppLinkLogger.logDebug(getName(), "doProcess", "进入SDK内部的预约下载广告入口")
            // Either condition sends the chain on through proceed, and the return skips all
            // pre-order branches below.
            if (DownloadBusinessTool.isInstallStatus(chainInfo.ad) || chainInfo.ad.orderTime() != 0L) {
                chain.proceed(index)
                return
            }
            if (chainInfo.isForced) {
                AppLinkLogger.logDebug(getName(), "doProcess", "在外卡场景尝试预约")
                // The landing-page jump wins only when "change_order_feed_to_lp" equals exactly 1;
                // it is checked before the other rules.
                if (AppLinkSettings.forClick(chainInfo.ad).optInt("change_order_feed_to_lp") == 1) {
                    AppLinkLogger.logDebug(getName(), "doProcess", "开启强转落地页开关，跳落地页")
                    // The event is recorded with the ad id and downloadId before each landing-page
                    // jump, the same as in the store fallback.
                    DownloadEventManager.getInstance().recordEvent(chainInfo.ad.id(), chainInfo.downloadId)
                    chain.jumpTo("LANDING_PAGE")
                } else if (!chainInfo.ad.isExternalCard() || chainInfo.ad.isPreOrderDone()
                        || AppLinkSettings.forClick(chainInfo.ad).getInt("strict_feed_order", 1) != 1) {
                    AppLinkLogger.logDebug(getName(), "doProcess", "外卡，命中SDK内预约处理逻辑")
                    PreOrderDispatcher.getInstance().dispatch(chainInfo.ad.downloadInfo())
                } else {
                    AppLinkLogger.logDebug(getName(), "doProcess", "非强转落地页的场景下，跳落地页")
                    DownloadEventManager.getInstance().recordEvent(chainInfo.ad.id(), chainInfo.downloadId)
                    chain.jumpTo("LANDING_PAGE")
                }
            } else {
                AppLinkLogger.logDebug(getName(), "doProcess", "落地页场景的预约请求")
                // When compliance info should be requested, this handler does not dispatch the
                // pre-order.
                if (AdLpComplianceManager.getInstance().shouldRequestComplianceInfo(chainInfo.context,
                                chainInfo.ad.downloadInfo(), chainInfo.ad.eventConfig, chainInfo.ad.complianceResult)) {
                    DownloadDispatcher.getInstance().mainHandler.post { }
                } else {
                    AppLinkLogger.logDebug(getName(), "doProcess", "落地页，命中SDK内预约处理逻辑")
                    PreOrderDispatcher.getInstance().dispatch(chainInfo.ad.downloadInfo())
                }
            }
        } else {
            chain.proceed(index)
        }

    }
}
