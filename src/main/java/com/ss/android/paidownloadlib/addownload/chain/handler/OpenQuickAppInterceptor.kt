/*
 * Chain handler that tries to open a quick app for the clicked ad and otherwise passes the click
 * to the next handler. The attempt is made only when the quick-app opener allows it for the ad's
 * download model, download info and context. If the open call reports failure, the handler marks
 * the chain's extra JSON, logs a failure event and proceeds. If it reports success, the chain
 * stops here. A callback given to the opener can still move the chain later: code 4 proceeds and
 * code 5 jumps to LANDING_PAGE, and both first set the chain result to false.
 */
package com.ss.android.paidownloadlib.addownload.chain.handler

import android.content.Context
import com.ss.android.adsdk.api.model.ClickModel
import com.ss.android.paidownload.api.ChainHandler
import com.ss.android.paidownloadlib.addownload.params.DownloadChain
import com.ss.android.paidownloadlib.applink.QuickAppOpener
import com.ss.android.paidownloadlib.event.DownloadEventManager
import com.ss.android.paidownloadlib.monitor.ExceptionMonitor
import com.ss.android.paidownloadlib.util.AppLinkLogger
import com.ss.android.paidownloadlib.util.ExtJsonUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * 打开快应用的逻辑拦截
 */
class OpenQuickAppInterceptor : ChainHandler {
    override fun getName(): String {
        return "OPEN_QUICK_APP";
    }

    override fun handle(chain: ChainHandler.Chain, flags: Int) {
        val chainInfo = (chain.chainInfo as DownloadChain)
        val clickModel = chainInfo.ad
        // The check uses the context stored in the download chain, while the open attempt uses the
        // chain's own context.
        if(QuickAppOpener.getInstance().canTryQuickApp(clickModel.nativeDownloadModel, chainInfo.downloadInfo, chainInfo.context)) {
            tryOpenQuickApp(chain.context, chainInfo, chain, flags)
        } else {
            chain.proceed(flags)
        }
    }

    private fun tryOpenQuickApp(context: Context, chain: DownloadChain, downloadChain: ChainHandler.Chain, flag: Int) {
        AppLinkLogger.logDebug(getName(), "handleLink", "尝试执行调起快应用的操作")
        val clickModel : ClickModel = chain.ad

        // The callback may run after this method has returned. Codes other than 4 and 5 leave the
        // chain alone, and the callback returns null to the opener in every case.
        val opened = QuickAppOpener.getInstance().tryQuickAppOpen(chain.downloadId, clickModel.nativeDownloadModel, context, clickModel, { resultCode: Int? ->
            when(resultCode) {
                4 -> {
                    chain.result = false
                    downloadChain.proceed(flag)
                }
                5 -> {
                    chain.result = false
                    downloadChain.proceedTo("LANDING_PAGE")
                }
            }
            null
        })
        if (!opened) {
            ExtJsonUtils.put(chain.extraJson, "quick_app_applink_failed_sign", 1)
            try {
                // The extra JSON is copied by reparsing its string form. If that parse throws, the
                // error is reported and the same event is sent with an empty object, so the
                // failure is still logged.
                DownloadEventManager.getInstance().sendLogEvent("bdal_quick_app_applink_failed", JSONObject(chain.extraJson.toString()), clickModel)
            } catch (e: JSONException) {
                ExceptionMonitor.getInstance().report(e,
                    "发送快应用调起前置检查失败的埋点时，json解析错误")
                DownloadEventManager.getInstance().sendLogEvent("bdal_quick_app_applink_failed", JSONObject(), clickModel)
            }
            downloadChain.proceed(flag)
        } else {
            // Success ends handling without calling proceed, so no later handler sees this click.
            AppLinkLogger.logDebug(getName(), "handleDownload", "下载请求已成功处理, 对该点击事件进行拦截")
        }
    }
}
