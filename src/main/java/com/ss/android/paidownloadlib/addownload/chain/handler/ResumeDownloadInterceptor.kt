/*
 * Chain handler that resumes a download with status -2 or retries one with status -1. Every other
 * click, including one without download info, goes to the next handler. Before restarting, it
 * sends action events that depend on status, auto-resume and click-id state. It then stamps resume
 * and download times on the click model and clears the info's resume flag. Last, it calls the
 * downloader's resume for -2 or retry for -1. Handling a -1 or -2 click stops the chain.
 */
package com.ss.android.paidownloadlib.addownload.chain.handler

import com.ss.android.paidownload.api.ChainHandler
import com.ss.android.paidownloadlib.addownload.AppLinkIntentHelper
import com.ss.android.paidownloadlib.addownload.params.DownloadChain
import com.ss.android.paidownloadlib.event.ClickIdManager
import com.ss.android.paidownloadlib.event.DownloadEventManager
import com.ss.android.paidownloadlib.util.AppLinkLogger
import com.ss.android.socialbase.paidownloader.downloader.Downloader2

/**
 * 继续下载的逻辑拦截
 */
class ResumeDownloadInterceptor : ChainHandler {
    override fun getName(): String {
        return "RESUME_DOWNLOAD_APP"
    }

    override fun handle(chain: ChainHandler.Chain, flags: Int) {
        val chainInfo = chain.chainInfo as DownloadChain
        if (chainInfo.downloadInfo == null) {
            chain.proceed(flags)
            return
        }
        val downloadInfo = chainInfo.downloadInfo
        val status = chainInfo.downloadInfo?.status
        // The 0 fallback is never used on the resume path, because null info has already returned
        // above.
        val downloadId : Int  = downloadInfo?.id ?: 0
        // -1: the download failed, -2: the download was paused
        if(status == -1 ||  status == -2) {
            AppLinkLogger.logDebug(getName(), "performButtonClickWithNewDownloader", "当前状态为下载暂停/失败,再次点击需要尝试恢复下载")
            // Events and resume handling run before the downloader is restarted, and the model
            // timestamps are set after them.
            applyResumeAction(chainInfo, status)
            chainInfo.ad.resumeTime = System.currentTimeMillis()
            chainInfo.ad.downloadTime = downloadInfo!!.createTime
            downloadInfo.isResumeFlag = false
            when(status) {
                -2 -> {
                    Downloader2.getInstance(chainInfo.context).resume(downloadId)
                }
                -1 -> {
                    Downloader2.getInstance(chainInfo.context).retry(downloadId)
                }
            }
        } else {
            chain.proceed(flags)
        }
    }

    private fun applyResumeAction(chainInfo : DownloadChain, status : Int) {
        // A null chain result counts as false. The if/else chain sends action event 2 at most
        // once: always for -1, and for -2 when auto-resume is on or when the result is true and a
        // click id exists.
        val result = chainInfo.result ?: false
        if (status == -1) {
            DownloadEventManager.getInstance().sendActionEvent(chainInfo.ad.downloadId, 2)
        } else if (AppLinkIntentHelper.isAutoResumeEnabled(chainInfo.ad.nativeDownloadModel)) {
            DownloadEventManager.getInstance().sendActionEvent(chainInfo.ad.downloadId, 2);
        } else if (result && ClickIdManager.getInstance().hasClickId() && status == -2) {
            DownloadEventManager.getInstance().sendActionEvent(chainInfo.ad.downloadId, 2);
        }

        // For -1 the event handler is released before handleResume receives it. For -2, event 4 is
        // sent with the info. Event 2 may then be sent a second time when the result is true,
        // click-id checking is on, and the click id is not valid for the download id and push
        // time.
        when(status) {
            -1 -> {
                chainInfo.eventHandler.release()
                AppLinkIntentHelper.handleResume(chainInfo.downloadInfo, chainInfo.ad, chainInfo.eventHandler, status)
            }
            -2 -> {
                DownloadEventManager.getInstance().sendActionEventWithInfo(chainInfo.ad.downloadId, 4, chainInfo.downloadInfo)
                if (result && ClickIdManager.getInstance().isClickIdCheckEnabled() && !ClickIdManager.getInstance().isClickIdValid(chainInfo.ad.downloadId, chainInfo.ad.pushTime)) {
                    DownloadEventManager.getInstance().sendActionEvent(chainInfo.ad.downloadId, 2);
                }
            }
        }
    }
}
