/*
 * Tries to send a click to an app store and decides what the chain does after that.
 * MarketOpener.tryOpenMarket first decides whether this is a store scene; if it is not, the chain
 * proceeds to the next handler. Otherwise handleLink gets a market plan: plan 1 uses
 * openNormalMarket, and any other plan uses openOptMarket. Both report back through a
 * LinkCallback. On success, continueOpenMarket sets a start time and starts retain tracking
 * without touching the chain. On failure, fallbackToLandingPage either jumps to "LANDING_PAGE" or
 * proceeds.
 */
package com.ss.android.paidownloadlib.addownload.chain.handler

import android.content.Context
import com.ss.android.ad.api.model.ClickModel
import com.ss.android.paidownload.api.ChainHandler
import com.ss.android.paidownloadlib.addownload.MarketDownloadRetainHelper
import com.ss.android.paidownloadlib.addownload.params.DownloadChain
import com.ss.android.paidownloadlib.addownload.params.DownloadModelManager
import com.ss.android.paidownloadlib.applink.LinkCallback
import com.ss.android.paidownloadlib.applink.MarketOpener
import com.ss.android.paidownloadlib.PushRetainManager
import com.ss.android.paidownloadlib.event.DownloadEventManager
import com.ss.android.paidownloadlib.util.AppLinkLogger
import com.ss.android.paidownloadlib.util.AppLinkSettings
import com.ss.android.paidownloadlib.util.ExtJsonUtils
import org.json.JSONObject

/**
 * 商店相关的处理
 */
class OpenMarketHandler : ChainHandler {

    override fun getName(): String = "OPEN_MARKET"

    override fun handle(chain: ChainHandler.Chain, index: Int) {
        val chainInfo = chain.info()
        chainInfo as DownloadChain
        // This boolean alone decides between handling the store jump here and passing the click on
        // through proceed(index).
        val checkMarketScene = MarketOpener.getInstance().tryOpenMarket(chainInfo.ad, chainInfo.downloadId,
                chainInfo.extraJson)
        if (checkMarketScene) {
            handleLink(chain.context(), chainInfo, chain, index)
        } else {
            chain.proceed(index)
        }
    }

    /**
     * 尝试调起应用商店，失败时回退到落地页
     */
    private fun handleLink(context: Context, chainInfo: DownloadChain, chain: ChainHandler.Chain, index: Int) {
        val clickModel = chainInfo.ad
        AppLinkLogger.logDebug(getName(), "handleLink", "尝试执行调起商店的操作")
        // The plan comes from the click model and chainInfo.source. Only the value 1 picks the
        // normal store path; every other value takes the optimized path and is passed on as
        // marketPlan.
        val marketPlan = MarketOpener.getInstance().getMarketPlan(clickModel, chainInfo.source)

        //是否需要额外发送click埋点的开关
        val lpSendExtraClickEvent = AppLinkSettings.forInfo(clickModel.downloadInfo())
                .getInt("fix_lp_send_extra_click_event", 0) == 1
        // False only when downloadScene is 1 and the setting equals 1. For example, scene 1 with
        // setting 0 gives true, and scene 2 with setting 1 gives true. The setting defaults to 0,
        // so a click event is requested when it is missing.
        val needClickEvent = !(clickModel.downloadScene == 1 && lpSendExtraClickEvent)
        AppLinkLogger.logDebug(getName(), "handleLink", "是否需要发送click埋点:" + needClickEvent)

        if (marketPlan == 1) {
            val json = JSONObject()
            // The JSONObject here is new and empty; chainInfo.extraJson is not passed on this
            // path.
            MarketOpener.getInstance().openNormalMarket(json, clickModel, context, needClickEvent, false,
                    chainInfo.downloadId,object : LinkCallback {
                override fun onSuccess() {
                    AppLinkLogger.logDebug(getName(), "handleLink", "普通商店场景跳转成功，需要拦截点击操作")
                    AppLinkLogger.logDebug(getName(), "handleLink",
                            "下载&调起融合场景,普通商店跳转成功,准备检测安装行为")
                    // Neither success callback calls proceed or jumpTo, so no later handler runs
                    // after a successful store jump.
                    continueOpenMarket(clickModel, chain, index)
                }

                override fun onFailure() {
                    fallbackToLandingPage(chain, chainInfo, index)
                }

            })
        } else {
            MarketOpener.getInstance().openOptMarket(JSONObject(), clickModel,
                    chainInfo.downloadId, needClickEvent, marketPlan,
                    chainInfo.source, context, object : LinkCallback {
                override fun onSuccess() {
                    AppLinkLogger.logDebug(getName(), "handleLink",
                            "商店优化场景跳转成功，需要拦截点击操作")
                    AppLinkLogger.logDebug(getName(), "handleLink",
                            "下载&调起融合场景,商店优化场景跳转成功,准备检测安装行为")
                    // Prefers the model stored in DownloadModelManager under the ad id and falls
                    // back to the click model when none is found.
                    val model = DownloadModelManager.getInstance()
                            .findModel(chainInfo.ad.id())
                    continueOpenMarket(model ?: clickModel, chain, index)
                }

                override fun onFailure() {
                    fallbackToLandingPage(chain, chainInfo, index)
                }

            })
        }
    }


    /**
     * A non-zero start time is kept as it is; only 0 is replaced with the current time before
     * retain recording and the market retain check run.
     */
    private fun continueOpenMarket(m: ClickModel, chain: ChainHandler.Chain, index: Int) {
        if (m.startTime() == 0L) {
            m.setStartTime(ExtJsonUtils.currentTime())
        }
        AppLinkLogger.logDebug(getName(), "onOpenMarketSuccess", "商店跳转成功,准备检测安装行为")
        PushRetainManager.getInstance().recordRetain(m, false)
        AppLinkLogger.logDebug(getName(), "onOpenMarketSuccess", "普通商店场景跳转成功,准备执行push挽留策略")
        MarketDownloadRetainHelper.checkMarketRetain(m.downloadInfo())
    }


    /**
     * Writes the rollback result into the extra data, then either jumps to the landing page or
     * proceeds to the next handler.
     */
    private fun fallbackToLandingPage(chain: ChainHandler.Chain, chainInfo: DownloadChain, index: Int) {
        AppLinkLogger.logDebug(getName(), "handleLink", "普通商店场景跳转失败, 尝试跳转兜底落地页")
        val defaultClickExtraWithImp = JSONObject()
        // The local event params mark is_from_normal_scene as 2 for forced chains and 1 otherwise.
        ExtJsonUtils.putJsonValue(defaultClickExtraWithImp,
                "is_from_normal_scene",
                if (chainInfo.isForced) 2 else 1)
        ExtJsonUtils.putJsonValue(defaultClickExtraWithImp, "click_type", chainInfo.downloadId)
        // Both conditions must hold. For example, a forced chain with the feature off gives
        // rollback status 2 and ends in proceed(index), and a non-forced chain always does the
        // same.
        val isFixJumpMarketFailedEnable = AppLinkSettings.isFeatureOn(chainInfo.ad
                .downloadInfo()) && chainInfo.isForced
        val rollbackStatus = if (isFixJumpMarketFailedEnable) 1 else 2
        // Written into chainInfo.extraJson itself, so later handlers reading extraJson see this
        // result.
        ExtJsonUtils.putJsonValue(chainInfo.extraJson,
                "market_jump_rollback_rolling_page_result", rollbackStatus)
        if (isFixJumpMarketFailedEnable) {
            DownloadEventManager.getInstance().recordEvent(chainInfo.ad.id(), chainInfo.downloadId)
            DownloadEventManager.getInstance().track("bdal_roll_back_landing_page_from_jump_market",
                    defaultClickExtraWithImp, chainInfo.ad)
            // The event is recorded and the local params are tracked before the jump, so they are
            // sent only on the rollback path.
            chain.jumpTo("LANDING_PAGE")
        } else {
            chain.proceed(index)
        }
    }
}
