/*
 * Serves as the final fallback in the chain and never proceeds. It runs two steps in order on
 * chainInfo.downloadInfo, and both do nothing when that info is null. handleInstalledStatus
 * records events and calls status handling by status code. handleStatusClick then acts on the
 * download task: status -4 cancels it, and -3 restarts it through AppDownloadStarter.
 */
package com.ss.android.paidownloadlib.addownload.chain.handler

import com.ss.android.paidownload.api.ChainHandler
import com.ss.android.paidownloadlib.addownload.AppLinkIntentHelper
import com.ss.android.paidownloadlib.addownload.params.DownloadChain
import com.ss.android.paidownloadlib.event.DownloadEventManager
import com.ss.android.paidownloadlib.event.InstallRetainManager
import com.ss.android.paidownloadlib.monitor.ExceptionMonitor
import com.ss.android.paidownloadlib.util.AppLinkLogger
import com.ss.android.paidownloadlib.util.ExtJsonUtils
import com.ss.android.socialbase.paiappdownloader.AppDownloadStarter
import com.ss.android.socialbase.paiappdownloader.log.AppDownloadLogger
import com.ss.android.socialbase.paidownloader.downloader.DownloadTaskManager

/**
 * 最终的兜底逻辑
 */
class OtherDownloadAppHandler : ChainHandler {
    override fun getName(): String = "OTHER_DOWNLOAD_APP"

    override fun handle(chain: ChainHandler.Chain, index: Int) {
        AppLinkLogger.logDebug(getName(), "doProcess", "进入兜底节点")
        val chainInfo = chain.info()
        chainInfo as DownloadChain
        // This order means events and eventHandler callbacks fire before the task is cancelled or
        // started.
        handleInstalledStatus(chainInfo)
        handleStatusClick(chainInfo)
    }

    private fun handleInstalledStatus(chainInfo: DownloadChain) {
        val downloadInfo = chainInfo.downloadInfo ?: return
        // Status -4 records event 2, calls onFallback, and then hands the same -4 code to
        // AppLinkIntentHelper.handleStatus.
        if (downloadInfo.status() == -4) {
            DownloadEventManager.getInstance().recordEvent(chainInfo.ad.id(), 2)
            chainInfo.eventHandler.onFallback()
            AppLinkIntentHelper.handleStatus(chainInfo.downloadInfo, chainInfo.ad,
                    chainInfo.eventHandler, -4)
        } else {
            // For any other status, a ready link records only event 2 and skips the -3 checks
            // below.
            if (AppLinkIntentHelper.isLinkReady(chainInfo.ad.downloadInfo())) {
                DownloadEventManager.getInstance().recordEvent(chainInfo.ad.id(), 2)
            } else {
                // Only -3 reaches the install checks; other statuses with no ready link record
                // nothing.
                if (downloadInfo.status() == -3) {
                    // An app that is already installed gets only a monitor message and an error
                    // log, with no events.
                    if (ExtJsonUtils.isInstalledApp(chainInfo.ad.downloadInfo())) {
                        ExceptionMonitor.getInstance().recordMessage("SUCCESSED isInstalledApp")
                        AppLinkLogger.logError(getName(), "trySendClickEvent",
                                "在处理安装逻辑的时候，发现当前应用已安装完成")
                    } else {
                        DownloadEventManager.getInstance().recordEventWithInfo(chainInfo.ad.id(),
                                5, downloadInfo)
                        // Comparing the nullable result with true treats null as false. Event 2 is
                        // added only when the result is true, retain is enabled and retain is not
                        // supported for this ad id and model name.
                        if (chainInfo.result == true && InstallRetainManager.getInstance().isEnabled()) {
                            if (!InstallRetainManager.getInstance().isRetainSupported(
                                            chainInfo.ad.id(), chainInfo.ad.downloadInfo().modelName())) {
                                DownloadEventManager.getInstance().recordEvent(chainInfo.ad.id(), 2)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun handleStatusClick(chainInfo: DownloadChain) {
        val downloadModel = chainInfo.downloadInfo
        if (null != downloadModel) {
            val status = downloadModel.status()
            // Only -4 and -3 touch the task, both by taskKey; any other status leaves it
            // unchanged.
            if (status == -4) {
                DownloadTaskManager.getInstance(chainInfo.context).cancel(downloadModel.taskKey())
            } else if (status == -3) {
                // The debug check skips building this log entry when debug logging is off.
                if (AppDownloadLogger.isDebugEnabled()) {
                    AppDownloadLogger.log(downloadModel.taskKey(),
                            "AppDownloader_handleStatusClick", "Run")
                }
                AppDownloadStarter.start(chainInfo.context, downloadModel.taskKey(), true)
            }
        }
    }
}
