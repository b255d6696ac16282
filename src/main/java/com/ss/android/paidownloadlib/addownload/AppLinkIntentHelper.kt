/*
 * Helpers that the download click path calls to read per-ad flags, build task extras and request
 * headers, start and cancel engine tasks, and open the landing market page. Most flags come from
 * the model's extra JSON, which extraOf parses afresh on each call, so a missing or malformed
 * extra reads as all flags off. setLandingClick must run before openLandingIntent, because the
 * click sits in one shared volatile field and the latest call wins. The status handlers pass
 * engine states to DownloadEventManager, and they clear the click's downloadId when the task is
 * cancelled.
 */
package com.ss.android.paidownloadlib.addownload

import com.ss.android.paidownloadlib.monitor.ExceptionMonitor
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.ss.android.paidownloadad.api.download.AdDownloadModel
import com.ss.android.paidownloadad.api.model.ClickModel
import com.ss.android.paidownloadlib.event.DownloadEventManager
import com.ss.android.paidownloadlib.util.ExtJsonUtils
import com.ss.android.socialbase.paidownloader.downloader.Downloader
import com.ss.android.socialbase.paidownloader.model.DownloadInfo
import com.ss.android.socialbase.paiappdownloader.DownloadTaskBuilder
import com.ss.android.socialbase.paidownloader.model.HttpHeader
import org.json.JSONObject

/**
 * Reads the download flags of an ad model (from its extra JSON) and starts tasks, keeping the app
 * link of the ad with the task so the app can be opened once installed.
 */
object AppLinkIntentHelper {
    /**
     * The full and partial redirect headers share this name. Only the value differs: "full" or
     * "partial".
     */
    const val REDIRECT_HEADER = "x-download-redirect"

    /**
     * A null extra parses as "{}" and a malformed one falls back to an empty object. Each flag
     * reader below then gets its default of 0 instead of an exception. For example, an extra of
     * {"auto_resume":1} makes isAutoResumeEnabled true, and an extra that is not valid JSON makes
     * it false.
     */
    private fun extraOf(model: AdDownloadModel): JSONObject =
        try { JSONObject(model.extra ?: "{}") } catch (e: Exception) { JSONObject() }

    /**
     * Reads the model's own notification flag, not the extra JSON.
     */
    @JvmStatic
    fun isNotificationEnabled(model: AdDownloadModel): Boolean = model.isShowNotification

    /** Downloads go through the download task queue once the queue is on ("enable_download_task_queue"). */
    @JvmStatic
    fun needQueue(clickModel: ClickModel): Boolean = DownloadTaskQueue.getOptOpen().get()

    /**
     * After a start, a click that had no task yet and whose ad asks for its landing page as well
     * (download mode 1: download and show the page) goes on to the landing page.
     */
    @JvmStatic
    fun shouldJumpLanding(hasDownloadTask: Boolean, clickModel: ClickModel): Boolean =
        !hasDownloadTask && clickModel.downloadMode == 1 && !clickModel.model.deepLink?.webUrl.isNullOrEmpty()

    /**
     * There is one slot for the whole process, so a second setLandingClick before
     * openLandingIntent replaces the first click. Volatile lets a click set on one thread be seen
     * by openLandingIntent on another.
     */
    @Volatile
    private var landingClick: ClickModel? = null

    /** The click the landing step runs for (its market page is the landing when it has no web page). */
    @JvmStatic
    fun setLandingClick(clickModel: ClickModel?) {
        // Passing null clears the slot, and openLandingIntent then does nothing.
        landingClick = clickModel
    }

    /** Opens the market details page of the landing click's app, when a market app can show it. */
    @JvmStatic
    fun openLandingIntent() {
        val packageName = landingClick?.model?.packageName
        val context = AppContextHolder.getContext()
        // Returns quietly when the click has no package name or AppContextHolder.init has not run.
        if (packageName.isNullOrEmpty() || context == null) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Checking resolveActivity first avoids ActivityNotFoundException on devices with no
        // market app. In that case nothing opens and nothing is reported.
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    }

    /** A package name the queue can track. */
    @JvmStatic
    fun checkAppPackage(packageName: String?): Boolean = !packageName.isNullOrEmpty()

    /** The game id as the queue's log shows it ("" for none). */
    @JvmStatic
    fun formatGameId(gameId: String?): String = gameId ?: ""

    /** The game id as a number, null when it is none. */
    @JvmStatic
    fun parseGameId(gameId: String?): Long? = gameId?.toLongOrNull()

    /** The ad's download may be paused by a click. */
    @JvmStatic
    fun isPausable(clickModel: com.ss.android.ad.api.model.ClickModel): Boolean = clickModel.model.isPauseEnabled

    /** Pause flag 2: a paused download waits reserved (queued) instead of stopping. */
    @JvmStatic
    fun isReservedState(pauseFlag: Int): Boolean = pauseFlag == 2

    /** Cancels the click's download (deleting its file when [deleteFile]) and reports it as "bdal_download_cancel". */
    @JvmStatic
    fun deleteDownload(clickModel: com.ss.android.ad.api.model.ClickModel, info: DownloadInfo?, deleteFile: Boolean, extra: JSONObject, model: AdDownloadModel) {
        // A null info means the click has no engine task, so nothing is cancelled and no cancel
        // event is sent.
        info ?: return
        Downloader.getInstance().cancel(info.id, deleteFile)
        // Setting the id to zero detaches the click from the cancelled task, the same marker
        // handleStatus uses for status -4.
        clickModel.downloadId = 0
        // The event is sent only after the engine was asked to cancel, and it carries the caller's
        // extra JSON and the click.
        DownloadEventManager.getInstance().sendEvent("bdal_download_cancel", extra, clickModel)
    }

    /** A hidden download (mode 4) runs without showing in the download list. */
    @JvmStatic
    fun isHiddenDownload(model: AdDownloadModel): Boolean = extraOf(model).optInt("is_hidden_download", 0) == 1

    /** A pendant download (mode 7) belongs to a pendant ad. */
    @JvmStatic
    fun isPendantDownload(model: AdDownloadModel): Boolean = extraOf(model).optInt("is_pendant_download", 0) == 1

    /**
     * Follows the same rule as the other extra flags: only the value 1 under "is_segment_play"
     * counts. An absent key, a 0 or a malformed extra all give false.
     */
    @JvmStatic
    fun isSegmentPlayTask(model: AdDownloadModel): Boolean = extraOf(model).optInt("is_segment_play", 0) == 1

    /**
     * Reads "need_cdn_stats" by the same 1-means-on rule.
     */
    @JvmStatic
    fun needCdnStats(model: AdDownloadModel): Boolean = extraOf(model).optInt("need_cdn_stats", 0) == 1

    /** The extra the engine keeps with the task: ad id, package, log extra. */
    @JvmStatic
    fun createTaskExtra(clickModel: ClickModel): String {
        // Builds a new JSON object holding the ad's id, package name and log extra, and returns it
        // as a string for the engine to keep with the task.
        val json = JSONObject()
        ExtJsonUtils.put(json, "ad_id", clickModel.model.id)
        ExtJsonUtils.put(json, "package_name", clickModel.model.packageName)
        ExtJsonUtils.put(json, "log_extra", clickModel.model.logExtra)
        return json.toString()
    }

    /** Asks the server for the final (redirected) URL in full. */
    @JvmStatic
    fun getRedirectUrlHeader(): HttpHeader = HttpHeader(REDIRECT_HEADER, "full")

    /** Asks the server for the final (redirected) URL's path only. */
    @JvmStatic
    fun getRedirectPartialUrlHeader(): HttpHeader = HttpHeader(REDIRECT_HEADER, "partial")

    /** The app link (open URL) of the ad, null when it has none. */
    @JvmStatic
    fun getAppLinkUri(clickModel: ClickModel): Uri? {
        // A missing deep link and an empty openUrl both give null, because TextUtils.isEmpty
        // treats null as empty.
        val openUrl = clickModel.model.deepLink?.openUrl
        return if (TextUtils.isEmpty(openUrl)) null else Uri.parse(openUrl)
    }

    /**
     * Starts the task and returns the engine's id of it (0 when it could not start). The app link,
     * when there is one, goes into extras as "open_url" for the open-after-install step.
     */
    @JvmStatic
    fun downloadWithAppLink(clickModel: ClickModel, appLinkUri: Uri?, task: DownloadTaskBuilder, extras: JSONObject): Int {
        // extras is changed in place, so the caller's JSON gains "open_url" (only when there is a
        // link) and "download_url" before the task starts.
        if (appLinkUri != null) ExtJsonUtils.put(extras, "open_url", appLinkUri.toString())
        ExtJsonUtils.put(extras, "download_url", clickModel.model.downloadUrl)
        // The id comes straight from task.download(); this method adds no check of its own.
        return task.download()
    }

    /** The app is installed and the ad can open it through its app link. */
    @JvmStatic
    fun isLinkReady(model: AdDownloadModel): Boolean =
        !model.deepLink?.openUrl.isNullOrEmpty() && ExtJsonUtils.isInstalledApp(model)

    /** The ad resumes its paused download by itself ("auto_resume" of the extra). */
    @JvmStatic
    fun isAutoResumeEnabled(model: AdDownloadModel): Boolean = extraOf(model).optInt("auto_resume", 0) == 1

    /** A cancelled (-4) task: the click no longer has one; the checker reports the fallback. */
    @JvmStatic
    fun handleStatus(info: DownloadInfo?, clickModel: com.ss.android.ad.api.model.ClickModel, checker: DownloadComplianceChecker, status: Int) {
        // Only status -4 clears the id; every other status leaves the click bound to its task.
        // Every status, including -4, is then recorded with the click's id and the task info.
        if (status == -4) clickModel.downloadId = 0
        DownloadEventManager.getInstance().recordEventWithInfo(clickModel.id(), status, info)
    }

    /** A resumed (-2) or retried (-1) task: reported with the task's state. */
    @JvmStatic
    fun handleResume(info: DownloadInfo?, clickModel: com.ss.android.ad.api.model.ClickModel, checker: DownloadComplianceChecker, status: Int) {
        // The status is mapped to an action code: -1 sends 5, and any other status, such as -2,
        // sends 4. The event is keyed by the click's downloadId, not its click id.
        DownloadEventManager.getInstance().sendActionEventWithInfo(clickModel.downloadId, if (status == -1) 5 else 4, info)
    }

    /** The click id the ad server gave the ad ("click_id" of the model's extra), null when none. */
    @JvmStatic
    fun getClickId(model: AdDownloadModel?): String? = model?.let { extraOf(it).optString("click_id").ifEmpty { null } }

    /** The extra the ad hands its app on open ("intent_extra" of the model's extra), null when none. */
    @JvmStatic
    fun getIntentExtra(model: AdDownloadModel?): String? = model?.let { extraOf(it).optString("intent_extra").ifEmpty { null } }

    /** Puts the Taobao attribution extras (click id, log extra, [source]) on a bridge intent. */
    @JvmStatic
    fun addTaobaoExtra(intent: Intent, clickModel: ClickModel, source: JSONObject) {
        // Each key of the merged JSON becomes an intent extra through toString. Numbers and nested
        // objects therefore arrive as their text form.
        taobaoExtras(clickModel, source).let { json -> json.keys().forEach { intent.putExtra(it, json.opt(it)?.toString()) } }
    }

    /** Puts the same Taobao extras on an AppLink open. */
    @JvmStatic
    fun addTaobaoExtraToEvent(clickModel: ClickModel, event: com.ss.android.ad.applinksdk.model.LinkEvent, source: JSONObject) {
        // Unlike the intent path, the values keep their JSON types when put into event.extras.
        taobaoExtras(clickModel, source).let { json -> json.keys().forEach { ExtJsonUtils.put(event.extras, it, json.opt(it)) } }
    }

    /**
     * Both public attribution paths share this merge. It starts from a copy of source, then adds
     * click_id and log_extra only when the click has them.
     */
    private fun taobaoExtras(clickModel: ClickModel, source: JSONObject): JSONObject {
        val json = ExtJsonUtils.copy(source)
        // The click id is read through getClickId, so an empty "click_id" in the model's extra
        // adds nothing.
        getClickId(clickModel.model)?.let { ExtJsonUtils.put(json, "click_id", it) }
        clickModel.model.logExtra?.let { ExtJsonUtils.put(json, "log_extra", it) }
        return json
    }

    /** The ad is a joint-operation (union) download whose host may add extras ("is_union_scene" of the extra). */
    @JvmStatic
    fun isUnionScene(info: com.ss.android.paidownload.api.model.DownloadInfo?): Boolean =
        info is AdDownloadModel && extraOf(info).optInt("is_union_scene", 0) == 1

    /** The web page opened for an ad with no app link: reported, as the ad cannot be opened in its app later. */
    @JvmStatic
    fun handleEmptyOpenUrl() = ExceptionMonitor.getInstance().recordMessage("compliance web page opened for an ad with no open_url")
}
