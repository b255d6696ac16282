/*
 * Decides whether to show an "app not installed" retention push after a market download click,
 * using per-ad settings and the click models held by DownloadModelManager. checkMarketRetain is
 * the entry point: strategy 2 marks the model as checking, records it and schedules TaskRetainTask
 * after the delay. Strategy 1 goes through notifyWithCallback, CallbackNotifyTask,
 * RetainStrategyTask and scheduleNotify to ScheduledNotifyTask, gated by the shared lastShowTime.
 * recordMap (ad id to epoch millis) is written to shared preferences by SaveRecordTask.
 * scheduleRebootRetain reads those records back and schedules a cold-start daily push. Each
 * model's retain-checking flag blocks a second check until a task or a dropped check clears it.
 */
package com.ss.android.paidownloadlib.addownload

import android.text.TextUtils
import com.ss.android.paidownload.api.model.DownloadInfo
import com.ss.android.ad.api.model.ClickModel
import com.ss.android.paidownloadlib.ThreadHelper
import com.ss.android.paidownloadlib.addownload.storage.SpHelper
import com.ss.android.paidownloadlib.addownload.params.DownloadModelManager
import com.ss.android.paidownloadlib.event.DownloadEventManager
import com.ss.android.paidownloadlib.util.AppLinkLogger
import com.ss.android.paidownloadlib.util.AppLinkSettings
import com.ss.android.paidownloadlib.util.ExtJsonUtils
import format.TextFormatter
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/**
 * 商店推送挽留帮助类
 */
object MarketDownloadRetainHelper {

    /**
     * 开关,由外部控制,true时移除逻辑
     */
    @Volatile
    private var retainDisabled: Boolean = false

    /**
     * 通过内部算法拿到的最近一次尝试展示retainPush的时间
     */
    @Volatile
    private var lastShowTime: Long = 0

    /**
     * 推送挽留内存缓存Map,记录下载任务的已展示时间戳
     */
    private val recordMap = ConcurrentHashMap<String, String>()


    /**
     * Joins the names of recorded models that DownloadModelManager still knows, comma separated,
     * or returns null when the map is empty or no model is found; ids 5 and 9 named A and B give
     * "A,B" once the trailing comma is cut.
     */
    private fun buildModelNames(): String? {
        val stringBuilder = StringBuilder()
        var names: String? = null
        if (recordMap.isNotEmpty()) {
            for (modelId in recordMap.keys) {
                if (!TextUtils.isEmpty(modelId)) {
                    // Keys are decimal ad ids, because saveRecord and RebootRetainCheckTask write
                    // them from Long values.
                    val model: ClickModel? = DownloadModelManager.getInstance().getModel(modelId.toLong())
                    if (model != null) {
                        stringBuilder.append(model.name).append(",")
                    }
                }
            }
            if (stringBuilder.isNotEmpty()) {
                names = stringBuilder.substring(0, stringBuilder.length - 1)
            }
        }
        return names
    }

    /**
     * Runs the record cleanup on a background thread; only CallbackNotifyTask calls it, and only
     * on a cold start.
     */
    private fun checkExistDownload() {
        ThreadHelper.getInstance().runInBackground(CheckExistDownloadTask)
    }


    /**
     * Keeps the model with the smallest downloadTime, starting from the bound
     * ExtJsonUtils.getCurrentDay(), so a model above that bound is never picked; because of <=, a
     * tie goes to the later model in iteration order, and null comes back when none qualifies.
     */
    private fun findEarliestModel(): ClickModel? {
        var minTime = ExtJsonUtils.getCurrentDay()
        var earliestModel: ClickModel? = null
        for (model in DownloadModelManager.getInstance().getModelMap().values) {
            if (model != null && model.downloadTime <= minTime) {
                minTime = model.downloadTime
                earliestModel = model
            }
        }
        return earliestModel
    }


    /**
     * 开启关闭push挽留的开关
     */

    fun setRetainDisabled(disabled: Boolean) {
        // Volatile, so background tasks reading it in notifyWithCallback see a change made on any
        // thread.
        retainDisabled = disabled
    }


    /**
     * 检查商店推送挽留策略 提供给调用方外部调用
     */
    fun checkMarketRetain(downloadInfo: DownloadInfo?) {

        // A null info or null ad settings ends the check without logging or reporting.
        if (downloadInfo != null) {
            val settings: JSONObject? = AppLinkSettings.getAdSettings(downloadInfo)
            if (settings != null) {
                AppLinkLogger.logDebug(
                    "MarketDownloadRetainHelper",
                    "delayNotifyMarketInstall",
                    "获取到的广告settings为:$settings"
                )
                // A missing switch reads as 0, so the feature is off unless the settings enable
                // it.
                if (settings.optInt("enable_market_download_push_retain_opt", 0) == 0) {
                    return
                }
                val model: ClickModel? = DownloadModelManager.getInstance().getModel(downloadInfo.getId())
                if (model != null) {
                    // Both strategies set this flag before waiting and clear it when their task
                    // runs or the check is dropped, so a repeat call while one is pending does
                    // nothing.
                    if (model.isRetainChecking()) {
                        AppLinkLogger.logDebug(
                            "MarketDownloadRetainHelper",
                            "delayNotifyMarketInstall",
                            "正在执行商店场景push挽留检测,不再次执行检测逻辑"
                        )
                    } else {
                        // The default 300000 is used whenever the ad settings carry no delay; the
                        // value goes straight to the scheduler.
                        val delay: Long =
                            settings.optLong("market_download_push_retain_delay_check_timestamp", 300000)
                        val extra = JSONObject()
                        // A missing strategy reads as 0 and falls to the else branch, which only
                        // logs.
                        when (settings.optInt("market_download_push_retain_strategy")) {
                            2 -> {
                                AppLinkLogger.logDebug(
                                    "MarketDownloadRetainHelper", "delayNotifyMarketInstall", "执行下载任务级别的挽留策略"
                                )
                                // The source field set here is sent together with strategy 2,
                                // which notifyTaskRetain adds.
                                notifyTaskRetain(model, delay, extra.putOpt("market_uninstall_push_retain_source", 1))
                            }
                            1 -> {
                                AppLinkLogger.logDebug(
                                    "MarketDownloadRetainHelper", "delayNotifyMarketInstall",
                                    "执行天级别的挽留策略,每天在正常途径展示1次，冷启兜底展示一次，总共算两次"
                                )
                                notifyDailyRetain(model, settings, delay)
                            }
                            else -> AppLinkLogger.logDebug(
                                "MarketDownloadRetainHelper", "delayNotifyMarketInstall", "策略读取错误,不执行后续逻辑"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Daily strategy: once any daily push has been shown in this process (lastShowTime set by
     * ScheduledNotifyTask), no model gets another; otherwise the model is marked checking and
     * passed on as a non-cold-start callback.
     */
    private fun notifyDailyRetain(model: ClickModel, settings: JSONObject, delay: Long) {
        val extra = JSONObject()
        extra.putOpt("market_uninstall_push_retain_strategy", 1)
        AppLinkLogger.logDebug(
            "MarketDownloadRetainHelper",
            "delayNotifyMarketInstallPerDay",
            TextFormatter.concat("正式执行天级别的挽留策略检查,延时检测时间为:", delay.toLong())
        )
        if (lastShowTime != 0L) {
            AppLinkLogger.logDebug(
                "MarketDownloadRetainHelper",
                "delayNotifyMarketInstallPerDay",
                "当天已展示过挽留push，不再展示"
            )
        } else {
            model.setRetainChecking(true)
            notifyWithCallback(model, RetainStrategyTask(extra, model, delay), settings, false)
        }
    }

    private fun notifyTaskRetain(model: ClickModel, delay: Long, extra: JSONObject?) {
        if (extra == null) {
            JSONObject()
        }
        extra?.putOpt("market_uninstall_push_retain_strategy", 2)
        AppLinkLogger.logDebug(
            "MarketDownloadRetainHelper",
            "delayNotifyMarketInstallPerDay",
            TextFormatter.concat("正式执行下载任务级别的挽留策略检查,延时检测时间为:", delay)
        )
        // Per-model gate: TaskRetainTask stores getCurrentDay() here after a shown push, so an
        // equal value means this ad already got its push for the current day.
        if (model.getLastRetainPushTime() == ExtJsonUtils.getCurrentDay()) {
            AppLinkLogger.logDebug(
                "MarketDownloadRetainHelper",
                "delayNotifyMarketInstallPerTask",
                "当前任务在当天已经发过商店挽留push了，不再进行检测"
            )
        } else {
            model.setRetainChecking(true)
            // Recording lets the reboot path restore the click; saveRecord skips ids already
            // present, so the first timestamp stays.
            saveRecord(model.id, 1)
            DownloadEventManager.getInstance().reportEvent(
                "bdal_try_show_market_download_push_retain",
                extra,
                model
            )
            // TaskRetainTask clears the checking flag and does the install check only after the
            // delay.
            ThreadHelper.getInstance().scheduleDelayed(TaskRetainTask(model, extra), delay)
        }
    }

    /**
     * Either releases the model when disabled, returns when no settings are usable or the switch
     * is off, or queues CallbackNotifyTask; a null callback does nothing at all.
     */
    private fun notifyWithCallback(
        model: ClickModel,
        callback: RetainCallback?,
        settings: JSONObject?,
        isColdStart: Boolean
    ) {
        var currentSettings = settings
        if (callback != null) {
            // When disabled, the callback is skipped and the model is released for later checks.
            if (retainDisabled) {
                model.setRetainChecking(false)
            } else if (currentSettings == null && AppLinkSettings.getGlobalSettings() == null) {
                return
            } else if (currentSettings != null && currentSettings.optInt(
                    "enable_market_download_push_retain_opt",
                    0
                ) == 0
            ) {
                return
            } else {
                // The install check runs off the calling thread before the callback is reached.
                ThreadHelper.getInstance().runInBackground(CallbackNotifyTask(isColdStart, model, callback))
            }
        }
    }

    /**
     * Re-checks lastShowTime because a daily push may have been shown between the first check and
     * this point.
     */
    private fun scheduleNotify(delay: Long, model: ClickModel, extra: JSONObject?, isColdStart: Boolean? = false) {
        if (lastShowTime != 0L) {
            AppLinkLogger.logDebug(
                "MarketDownloadRetainHelper",
                "delayNotifyMarketInstallPerDay",
                "经过检测发现当天已经展示过push了，不再展示"
            )
        } else {
            ThreadHelper.getInstance().scheduleDelayed(ScheduledNotifyTask(model, isColdStart, extra), delay)
        }
    }

    private fun postRetainTask(id: Long, isColdStart: Boolean) {
        ThreadHelper.getInstance().runInBackground(PostRetainTask(id, isColdStart))
    }

    /**
     * Operation 1 maps the id to currentTimeMillis, and the whole map is then written as JSON, for
     * example {"42":"123"}; any id already in the map returns at once, leaving map and storage
     * unchanged.
     */
    fun saveRecord(modelId: Long, operation: Int) {
        if (recordMap.containsKey(modelId.toString())) {
            return
        }
        AppLinkLogger.logDebug("MarketDownloadRetainHelper", "saveMarketDownloadRecordPerRecord", "执行添加操作")
        var id: Long = modelId
        if (operation == 1) {
            recordMap.put(
                id.toString(),
                System.currentTimeMillis().toString()
            )
        } else if (operation == 2) {
            recordMap.remove(id.toString())
        }
        // A JSON snapshot taken now is what the background write stores, not the live map.
        val records: String = JSONObject(recordMap as Map<*, *>).toString()

        AppLinkLogger.logDebug(
            "MarketDownloadRetainHelper",
            "saveMarketDownloadRecordPerRecord",
            "进行添加未安装完成商店直投任务后的整体记录为:$records"
        )
        persistRecords(records)
    }

    private fun persistRecords(records: String?) {
        ThreadHelper.getInstance()
            .runInBackground(SaveRecordTask(records))
    }

    /**
     * The 50000 delay is handed to runInBackgroundDelayed before the restart check begins.
     */
    fun scheduleRebootRetain() {
        ThreadHelper.getInstance().runInBackgroundDelayed(RebootRetainTask, 50000)
    }

    /**
     * 记录超过7天时移除该记录并返回false
     */
    private fun isRecordValid(recordTime: Long, now: Long, modelId: Long): Boolean {
        // 604800000 is 7 × 24 × 3600 × 1000 ms; a record 8 days old goes to saveRecord with
        // operation 2 and gives false, and a record time at or after now counts as valid.
        return when{
            now <= recordTime || now - recordTime <= 604800000L -> return true
            else->{
                saveRecord(modelId, 2)
                return false
            }
        }
    }

/**
 * Needs both the global switch and the reboot switch to be exactly 1; the restore then runs as a
 * separate background task.
 */
private object RebootRetainTask : Runnable {
    override fun run() {
        val retainSetting: JSONObject? = AppLinkSettings.getGlobalSettings()
        if (retainSetting == null ||
            retainSetting.optInt("enable_market_download_push_retain_opt", 0) != 1 ||
            retainSetting.optInt("enable_market_download_push_retain_opt_for_reboot", 0) != 1
        )
            return

        ThreadHelper.getInstance().runInBackground(
            RebootRetainCheckTask(
                retainSetting
            )
        )
    }
}

    /**
     * Shared by SaveRecordTask and RebootRetainCheckTask, so both sides read and write the same
     * preference entry.
     */
    private const val SP_NAME = "sp_market_download_retain"
    private const val SP_KEY_RECORDS = "market_download_retain_records"

    /** Runs when a retention check may go ahead. */
    fun interface RetainCallback {
        /**
         * CallbackNotifyTask calls it on its background thread once the app is known to be
         * uninstalled.
         */
        fun onCallback()
    }

    /** The app of the click is still not installed (a retention push still makes sense). */
    private fun isUninstalled(model: ClickModel): Boolean = !ExtJsonUtils.isInstalledApp(model.model)

    /** Shows the host's "app not installed" push for the click; true when it showed one. */
    private fun showPush(model: ClickModel): Boolean =
        AppContextHolder.getPushHandler()?.showUninstalledPush(model.model) ?: false

    /** Drops the records whose click is gone or whose app is installed, and stores the rest. */
    private object CheckExistDownloadTask : Runnable {
        /**
         * Keeps only records with a numeric id, a model still known to the manager and an
         * uninstalled app; ConcurrentHashMap allows removal while iterating its keys.
         */
        override fun run() {
            for (key in recordMap.keys) {
                val model = key.toLongOrNull()?.let { DownloadModelManager.getInstance().getModel(it) }
                if (model == null || !isUninstalled(model)) recordMap.remove(key)
            }
            persistRecords(JSONObject(recordMap as Map<*, *>).toString())
        }
    }

    /** The daily strategy: records the click, reports the try and schedules the push after [delay]. */
    private class RetainStrategyTask(private val extra: JSONObject, private val model: ClickModel, private val delay: Long) : RetainCallback {
        override fun onCallback() {
            saveRecord(model.id, 1)
            DownloadEventManager.getInstance().reportEvent("bdal_try_show_market_download_push_retain", extra, model)
            scheduleNotify(delay, model, extra, false)
        }
    }

    /** The per-task strategy after its delay: the push for a still uninstalled app, at most once a day. */
    private class TaskRetainTask(private val model: ClickModel, private val extra: JSONObject?) : Runnable {
        /**
         * The flag is cleared first so that later checks can run whatever the outcome; result code
         * 1 means installed, 0 shown and 2 push not shown.
         */
        override fun run() {
            model.setRetainChecking(false)
            val json = extra ?: JSONObject()
            if (!isUninstalled(model)) {
                json.putOpt("market_download_push_retain_result_code", 1)
            } else if (showPush(model)) {
                model.setLastRetainPushTime(ExtJsonUtils.getCurrentDay())
                json.putOpt("market_download_push_retain_result_code", 0)
            } else {
                json.putOpt("market_download_push_retain_result_code", 2)
            }
            DownloadEventManager.getInstance().reportEvent("bdal_market_download_push_retain_result", json, model)
        }
    }

    /** Checks the installed apps off the main thread, then hands on to [callback]. */
    private class CallbackNotifyTask(private val isColdStart: Boolean, private val model: ClickModel, private val callback: RetainCallback) : Runnable {
        /**
         * When the app is already installed the callback is skipped and only the checking flag is
         * released.
         */
        override fun run() {
            if (isColdStart) checkExistDownload()
            if (isUninstalled(model)) callback.onCallback() else model.setRetainChecking(false)
        }
    }

    /** The daily push after its delay: shown once a day for a still uninstalled app, naming the other recorded apps. */
    private class ScheduledNotifyTask(private val model: ClickModel, private val isColdStart: Boolean?, private val extra: JSONObject?) : Runnable {
        /**
         * The flag is cleared before the gate, and lastShowTime is set only after a shown push, so
         * a failed push leaves later days' checks open.
         */
        override fun run() {
            model.setRetainChecking(false)
            if (lastShowTime != 0L || !isUninstalled(model)) return
            if (showPush(model)) {
                lastShowTime = System.currentTimeMillis()
                extra?.putOpt("market_download_push_retain_names", buildModelNames())
                postRetainTask(model.id, isColdStart == true)
            }
        }
    }

    /** Reports the shown push of the ad [id] (from a cold start or not). */
    private class PostRetainTask(private val id: Long, private val isColdStart: Boolean) : Runnable {
        override fun run() {
            // Scene 1 marks the cold-start path from RebootRetainCheckTask, and 0 marks the normal
            // path.
            val json = JSONObject().put("market_download_push_retain_show_scene", if (isColdStart) 1 else 0)
            DownloadEventManager.getInstance().reportEvent("bdal_market_download_push_retain_show", json, DownloadModelManager.getInstance().getModel(id))
        }
    }

    /** Stores the records (ad id to epoch millis) in preferences. */
    private class SaveRecordTask(private val records: String?) : Runnable {
        override fun run() {
            // A null snapshot is stored as "{}", and SharedPreferences.apply writes to disk
            // asynchronously.
            SpHelper.getSharedPreferences(SP_NAME, 0)?.edit()?.putString(SP_KEY_RECORDS, records ?: "{}")?.apply()
        }
    }

    /** After a restart: restores the records still valid and schedules the daily push for the earliest click. */
    private class RebootRetainCheckTask(private val settings: JSONObject) : Runnable {
        override fun run() {
            // Nothing stored, or text that is not a JSON object, ends the restore.
            val stored = SpHelper.getSharedPreferences(SP_NAME, 0)?.getString(SP_KEY_RECORDS, null) ?: return
            val records = try { JSONObject(stored) } catch (e: Exception) { return }
            val now = System.currentTimeMillis()
            for (key in records.keys()) {
                // Entries whose key or value is not a number are skipped.
                val id = key.toLongOrNull() ?: continue
                val time = records.optString(key).toLongOrNull() ?: continue
                if (isRecordValid(time, now, id)) recordMap[key] = time.toString()
            }
            // The earliest model comes from every model in the manager, not only the restored
            // records.
            val model = findEarliestModel() ?: return
            val delay = settings.optLong("market_download_push_retain_delay_check_timestamp", 300000)
            // The cold-start flag here makes PostRetainTask report scene 1 once the push is shown.
            scheduleNotify(delay, model, JSONObject().putOpt("market_uninstall_push_retain_strategy", 1), true)
        }
    }
}
