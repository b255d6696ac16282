/*
 * Chain handler for clicks on a download whose status is in the pausable set; any other status, or
 * missing download info, goes to the next handler. For a pausable click it either logs that
 * pausing is disabled for the model, or records the pause state and hands the click to the
 * cancel-pause interceptor manager. Both paths stop the chain. The manager gets a pause callback
 * and an optional delete callback built here. The pause callback marks the click as
 * pause-requested and reports events. It then either cancels a wifi reservation when already on
 * wifi, or schedules a resume notification, stamps the pause time, updates queue state and pauses
 * the download by id.
 */
package com.ss.android.paidownloadlib.addownload.chain.handler

import android.text.TextUtils
import com.ss.android.adsdk.api.model.ClickModel
import com.ss.android.paidownload.api.ChainHandler
import com.ss.android.paidownload.api.config.AdSettings
import com.ss.android.paidownloadlib.addownload.AppLinkIntentHelper
import com.ss.android.paidownloadlib.addownload.AppContextHolder
import com.ss.android.paidownloadlib.addownload.DownloadRetainManager
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator
import com.ss.android.paidownloadlib.addownload.DownloadTaskQueue
import com.ss.android.paidownloadlib.addownload.callback.CancelCallback
import com.ss.android.paidownloadlib.addownload.pause.CancelPauseInterceptorManager
import com.ss.android.paidownloadlib.addownload.pause.PauseCallback
import com.ss.android.paidownloadlib.addownload.params.DownloadChain
import com.ss.android.paidownloadlib.addownload.params.DownloadModelManager
import com.ss.android.paidownloadlib.status.PauseStateManager
import com.ss.android.paidownloadlib.event.DownloadEventManager
import com.ss.android.paidownloadlib.util.AppLinkLogger
import com.ss.android.paidownloadlib.util.AppLinkSettings
import com.ss.android.paidownloadlib.util.ExtJsonUtils
import com.ss.android.socialbase.paidownloader.downloader.Downloader2
import com.ss.android.socialbase.paidownloader.network.NetworkUtils
import org.json.JSONObject

/**
 * 下载中的逻辑处理拦截
 */
class PauseDownloadInterceptor : ChainHandler {
    override fun getName(): String {
        return "PAUSE_DOWNLOAD_APP"
    }

    override fun handle(chain: ChainHandler.Chain, flags: Int) {
        val chainInfo = chain.chainInfo as DownloadChain
        // With no download info there is nothing to pause, so the click goes to the next handler.
        val downloadInfo = chainInfo.downloadInfo ?:  run {
            chain.proceed(flags)
            return
        }

        val status = downloadInfo.status
        if (isPausableStatus(status)) {
            AppLinkLogger.logDebug(getName(), "doProcess", "本次点击需要处理暂停的相关逻辑")
            if (!chainInfo.ad.nativeDownloadModel.isPauseEnabled) {
                AppLinkLogger.logDebug(getName(), "doProcess", "不支持暂停的操作")
                DownloadEventManager.getInstance().sendLogEvent("bdal_download_not_enable_pause", JSONObject(), chainInfo.ad)
                // Returning without proceed ends the chain, so the click is consumed even though
                // nothing is paused.
                return
            }
            this.doPause(chainInfo)
        } else {
            chain.proceed(flags)
        }
    }

    private fun createPauseCallback(chain: DownloadChain) : PauseCallback {
        return object : PauseCallback {
            override fun pause(clickModel: ClickModel) {
                clickModel.isPauseRequested = true
                reportPauseEvent(chain)
                // The pause flag and events are set before this null check, so they happen even
                // when the download info is gone.
                val downloadInfo = chain.downloadInfo ?: return

                // On wifi with a wifi reservation, the pause only cancels the reservation and
                // returns. The download is not paused and no pause time is set.
                if (NetworkUtils.isWifi(AppContextHolder.getContext()) && downloadInfo.isReserveWifi) {
                    downloadInfo.cancelReserveWifi()
                    DownloadEventManager.getInstance().sendEvent("cancel_pause_reserve_wifi_cancel_on_wifi", chain.ad)
                    DownloadEventManager.getInstance().sendLogEvent("bdal_cancel_reserve_wifi_by_pause", chain.extraJson, chain.ad)
                    return
                }
                DownloadRetainManager.getInstance().delayNotifyResumeDownload(chain.ad.nativeDownloadModel, downloadInfo, true)
                clickModel.pauseTime = System.currentTimeMillis()
                updateDownloadState(chain)
                Downloader2.getInstance(chain.context).pause(downloadInfo.id)
            }
        }
    }

    private fun reportPauseEvent(chain: DownloadChain) {
        if (AppLinkIntentHelper.isAutoResumeEnabled(chain.ad.nativeDownloadModel)) {
            DownloadEventManager.getInstance().sendActionEvent(chain.ad.downloadId, 2)
        }
        DownloadEventManager.getInstance().sendActionEventWithInfo(chain.ad.downloadId, 3, chain.downloadInfo)
    }

    private fun updateDownloadState(chain: DownloadChain) {
        // Queue state changes only for pausable, auto-resume clicks whose pause type is not 1.
        // Inside that branch, pause type 0 updates the reserved state but skips the queue's pause
        // handling, so only other pause types reach it.
        if (AppLinkIntentHelper.isPausable(chain.ad) && chain.ad.isAutoResume
            && chain.ad.pauseType != 1) {
            val clickModel = chain.ad
            val nativeDownloadModel = clickModel.nativeDownloadModel
            clickModel.setIsReservedState(AppLinkIntentHelper.isReservedState(nativeDownloadModel.pauseFlag))
            if (AppLinkIntentHelper.isPausable(chain.ad) && chain.ad.pauseType != 0) {
                DownloadTaskQueue.getInstance().handleDownloadPause(chain.ad)
            }
        }
    }

    // download statuses in which a click runs the pause logic
    private fun isPausableStatus(status: Int) : Boolean {
        return status == 1 ||
                status == 2 ||
                status == 3 ||
                status == 4 ||
                status == 5 ||
                status == 7 ||
                status == 8
    }

    /**
     * Returns true when the click event's tag equals download_center. Otherwise it falls back to
     * the per-click setting lookup.
     */
    private fun isFromDownloadCenter(clickModel : ClickModel) : Boolean {
       val event = clickModel.event;
        if (event != null) {
            val tag = event.tag
            if (!TextUtils.isEmpty(tag)) {
                if (TextUtils.equals(tag, "download_center")) {
                    return true
                }
            }
        }
        return AppLinkSettings.isDownloadCenterEnabled(clickModel)
    }

    /**
     * Returns a delete callback only when the per-click config or the global AdSettings has
     * cancel_pause_optimise_button_do_delete set to 1. Otherwise it returns null and the manager
     * gets no delete callback. Example: per-click value 0 with no AdSettings service gives null.
     */
    private fun createCancelCallback(chain: DownloadChain) : CancelCallback? {
        val adSettings = DownloadServiceLocator.getService(AdSettings::class.java)
        if (AppLinkSettings.getConfig(chain.ad).getInt("cancel_pause_optimise_button_do_delete", 0) != 1
            && (adSettings == null || adSettings.getSettings().optInt("cancel_pause_optimise_button_do_delete", 0) != 1)) {
            return null
        }
        AppLinkLogger.logDebug(getName(), "performButtonClickWithNewDownloader", "点击取消按钮直接删除下载任务,不需要跳转应用管理中心页面")
        return DeleteCallback(chain)
    }

    /**
     * Pause state is recorded for every pausable click. The interception runs only when
     * cancel-pause optimise is on for the click; if it is off, nothing more happens and the chain
     * has already stopped. The manager is also skipped if the download info is null at this point.
     */
    private fun doPause(chainInfo: DownloadChain) {
        PauseStateManager.getInstance().record(DownloadModelManager.getInstance().getDownloadModel(chainInfo.ad.downloadId))
        val isTaskAffinityFixEnabled = isTaskAffinityFixEnabled(chainInfo.ad)
        if (AppLinkSettings.isCancelPauseOptimise(chainInfo.ad)) {
            CancelPauseInterceptorManager.getInstance().setCancelPauseType(AppLinkSettings.getCancelPauseType(chainInfo.ad))
            if (isFromDownloadCenter(chainInfo.ad)) {
                chainInfo.ad.isPauseSkipped = true
            }
            val cancelCallback: CancelCallback? = createCancelCallback(chainInfo)
            chainInfo.downloadInfo?.let { downloadInfo ->
                CancelPauseInterceptorManager.getInstance().intercept(chainInfo.ad, downloadInfo.status, createPauseCallback(chainInfo), cancelCallback, isTaskAffinityFixEnabled, chainInfo.context)
            }
        }
    }

    /**
     * True only when the per-click fix_task_affinity_change_error value is 1 and
     * ExtJsonUtils.isEnabled() also returns true.
     */
    private fun isTaskAffinityFixEnabled(clickModel : ClickModel) : Boolean {
        return if (AppLinkSettings.getConfig(clickModel).getInt("fix_task_affinity_change_error", 0) == 1) {
            ExtJsonUtils.isEnabled()
        } else false
    }

    /**
     * Deletes the chain's download, passing a fresh JSON object that carries cancel_source set to
     * local.
     */
    private class DeleteCallback(private val chain: DownloadChain) : CancelCallback {

        override fun delete() {
                val `object` = JSONObject()
                ExtJsonUtils.put(`object`, "cancel_source", "local")
                AppLinkIntentHelper.deleteDownload(chain.ad, chain.downloadInfo, true, `object`, chain.ad.nativeDownloadModel)
        }
    }
}
