/*
 * Sends the download library's events to the host's EventLogger through a singleton and keeps each
 * ad's latest click status in memory. Most send methods end in sendEvent(tag, params, clickModel),
 * which copies the caller's params and stamps the click's fields on top, while a few fixed-name
 * events build their own JSON. When no EventLogger is registered, every event is dropped without
 * an error.
 */
package com.ss.android.paidownloadlib.event

import com.ss.android.paidownload.api.config.EventLogger
import com.ss.android.paidownloadad.api.model.ClickModel
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator
import com.ss.android.paidownloadlib.util.ExtJsonUtils
import com.ss.android.socialbase.paidownloader.exception.BaseException
import com.ss.android.socialbase.paidownloader.model.DownloadInfo
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Sends the download library's events to the host's EventLogger, each with the ad's id, package
 * and log extra, and keeps the last click status of each ad.
 */
class DownloadEventManager private constructor() {
    companion object {
        private val instance = DownloadEventManager()

        @JvmStatic
        fun getInstance(): DownloadEventManager = instance

        @JvmStatic
        fun get(): DownloadEventManager = instance
    }

    /**
     * These maps are keyed by ad id and are safe for concurrent writes. The last write for an ad
     * replaces any earlier value.
     */
    private val statuses = ConcurrentHashMap<Long, Int>()
    private val clickTypes = ConcurrentHashMap<Long, Int>()
    private val deniedStatuses = ConcurrentHashMap<Long, Int>()

    /** Records the click status of an ad (2: the click went on to a download or landing page). */
    /** The same as updateStatus(adId, status) for the ad of [model]. */
    fun updateStatus(model: com.ss.android.paidownload.api.model.DownloadModel, status: Int) = updateStatus(model.getId(), status)

    /**
     * Callers can read this status back through getStatus, which gives 0 for an ad that has never
     * been updated.
     */
    fun updateStatus(adId: Long, status: Int) {
        statuses[adId] = status
    }

    /** The user denied the storage permission the ad's download needed (1). */
    fun updateDeniedStatus(adId: Long, denied: Int) {
        deniedStatuses[adId] = denied
    }

    /** The ad's download could not start: status -1 (failed), reported as "bdal_download_failed". */
    fun updateFailedStatus(adId: Long, error: BaseException) {
        // The ad's status is set to -1 before the event is sent, so the status is recorded even
        // when no logger is registered.
        updateStatus(adId, -1)
        val json = JSONObject()
        ExtJsonUtils.put(json, "ad_id", adId)
        ExtJsonUtils.put(json, "error_code", error.errorCode)
        ExtJsonUtils.put(json, "error_message", error.errorMessage)
        DownloadServiceLocator.get(EventLogger::class.java)?.onEvent("bdal_download_failed", json)
    }

    /** An event of the ad [adId] (e.g. "open_web": its landing page opened). */
    fun trackEvent(tag: String, adId: Long) {
        val json = JSONObject()
        ExtJsonUtils.put(json, "ad_id", adId)
        DownloadServiceLocator.get(EventLogger::class.java)?.onEvent(tag, json)
    }

    /** An event of the ad [adId] with the click's fields over [params]. */
    fun reportEvent(tag: String, params: JSONObject?, clickModel: ClickModel?) = sendEvent(tag, params, clickModel)

    fun sendModelEvent(tag: String, params: JSONObject?, clickModel: ClickModel?) = sendEvent(tag, params, clickModel)

    /** An event of the click alone. */
    fun sendEvent(tag: String, clickModel: ClickModel?) = sendEvent(tag, null, clickModel)

    /** An event of the ad [adId] alone. */
    fun sendEvent(tag: String, adId: Long) = trackEvent(tag, adId)

    /**
     * The result is 0 when the ad has no status recorded.
     */
    fun getStatus(adId: Long): Int = statuses[adId] ?: 0

    /** Records a click status of an ad (2: the click was handled, 5: its APK finished). */
    fun recordEvent(adId: Long, status: Int) = updateStatus(adId, status)

    /** Records a click status together with the task's state, reported as "bdal_click_status". */
    fun recordEventWithInfo(adId: Long, status: Int, info: DownloadInfo?) {
        // The status is stored first, and the event then repeats it next to the task's state.
        updateStatus(adId, status)
        val json = JSONObject()
        ExtJsonUtils.put(json, "ad_id", adId)
        ExtJsonUtils.put(json, "status", status)
        // When info is null, the download_status and cur_bytes keys are put as null, and org.json
        // leaves them out.
        ExtJsonUtils.put(json, "download_status", info?.status)
        ExtJsonUtils.put(json, "cur_bytes", info?.curBytes)
        DownloadServiceLocator.get(EventLogger::class.java)?.onEvent("bdal_click_status", json)
    }

    /** Records how the ad's click was tracked (the click type of its quick-app open). */
    fun recordClickType(adId: Long, clickType: Int) {
        clickTypes[adId] = clickType
    }

    /** An event of a click seen through its adcore model. */
    fun sendLogEvent(tag: String, params: JSONObject?, clickModel: com.ss.android.adcore.download.click.ClickModel) {
        // Unlike sendEvent, this adds no log_extra, and it takes the adcore click model rather
        // than the paidownloadad one.
        val json = ExtJsonUtils.copy(params)
        ExtJsonUtils.put(json, "ad_id", clickModel.model.id)
        ExtJsonUtils.put(json, "package_name", clickModel.model.packageName)
        DownloadServiceLocator.get(EventLogger::class.java)?.onEvent(tag, json)
    }

    fun track(tag: String, params: JSONObject?, clickModel: ClickModel) = sendEvent(tag, params, clickModel)

    /** An action on a task (2: clicked, 4: resumed), reported as "bdal_download_action". */
    fun sendActionEvent(downloadId: Int, action: Int) = sendActionEventWithInfo(downloadId, action, null)

    fun sendActionEventWithInfo(downloadId: Int, action: Int, info: DownloadInfo?) {
        val json = JSONObject()
        ExtJsonUtils.put(json, "download_id", downloadId)
        ExtJsonUtils.put(json, "action", action)
        // The task's state is added only when info is given, so otherwise the event carries just
        // the id and the action.
        if (info != null) {
            ExtJsonUtils.put(json, "download_status", info.status)
            ExtJsonUtils.put(json, "cur_bytes", info.curBytes)
        }
        DownloadServiceLocator.get(EventLogger::class.java)?.onEvent("bdal_download_action", json)
    }

    fun sendEvent(tag: String, params: JSONObject?, clickModel: ClickModel?) {
        // The params are copied first, so the caller's object is never changed and a null params
        // starts from an empty object.
        val json = ExtJsonUtils.copy(params)
        if (clickModel != null) {
            ExtJsonUtils.put(json, "ad_id", clickModel.model.id)
            ExtJsonUtils.put(json, "package_name", clickModel.model.packageName)
            // The click's fields overwrite any keys of the same name in params. With a null
            // clickModel the event carries only the copied params.
            ExtJsonUtils.put(json, "log_extra", clickModel.model.logExtra)
        }
        DownloadServiceLocator.get(EventLogger::class.java)?.onEvent(tag, json)
    }

    /** An event whose params carry the click's extra JSON as given. */
    fun sendExtraEvent(tag: String, extraJson: JSONObject?, clickModel: ClickModel) {
        val json = JSONObject()
        // The extra is nested as a copy under one key rather than merged in, and a null extra
        // becomes an empty object.
        ExtJsonUtils.put(json, "extra", ExtJsonUtils.copy(extraJson))
        sendEvent(tag, json, clickModel)
    }

    /** A click on an ad ([clickType] 0: a link ad, 2: a download), reported as "bdal_click". */
    fun sendClickEvent(adId: Long, clickType: Int) {
        // The click type is kept in memory before the event is sent.
        recordClickType(adId, clickType)
        val json = JSONObject()
        ExtJsonUtils.put(json, "ad_id", adId)
        ExtJsonUtils.put(json, "click_type", clickType)
        DownloadServiceLocator.get(EventLogger::class.java)?.onEvent("bdal_click", json)
    }

    fun sendAdEvent(tag: String, params: JSONObject?, clickModel: ClickModel?) = sendEvent(tag, params, clickModel)

    fun sendMonitorEvent(tag: String, params: JSONObject?, clickModel: ClickModel?) = sendEvent(tag, params, clickModel)
}
