/*
 * Starts, restarts or redirects an app download as one handler chain step. process either restarts
 * an existing DownloadInfo, passes the event on, jumps to "LANDING_PAGE", or calls
 * innerStartDownload. That path runs preHandleStartDownload, which may rewrite the download path
 * when storage or media permission is missing and may ask for one permission; only a granted
 * result reaches startDownloadTask, which notifies listeners, resolves the save path, builds the
 * task and submits it on another thread or inline. finishStartDownload records success or failure
 * and may jump to the landing page; nothing on this path calls proceed.
 */
package com.ss.android.paidownloadlib.addownload.chain.handler

import android.os.Environment
import android.text.TextUtils
import com.ss.android.paidownload.api.DownloadChainHandler
import com.ss.android.paidownload.api.listener.DownloadStatusListener
import com.ss.android.paidownload.api.service.ToastService
import com.ss.android.paidownloadlib.DownloadDispatcher
import com.ss.android.paidownloadlib.addownload.AppLinkIntentHelper
import com.ss.android.paidownloadlib.addownload.DownloadComplianceChecker
import com.ss.android.paidownloadlib.addownload.DownloadRetainManager
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator
import com.ss.android.paidownloadlib.addownload.DownloadTaskQueue
import com.ss.android.paidownloadlib.addownload.AppContextHolder
import com.ss.android.paidownloadlib.addownload.business.DownloadBusinessTool
import com.ss.android.paidownloadlib.addownload.model.DownloadModelManager
import com.ss.android.paidownloadlib.addownload.model.RealChainInfo
import com.ss.android.paidownloadlib.addownload.starter.DownloadStartHelper
import com.ss.android.paidownloadlib.config.ExternalPathManager
import com.ss.android.paidownloadlib.event.DownloadEventManager
import com.ss.android.paidownloadlib.monitor.ExceptionMonitor
import com.ss.android.paidownloadlib.util.AppLinkLogger
import com.ss.android.paidownloadlib.util.DownloadSettingUtils
import com.ss.android.paidownloadlib.util.PermissionUtils
import com.ss.android.paidownloadlib.util.StorageUtils
import com.ss.android.paidownloadlib.util.ThreadUtils
import com.ss.android.socialbase.paiappdownloader.AppTaskBuilder
import com.ss.android.socialbase.paidownloader.downloader.Downloader
import com.ss.android.socialbase.paidownloader.exception.BaseException
import com.ss.android.socialbase.paidownloader.model.DownloadInfo
import com.ss.android.socialbase.paidownloader.setting.DownloadSetting
import com.ss.android.socialbase.paidownloader.storage.StoragePathUtils
import com.ss.android.socialbase.paidownloader.utils.DownloadPathUtils
import org.json.JSONObject

class StartDownloadHandler : DownloadChainHandler {

    /**
     * Carries the outcome of the permission step; a denial arrives on the main handler after the
     * toast and events, and only true leads to startDownloadTask.
     */
    interface PermissionCallback {
        fun onResult(granted: Boolean)
    }

    override fun getName(): String {
        return "BEGIN_DOWNLOAD_APP"
    }

    override fun process(handlerChain: DownloadChainHandler.Chain, eventCode: Int) {
        val downloadChain = handlerChain.chainInfo as RealChainInfo

        // An ignored click skips handleDownloadClick and forces false; otherwise the result may be
        // null.
        val handleResult = if (downloadChain.isIgnoreClick) {
            false
        } else {
            DownloadBusinessTool.handleDownloadClick(downloadChain)
        }

        downloadChain.handleResult = handleResult

        // Restart route: an existing DownloadInfo is started again when its status is not -3 and
        // the downloader isn't running it, or when StoragePathUtils.needCheckPath holds and
        // isPathAccessible fails for its savePath. Both calls pass false, false, so no status 2
        // write and no start bookkeeping in finishStartDownload.
        if (downloadChain.isIgnoreClick || !DownloadBusinessTool.needBeginDownload(downloadChain)) {
            if (downloadChain.downloadInfo != null
                && downloadChain.downloadInfo?.status != -3
                && !Downloader.getInstance().isDownloading(downloadChain.downloadInfo!!.id)) {
                innerStartDownload(false, false, downloadChain, handlerChain)
            } else if (downloadChain.downloadInfo != null
                && StoragePathUtils.needCheckPath(downloadChain.downloadInfo!!.savePath)
                && !StoragePathUtils.isPathAccessible(downloadChain.downloadInfo!!.savePath)) {
                innerStartDownload(false, false, downloadChain, handlerChain)
            } else {
                handlerChain.proceed(eventCode)
            }
        } else {
            // Cached before branching, so even the landing-page jump below leaves the model in
            // DownloadModelManager.
            DownloadModelManager.getInstance().cache(downloadChain.nativeDownloadModel)

            if (DownloadBusinessTool.needOpenWebPage(downloadChain)) {
                // handleDownloadClick is called again rather than reusing handleResult; status 2
                // is written only when it returns true.
                if (DownloadBusinessTool.handleDownloadClick(downloadChain) == true) {
                    DownloadEventManager.getInstance().updateStatus(downloadChain.nativeDownloadModel.model.id, 2)
                }

                AppLinkLogger.log(getName(), "doProcess", "需要跳转兜底落地页，不需要开始下载")
                handlerChain.jumpTo("LANDING_PAGE")
                return
            }

            if (downloadChain.isExternalCardScene) {
                AppLinkLogger.log(getName(), "doProcess", "外卡场景，第一次下载")

                // With popup enabled and a listener set, the download starts only if the
                // listener's target still exists and appInfo reports isInfoReady; otherwise
                // process ends without proceeding or jumping.
                if (downloadChain.nativeDownloadModel.isPopupEnabled && downloadChain.buttonClickListener != null) {
                    if (releaseButtonClickListener(downloadChain)) {
                        if (downloadChain.nativeDownloadModel.appInfo?.isInfoReady == true) {
                            // A null handleResult counts as false, so innerStartDownload skips the
                            // status write.
                            innerStartDownload(handleResult ?: false, true, downloadChain, handlerChain)
                        }
                    }
                } else {
                    innerStartDownload(handleResult ?: false, true, downloadChain, handlerChain)
                }
            } else {
                AppLinkLogger.log(getName(), "doProcess", "落地页场景，由于已经前置处理了合规相关的逻辑，在此处可直接执行开始下载的逻辑")
                innerStartDownload(handleResult ?: false, true, downloadChain, handlerChain)
            }
        }
    }

    /**
     * Hands the click to the listener's target with handleClick(true) and clears the field, so a
     * later call finds no listener, reports and returns false instead of clicking twice.
     */
    private fun releaseButtonClickListener(chain: RealChainInfo): Boolean {
        var released = false
        if (chain.buttonClickListener?.get() != null) {
            chain.buttonClickListener?.get()?.handleClick(true)
            chain.buttonClickListener = null
            released = true
        } else {
            ExceptionMonitor.getInstance().report("mDownloadButtonClickListener has recycled")
        }
        return released
    }

    /**
     * The first flag writes status 2 before the permission step, so it is recorded even if
     * permission is then denied. isPreHandle is forwarded as startDownloadTask's
     * performDownloadUpdate and gates the start bookkeeping.
     */
    private fun innerStartDownload(performDownloadUpdate: Boolean, isPreHandle: Boolean, chain: RealChainInfo, handlerChain: DownloadChainHandler.Chain) {
        AppLinkLogger.log(getName(), "innerStartDownload", "处理开始下载的逻辑")

        if (performDownloadUpdate) {
            DownloadEventManager.getInstance().updateStatus(chain.nativeDownloadModel.model.id, 2)
        }

        // A false result does nothing, so a denial ends this start attempt.
        preHandleStartDownload(chain, object : PermissionCallback {
            override fun onResult(granted: Boolean) {
                if (granted) {
                    AppLinkLogger.log(getName(), "innerStartDownload", "通过了权限检查,可以开始下载了")
                    startDownloadTask(chain, isPreHandle, handlerChain)
                }
            }
        })
    }

    /**
     * checkStoragePermission runs first so any fallback download path is already on the model when
     * the request decision is made.
     */
    private fun preHandleStartDownload(chain: RealChainInfo, callback: PermissionCallback) {
        checkStoragePermission(chain)

        if (needsPermissionRequest(chain)) {
            // Exactly one permission is requested: READ_MEDIA_IMAGES where media permissions are
            // supported, else READ_EXTERNAL_STORAGE.
            PermissionUtils.requestPermissions(arrayOf(if (PermissionUtils.isMediaPermissionSupported()) {
                "android.permission.READ_MEDIA_IMAGES"
            } else {
                "android.permission.READ_EXTERNAL_STORAGE"
            }), object : PermissionUtils.Callback {
                override fun onGranted() {
                    AppLinkLogger.log(getName(), "preHandleStartDownload", "用户通过了权限申请")
                    callback.onResult(true)
                }

                override fun onDenied(deniedPermission: String?) {
                    AppLinkLogger.log(getName(), "preHandleStartDownload", "用户拒绝了权限申请,不能开始下载")
                    // Denial handling is posted to the main handler: a toast, denied status 1, the
                    // deny event, and only then callback.onResult(false).
                    DownloadDispatcher.getInstance().mainHandler.post(object : Runnable {
                        override fun run() {
                            val toastService = DownloadServiceLocator.get(ToastService::class.java)
                            toastService?.showToast(1, chain.context, chain.nativeDownloadModel.model, "您已禁止使用存储权限，请授权后再下载", null, 1)

                            DownloadEventManager.getInstance().updateDeniedStatus(chain.nativeDownloadModel.model.id, 1)

                            DownloadEventManager.getInstance().sendEvent("bdal_download_storage_deny", JSONObject(), chain.nativeDownloadModel)

                            callback.onResult(false)
                        }
                    })
                }
            })
        } else {
            callback.onResult(true)
        }
    }

    /**
     * No request when the save path is empty and enable_request_permission_opt is 1 (1 when the
     * key is absent; with null settings an empty path falls through), when the path lies under the
     * data directory, or when it contains the parent of the external cache dir; otherwise a
     * request unless storage is skipped.
     */
    private fun needsPermissionRequest(chain: RealChainInfo): Boolean {
        val settings = DownloadSettingUtils.getSettings()
        val enableOptimization = settings?.optInt("enable_request_permission_opt", 1)
        val savePath = chain.nativeDownloadModel.savePath

        if (TextUtils.isEmpty(savePath) && enableOptimization != null && enableOptimization == 1) {
            return false
        }

        savePath?.let {
            val dataDirectory = Environment.getDataDirectory()
            if (it.contains(dataDirectory.absolutePath)) {
                return false
            }
        }

        val context = AppContextHolder.getContext()
        // Example: a cache dir /storage/emulated/0/Android/data/app/cache gives the parent
        // /storage/emulated/0/Android/data/app, so a save path
        // /storage/emulated/0/Android/data/app/files/a.apk counts as internal. A null cache dir or
        // null path leaves isInternalStorage false.
        val dataDir = context.externalCacheDir?.parent
        val isInternalStorage = dataDir?.let { savePath?.contains(it) } == true

        return !isInternalStorage && !PermissionUtils.isStorageSkipped()
    }

    private fun startDownloadTask(chain: RealChainInfo, performDownloadUpdate: Boolean, handlerChain: DownloadChainHandler.Chain) {
        // start_download_to_sub_thread defaults to 1, so the download call goes through
        // ThreadUtils.runAsync unless the setting differs.
        val downloadTaskInTask = DownloadSettingUtils.getDownloadSettings(chain.nativeDownloadModel).getInt("start_download_to_sub_thread", 1) == 1
        val downloadListeners = DownloadComplianceChecker.collect(DownloadStatusListener::class.java, chain.listeners)

        // Listeners hear onDownloadStart before the task exists or a download id is known.
        for (listener in downloadListeners) {
            listener.onDownloadStart(chain.nativeDownloadModel.model, chain.nativeDownloadModel.appInfo)
        }

        val downloadSettings = DownloadSettingUtils.getDownloadSettings(chain.nativeDownloadModel)
        // resolveSavePath also writes the path onto the model before the task is built from it.
        val savePath = resolveSavePath(chain, downloadSettings)
        val newDownloadTask = DownloadStartHelper.createDownloadTask(chain.context, chain.nativeDownloadModel, downloadSettings, savePath, chain.callback, chain.extras)

        if (downloadTaskInTask) {
            // DownloadIdTask returns the id as Any; the onResult task casts it to Int and calls
            // finishStartDownload, as the inline branch does.
            ThreadUtils.runAsync(DownloadIdTask(chain, newDownloadTask), null).onResult(object : ThreadUtils.Task {
                override fun apply(data: Any?): Any {
                    finishStartDownload(data as Int, performDownloadUpdate, chain, handlerChain)
                    return Unit
                }
            }).start()
        } else {
            val appLinkUri = AppLinkIntentHelper.getAppLinkUri(chain.nativeDownloadModel)
            val downloadId = AppLinkIntentHelper.downloadWithAppLink(chain.nativeDownloadModel, appLinkUri, newDownloadTask, chain.extras)
            finishStartDownload(downloadId, performDownloadUpdate, chain, handlerChain)
        }

        // Uses the task's own savePath, not the id, so this runs whatever the start outcome; with
        // enable_external_ttdownload at its default 0 the model keeps the path from
        // resolveSavePath.
        val realDownloadPath = newDownloadTask.savePath
        if (downloadSettings.getInt("enable_external_ttdownload", 0) == 1 && !TextUtils.isEmpty(realDownloadPath)) {
            chain.nativeDownloadModel.model.setDownloadPath(realDownloadPath)
        }
    }

    private fun resolveSavePath(chain: RealChainInfo, downloadSettings: DownloadSetting): String {
        var savePath = chain.helper.getFileSavePath(downloadSettings)
        if (!TextUtils.isEmpty(savePath) && savePath.contains("/")) {
            val parts = savePath.split("/").dropLastWhile { it.isEmpty() }
            val filteredParts = parts.subList(0, parts.indexOfLast { it.isNotEmpty() } + 1)
            // paths like "/content://..." lose their leading slash
            if (TextUtils.equals(filteredParts[1], "content:")) {
                savePath = savePath.substring(1)
            }
        }
        // The model's download path is set to the result whether or not the slash was stripped.
        chain.nativeDownloadModel.model.setDownloadPath(savePath)
        return savePath
    }

    /**
     * Both branches apply the same fallback unless isSkipPermission: without media permission
     * support it checks WRITE_EXTERNAL_STORAGE, otherwise any one of the three READ_MEDIA
     * permissions suffices. The fallback is the default save path, replaced by the external
     * storage path when the model is external, the ExternalPathManager config has status 1 and
     * that path is non-empty.
     */
    private fun checkStoragePermission(chain: RealChainInfo) {
        if (!PermissionUtils.isMediaPermissionSupported()) {
            if (!PermissionUtils.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE") && !chain.nativeDownloadModel.isSkipPermission) {
                var defaultPath = DownloadPathUtils.getDefaultSavePath()
                if (chain.nativeDownloadModel.model.isExternalStorage) {
                    val externalPathConfig = ExternalPathManager.getConfig()
                    if (externalPathConfig != null && externalPathConfig.status == 1) {
                        val externalStoragePath = StorageUtils.getExternalStoragePath()
                        if (!TextUtils.isEmpty(externalStoragePath)) {
                            defaultPath = externalStoragePath
                        }
                    }
                }
                chain.nativeDownloadModel.model.setDownloadPath(defaultPath)
            }
        } else if (!(PermissionUtils.hasPermission("android.permission.READ_MEDIA_IMAGES") ||
            PermissionUtils.hasPermission("android.permission.READ_MEDIA_AUDIO") ||
            PermissionUtils.hasPermission("android.permission.READ_MEDIA_VIDEO")) && !chain.nativeDownloadModel.isSkipPermission) {
            var defaultPath = DownloadPathUtils.getDefaultSavePath()
            if (chain.nativeDownloadModel.model.isExternalStorage) {
                val externalPathConfig = ExternalPathManager.getConfig()
                if (externalPathConfig != null && externalPathConfig.status == 1) {
                    val externalStoragePath = StorageUtils.getExternalStoragePath()
                    if (!TextUtils.isEmpty(externalStoragePath)) {
                        defaultPath = externalStoragePath
                    }
                }
            }
            chain.nativeDownloadModel.model.setDownloadPath(defaultPath)
        }
    }

    /**
     * Holds the chain and built task so the download call can run inside ThreadUtils; the input
     * data is ignored.
     */
    private class DownloadIdTask(private val chain: RealChainInfo, private val task: AppTaskBuilder) : ThreadUtils.Task {
        override fun apply(data: Any?): Any {
            val appLinkUri = AppLinkIntentHelper.getAppLinkUri(chain.nativeDownloadModel)
            return AppLinkIntentHelper.downloadWithAppLink(chain.nativeDownloadModel, appLinkUri, task, chain.extras)
        }
    }

    private fun finishStartDownload(downloadId: Int, performDownloadUpdate: Boolean, chain: RealChainInfo, handlerChain: DownloadChainHandler.Chain) {
        // A download id of 0 is the failure case; any other id counts as a started download.
        if (downloadId != 0) {
            val model = chain.nativeDownloadModel

            // Queuing applies to every non-zero id, while the block below needs
            // performDownloadUpdate.
            if (AppLinkIntentHelper.needQueue(model)) {
                DownloadTaskQueue.getInstance().handleDownloadStart(model)
            }

            if (performDownloadUpdate) {
                if (model.createTime == 0L) {
                    model.model.setStartTime(System.currentTimeMillis())
                }

                // Retention needs orderType 1, order_download_message_retain_opt set to 1 (default
                // 0) and order download enabled.
                if (model.orderType == 1 && DownloadSettingUtils.getDownloadSettings(model).getInt("order_download_message_retain_opt", 0) == 1 && DownloadSettingUtils.isOrderDownloadEnabled(model)) {
                    DownloadRetainManager.getInstance().retain(model, downloadId)
                }

                if (chain.downloadInfo != null) {
                    DownloadEventManager.getInstance().sendEvent("bdal_click_start_with_download_info", JSONObject(), model)
                }

                chain.helper.onStartDownload()
            }
        } else {
            val downloadInfo = DownloadInfo.Builder(chain.nativeDownloadModel.url).build()
            downloadInfo.setStatus(-1)
            // Failure path: sends the start message, records a failed status with a BaseException
            // of code 2 and reports to ExceptionMonitor.
            DownloadStartHelper.sendStartMessage(chain)
            DownloadEventManager.getInstance().updateFailedStatus(chain.nativeDownloadModel.model.id, BaseException(2, "start download failed, id=0"))
            ExceptionMonitor.getInstance().report("beginDownloadWithNewDownloader")
        }

        // Checked after both branches, so a landing-page jump can follow success or failure.
        if (AppLinkIntentHelper.shouldJumpLanding(DownloadStartHelper.hasDownloadTask(chain), chain.nativeDownloadModel)) {
            handlerChain.jumpTo("LANDING_PAGE")
        }
    }
}
