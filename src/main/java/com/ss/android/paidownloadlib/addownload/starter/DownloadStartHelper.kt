/*
 * Turns a ClickModel and a DownloadSetting into a configured DownloadTaskBuilder, and offers two
 * small helpers that work on a DownloadChain. createDownloadTask first builds the extra JSON for
 * the downloader. It then sets the builder from model fields and setting keys, and finally runs
 * the private apply helpers, which can override earlier values or attach listeners, a priority, a
 * disk-space handler and a backup URL. Because the helpers run last, a setting such as
 * notification_opt_2 wins over the model's own notification flags. hasDownloadTask reads the
 * chain's DownloadInfo, and sendStartMessage posts it to the chain's handler.
 */
package com.ss.android.paidownloadlib.addownload.starter

import android.content.Context
import android.net.Uri
import android.os.Message
import android.text.TextUtils
import com.ss.android.paidownload.api.service.DownloadSettingsProvider
import com.ss.android.paidownloadad.api.model.ClickModel
import com.ss.android.paidownloadlib.addownload.AppLinkIntentHelper
import com.ss.android.paidownloadlib.addownload.ClickIdHeaderHelper
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator
import com.ss.android.paidownloadlib.addownload.chain.DownloadChain
import com.ss.android.paidownloadlib.addownload.handler.ClearSpaceHandler
import com.ss.android.paidownloadlib.event.DownloadEventManager
import com.ss.android.paidownloadlib.util.AppLinkLogger
import com.ss.android.paidownloadlib.util.AppLinkSettings
import com.ss.android.paidownloadlib.util.DownloadDataAdapterUtils
import com.ss.android.paidownloadlib.util.ExtJsonUtils
import com.ss.android.socialbase.paiappdownloader.DownloadTaskBuilder
import com.ss.android.socialbase.paidownloader.listener.DownloadListener
import com.ss.android.socialbase.paidownloader.listener.DownloadStatsListener
import com.ss.android.socialbase.paidownloader.model.CdnStatsInfo
import com.ss.android.socialbase.paidownloader.model.HttpHeader
import com.ss.android.socialbase.paidownloader.setting.DownloadSetting
import java.net.MalformedURLException
import org.json.JSONArray
import org.json.JSONObject

/**
 * 构建并启动下载任务的辅助类
 */
object DownloadStartHelper {
    /**
     * 获取当前任务的DownloadKey
     */
    private fun buildDownloadKey(clickModel: ClickModel): String {
        // The key combines the model id, logExtra, isAd and downloadType; id and downloadType are
        // converted to strings first.
        val downloadKey: String = DownloadDataAdapterUtils.getDownloadKey(
            clickModel.model.id.toString(),
            clickModel.model.logExtra,
            clickModel.model.isAd,
            clickModel.model.downloadType.toString()
        )
        return downloadKey
    }

    /**
     * Starts from the model's downloadMode; hidden downloads become 4 and pendant downloads become
     * 7. The pendant check runs second, so a model that is both hidden and pendant resolves to 7.
     */
    private fun resolveDownloadMode(clickModel: ClickModel): Int {
        val downloadMode = clickModel.model.downloadMode
        var downloadMode_ = downloadMode
        if (clickModel.model.isHidden
            || AppLinkIntentHelper.isHiddenDownload(clickModel.model)
        ) {
            downloadMode_ = 4 // 隐藏下载任务
        }
        if (AppLinkIntentHelper.isPendantDownload(clickModel.model)) {
            downloadMode_ = 7 // 挂件下载
        }
        return downloadMode_
    }

    private fun shouldRetainPush(clickModel: ClickModel): Boolean {
        // Takes the model's own isRetainPush value, but forces it to false when orderFlag is 1 and
        // order_download_push_retain_opt is 1.
        var retainPush: Boolean = clickModel.model.isRetainPush
        if (clickModel.model != null
            && clickModel.model.orderFlag == 1
            && AppLinkSettings.getDownloadSetting(clickModel)
                .optInt(
                    "order_download_push_retain_opt",
                    0
                ) == 1
        ) {
            retainPush = false
        }
        return retainPush
    }

    /**
     * 根据 ClickModel 构建下载任务
     */
    fun createDownloadTask(
        context: Context, clickModel: ClickModel, downloadSettings: DownloadSetting,
        tag: String, downloadListener: DownloadListener, extraJson: JSONObject
    ): DownloadTaskBuilder {
        // Computed before the builder is created, then handed over through downloadSettings(...)
        // further down; its type allows null.
        val extJsonForDownloader = buildExtraJson(clickModel, downloadSettings)

        var downloadTask = DownloadTaskBuilder(
            context,
            clickModel.model.downloadUrl,
            AppLinkIntentHelper.createTaskExtra(clickModel)
        )
            .name(clickModel.model.name)
            .title(clickModel.model.title)
            .downloadKey(buildDownloadKey(clickModel))
            .headers(buildHeaders(clickModel))
            .showNotification(clickModel.model.isShowNotification)
            .savePath(clickModel.model.filePath)
            .onlyWifi(clickModel.model.isOnlyWifi).name(tag)
            .packageName(clickModel.model.packageName)
            .md5(clickModel.model.md5)
            .downloadScene(resolveDownloadScene(clickModel, extraJson))
            .expectFileLength(clickModel.model.expectFileLength)
            // 监听注册区块
            .listener(downloadListener)
            // 是否使用独立进程下载
            .needIndependentProcess(
                clickModel.model
                    .isNeedIndependentProcess || downloadSettings.optInt(
                    "need_independent_process",
                    0
                ) == 1
            )
            .autoInstall(clickModel.model.isAutoInstall)
            .showProcessNotification(clickModel.model.isShowProcessNotification)
            .iconUrl(clickModel.model.iconUrl)
        // Progress is reported at an interval of 1000 with a maximum of 100 progress counts.
        // retry_count defaults to 5 and backup_url_retry_count to 0 when the keys are missing.
        val downloadTask_ = downloadTask.progressInterval(1000)
            .maxProgressCount(100)
            .downloadSettings(extJsonForDownloader)
            .autoResumed(true)
            .enableMonitor(true)
            .retryCount(downloadSettings.optInt("retry_count", 5))
            .backUpUrlRetryCount(
                downloadSettings.optInt(
                    "backup_url_retry_count",
                    0
                )
            )

        // Each flag is on only when its setting equals 1. need_chunk_downgrade_retry defaults to
        // 1, so it stays on unless disabled; the others default to off. Mode and retainPush come
        // from the resolver helpers above.
        downloadTask_
            .enableMonitor(true)
            .needHeadConnection(downloadSettings.optInt("need_head_connection", 0) == 1)
            .needHttpsToHttpRetry(downloadSettings.optInt("need_https_to_http_retry", 0) == 1)
            .needChunkDowngradeRetry(downloadSettings.optInt("need_chunk_downgrade_retry", 1) == 1)
            .needRetryDelay(downloadSettings.optInt("need_retry_delay", 0) == 1)
            .retryDelayTimeArray(downloadSettings.optString("retry_delay_time_array"))
            .needReuseRunnable(downloadSettings.optInt("need_reuse_runnable", 0) == 1)
            .downloadMode(resolveDownloadMode(clickModel))
            .retainPush(shouldRetainPush(clickModel))
            .acquireWakeLock(clickModel.model.isAcquireWakeLock)
            .executorGroup(clickModel.model.executorGroup)

        // TextUtils.isEmpty covers both null and empty, and either falls back to the APK MIME
        // type.
        if (!TextUtils.isEmpty(clickModel.model.mimeType)) {
            downloadTask_.mimeType(clickModel.model.mimeType)
        } else {
            downloadTask_.mimeType("application/vnd.android.package-archive")
        }

        // These run after the base setters on purpose, because several of them overwrite values
        // already set from the model.
        applyNotificationOpt(downloadSettings, downloadTask_)
        applyDisableDownload(downloadSettings, clickModel, downloadTask_)

        applyCdnStats(clickModel, downloadTask_)
        applyPriority(clickModel, downloadTask_, extraJson)
        applyClearSpace(downloadSettings, downloadTask_)
        applyBackupUrl(clickModel, downloadTask_)
        return downloadTask_
    }

    private fun applyBackupUrl(clickModel: ClickModel, downloadTask: DownloadTaskBuilder) {
        if (clickModel.model != null) {
            if (!TextUtils.isEmpty(clickModel.model.backupUrl)) {
                downloadTask.backUpUrl(clickModel.model.backupUrl)
            }
        }
    }

    /**
     * 通知优化开关
     */
    private fun applyNotificationOpt(
        downloadSettings: DownloadSetting,
        downloadTask: DownloadTaskBuilder
    ) {
        // Overrides both flags regardless of what the model requested: the plain notification is
        // turned off and the process notification turned on.
        if (downloadSettings.optInt("notification_opt_2", 0) == 1
        ) {
            downloadTask.showNotification(false)
            downloadTask.showProcessNotification(true)
        }
    }

    /**
     * 分段播放任务不加入下载列表
     */
    private fun applyDisableDownload(
        downloadSettings: DownloadSetting,
        clickModel: ClickModel,
        downloadTask: DownloadTaskBuilder
    ) {
        val disableDownload =
            AppLinkIntentHelper.isSegmentPlayTask(clickModel.model)
                    || clickModel.model.isSegmentPlay
        // The task is hidden from the download list only when it is a segment-play task and
        // disable_download is 0 or missing. For example, a segment-play task with disable_download
        // set to 1 returns early and stays visible.
        if (!disableDownload ||
            downloadSettings.optInt("disable_download", 0) != 0
        ) {
            return
        }
        downloadTask.hideInDownloadList(true)
    }

    /**
     * 构建下载请求的Header列表
     */
    private fun buildHeaders(clickModel: ClickModel): MutableList<HttpHeader> {
        // Headers are added in a fixed order: at most one redirect header (full redirect takes
        // precedence over partial), then the click id and click channel headers, then the model's
        // own extra headers last.
        val extras: MutableMap<String?, String?>? = clickModel.model.headers
        val headers: MutableList<HttpHeader> = ArrayList()
        if (AppLinkSettings.needRedirectUrlHeader(clickModel)) {
            val redirectHeader: HttpHeader =
                AppLinkIntentHelper.getRedirectUrlHeader()
            headers.add(redirectHeader)
        } else if (AppLinkSettings.needRedirectPartialUrlHeader(clickModel)) {
            val partialHeader: HttpHeader =
                AppLinkIntentHelper.getRedirectPartialUrlHeader()
            headers.add(partialHeader)
        }

        val downloadCompleteHandlerService =
            DownloadServiceLocator.getService(DownloadSettingsProvider::class.java)
        if (downloadCompleteHandlerService != null) {
            val appLinkIdSetting = downloadCompleteHandlerService.settings
            // enable_send_click_id_in_apk defaults to 1, so click headers are sent unless the key
            // is explicitly set otherwise or the provider or its settings are absent.
            if (appLinkIdSetting != null
                && appLinkIdSetting.optInt(
                    "enable_send_click_id_in_apk", 1
                )
                == 1
            ) {
                val clickIdHeader: HttpHeader? =
                    ClickIdHeaderHelper.getInstance().createClickIdHeader(clickModel)
                // Each click header is added only when the helper returns one; both branches log
                // the same success message.
                if (clickIdHeader != null) {
                    headers.add(clickIdHeader)
                    AppLinkLogger.log(
                        "DownloadStartHelper", "startDownloadWithNewDownloader",
                        "成功在HttpHeader中添加clickid信息"
                    )
                }
                val clickChannelHeader: HttpHeader? =
                    ClickIdHeaderHelper.getInstance().createClickChannelHeader(clickModel)
                if (clickChannelHeader != null) {
                    headers.add(clickChannelHeader)
                    AppLinkLogger.log(
                        "DownloadStartHelper", "startDownloadWithNewDownloader",
                        "成功在HttpHeader中添加clickid信息"
                    )
                }
            }
        }

        // 添加自定义Header
        extras?.let {
            // Custom entries are appended unchanged after the generated headers; the map type
            // allows null keys and values.
            for ((key, value) in it) {
                headers.add(HttpHeader(key, value))
            }
        }
        return headers
    }

    /**
     * 分段下载场景时替换当前的下载场景
     */
    private fun resolveDownloadScene(clickModel: ClickModel, extraJson: JSONObject?): String {
        // Segment downloads replace whatever scene the model carries with the fixed
        // ad_segment_download scene.
        if (AppLinkSettings.isSegmentDownload(clickModel.model, extraJson)) {
            return "ad_segment_download"
        }
        return clickModel.model.downloadScene
    }

    fun hasDownloadTask(fromRespTypeChain: DownloadChain): Boolean {
        // True only when a DownloadInfo exists and its status is not 0.
        val downloadTaskIsExist = fromRespTypeChain.downloadInfo != null
                && fromRespTypeChain.downloadInfo.status != 0
        return downloadTaskIsExist
    }

    /**
     * Reports CDN statistics for one click: it copies the stats fields into a JSON object and
     * sends them as a gamecp_cdn_performance event tied to the click model. org.json's putOpt
     * skips null values, and any exception is printed and not rethrown to the downloader.
     */
    private class CdnStatsCallback(private val clickModel: ClickModel) :
        DownloadStatsListener {
        override fun onCollectStats(info: CdnStatsInfo) {
            val extra = JSONObject()

            try {
                extra.putOpt("cdn_is_ttnet", info.isTtnet)
                extra.putOpt("cdn_error_code", info.errorCode)
                extra.putOpt("cdn_error_message", info.errorMessage)
                extra.putOpt("cdn_response_code", info.responseCode)
                extra.putOpt("cdn_cache_hit", info.cacheHit)
                extra.putOpt("cdn_host", info.host)
                extra.putOpt("cdn_ip", info.ip)
                DownloadEventManager.getInstance().sendEvent(
                    "gamecp_cdn_performance",
                    extra,
                    clickModel
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 是否需要上报CdnStats数据
     */
    private fun applyCdnStats(clickModel: ClickModel, downloadTask: DownloadTaskBuilder) {
        // The stats listener is attached only when the model asks for CDN stats; otherwise none is
        // set.
        if (AppLinkIntentHelper.needCdnStats(clickModel.model)) {
            downloadTask.cdnStatsListener(CdnStatsCallback(clickModel))
        }
    }

    /**
     * 是否需要对当前的下载任务进行队列优先级提升
     */
    private fun applyPriority(clickModel: ClickModel, downloadTask: DownloadTaskBuilder, extraJson: JSONObject) {
        if (clickModel.model != null) {
            // When raised, the task is logged, an event carrying extraJson is sent, and the
            // builder priority is set to 5.
            if (AppLinkSettings.needRaisePriority(clickModel.model, extraJson)) {
                AppLinkLogger.log(
                    "DownloadStartHelper", "startDownloadWithNewDownloader",
                    "将当前下载任务的优先级调至最高"
                )
                DownloadEventManager.getInstance().sendExtraEvent(
                    "bdal_ad_package_download_priority",
                    extraJson,
                    clickModel
                )
                downloadTask.priority(5)
            }
        }
    }

    private fun applyClearSpace(settings: DownloadSetting, downloadTask: DownloadTaskBuilder) {
        if (settings.optInt("clear_space_use_disk_handler", 0) == 1) {
            // Each task gets its own ClearSpaceHandler, and only when clear_space_use_disk_handler
            // is 1.
            downloadTask.diskSpaceHandler(ClearSpaceHandler())
        }
    }

    private fun buildExtraJson(
        clickModel: ClickModel,
        downloadSettings: DownloadSetting
    ): JSONObject? {
        // Starts from the model's ext JSON and merges the click's ext JSON when present. ah_plans
        // is cleared when the controller disables ah plans. It is also cleared when
        // enable_ah_plan_by_url is 1 and the download URL host is not the expected market host.
        // Each clear writes an empty array into the object returned by ExtJsonUtils.copy, not the
        // one read from settings.
        var extJson =
            AppLinkSettings.getDownloadExtJson(clickModel.model)
        val clickModelExtJson = AppLinkSettings.getClickExtJson(clickModel)
        if (clickModelExtJson != null) {
            extJson = ExtJsonUtils.merge(extJson, clickModelExtJson)
        }

        // 未开启 ah_plan 时清空 ah_plans
        if (!clickModel.controller.isAhPlanEnabled) {
            extJson = ExtJsonUtils.copy(extJson)
            ExtJsonUtils.put(extJson, "ah_plans",
                JSONArray()
            )
        } else if (downloadSettings.optInt(
                "enable_ah_plan_by_url",
                0
            ) == 1
        ) {
            try {
                val uri = Uri.parse(clickModel.model.downloadUrl)
                val isMiguePkg: Boolean =
                    "apps.market.example" == (uri.host)
                if (!isMiguePkg) {
                    // 下载地址不是该域名时清空 ah_plans
                    extJson = ExtJsonUtils.copy(extJson)
                    ExtJsonUtils.put(extJson, "ah_plans",
                        JSONArray()
                    )
                }
            } catch (e: MalformedURLException) {
                // ignored
            }
        }

        // Hidden downloads always get enable_replace_external_path 0. Other downloads get 1 only
        // when enable_external_ttdownload is 1, and 0 otherwise.
        if (AppLinkIntentHelper.isHiddenDownload(clickModel.model)) {
            ExtJsonUtils.put(extJson, "enable_replace_external_path", 0)
        } else if (downloadSettings.optInt("enable_external_ttdownload", 0) == 1
        ) {
            ExtJsonUtils.put(extJson, "enable_replace_external_path", 1)
        } else {
            ExtJsonUtils.put(extJson, "enable_replace_external_path", 0)
        }
        return extJson
    }

    /**
     * 发送下载事件
     */
    fun sendStartMessage(chain: DownloadChain) {
        // The message is taken from Message's pool. Its obj is the chain's DownloadInfo, which may
        // be null, and it is delivered through the chain's handler.
        val startMessage = Message.obtain()
        startMessage.what = 3 // 开始下载消息
        startMessage.obj = chain.downloadInfo
        chain.handler.sendMessage(startMessage)
    }
}
