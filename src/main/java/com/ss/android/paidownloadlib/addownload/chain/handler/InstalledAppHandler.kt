/*
 * Handles clicks that should open an already installed app through an app link. When ExtJsonUtils
 * marks the click as an app-link click, PageNavigator tries to navigate. Success ends the chain,
 * and failure only tracks a failure event without calling proceed, so no later handler runs in
 * either case. Any other click goes straight to the next handler through chain.proceed(index).
 */
package com.ss.android.paidownloadlib.addownload.chain.handler

import com.ss.android.ad.api.model.ClickModel
import com.ss.android.paidownload.api.ChainHandler
import com.ss.android.paidownloadlib.addownload.params.DownloadChain
import com.ss.android.paidownloadlib.applink.PageNavigator
import com.ss.android.paidownloadlib.event.DownloadEventManager
import com.ss.android.paidownloadlib.monitor.ExceptionMonitor
import com.ss.android.paidownloadlib.util.AppLinkLogger
import com.ss.android.paidownloadlib.util.ExtJsonUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * 已安装应用的调起处理类
 */
class InstalledAppHandler : ChainHandler {

    /**
     * The returned name is also the log tag for every AppLinkLogger call in this handler.
     */
    override fun getName(): String = "INSTALLED_APP"

    override fun handle(chain: ChainHandler.Chain, index: Int) {
        val chainInfo = chain.info()
        // The cast throws if the chain info is not a DownloadChain; after it, chainInfo is
        // smart-cast so its DownloadChain fields can be read.
        chainInfo as DownloadChain
        val clickModel = chainInfo.ad
        if (ExtJsonUtils.isAppLinkClick(clickModel)) {
            if (PageNavigator.getInstance().navigate(clickModel, chain.context())) {
                //调起成功
            } else {
                //调起失败了
                handleDownload(chainInfo, clickModel)
            }
        } else {
            chain.proceed(index)
        }
    }

    //调起失败时上报埋点，不再继续点击逻辑
    private fun handleDownload(chainInfo: DownloadChain,
                               clickModel: ClickModel) {
        AppLinkLogger.logDebug(getName(), "handleDownload",
                "调起失败, 但是该场景不继续执行点击逻辑")
        // The extra JSON is re-parsed from its string form into a new JSONObject, so the tracked
        // params are a separate object from chainInfo.extraJson.
        try {
            DownloadEventManager.getInstance().track("bdal_applink_final_failed",
                    JSONObject(chainInfo.extraJson.toString()), clickModel)
        } catch (e: JSONException) {
            // A parse error is recorded, and the same event is still sent with an empty JSON
            // object, so the failure event is not lost.
            ExceptionMonitor.getInstance().recordException(e, "发送调起失败用户侧埋点时json解析失败")
            DownloadEventManager.getInstance().track("bdal_applink_final_failed",
                    JSONObject(), clickModel)
        }

    }
}
