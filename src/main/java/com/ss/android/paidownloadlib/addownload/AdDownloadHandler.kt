/*
 * Holds one ad's state for its bound views: a soft reference to a context, the controllers in
 * optionMap, the ad model and id, and the host's callbacks, which are also registered in
 * DownloadModelManager under the ad id. setFlag must bind a model before setMode, startDownload or
 * openWeb does anything. The ad id must be set before setCallback and setInterceptor, because they
 * register under it. A click goes first to LinkHandler; if no route takes it, either compliance
 * info is requested or runClick starts DownloadClickChain. The engine's callbacks come back
 * through relay, which forwards each state to DownloadDispatcher.
 */
package com.ss.android.paidownloadlib.addownload

import android.content.Context
import com.ss.android.ad.api.model.ClickModel
import com.ss.android.paidownload.api.b.a_2
import com.ss.android.paidownload.api.callback.DownloadCallback
import com.ss.android.paidownload.api.callback.DownloadExtraHandler
import com.ss.android.paidownload.api.config.DownloadPreprocessor
import com.ss.android.paidownload.api.d.d
import com.ss.android.paidownload.api.download.DownloadController
import com.ss.android.paidownload.api.model.DownloadEventListener
import com.ss.android.paidownload.api.model.DownloadInfo
import com.ss.android.paidownloadad.api.download.AdDownloadModel
import com.ss.android.paidownloadlib.DownloadDispatcher
import com.ss.android.paidownloadlib.addownload.chain.DownloadClickChain
import com.ss.android.paidownloadlib.addownload.data.DownloadModelManager
import com.ss.android.paidownloadlib.addownload.model.RealChainInfo
import com.ss.android.paidownloadlib.addownload.compliance.AdLpComplianceManager
import com.ss.android.paidownloadlib.applink.InterceptClickListener
import com.ss.android.paidownloadlib.applink.LinkHandler
import com.ss.android.paidownloadlib.util.ExtJsonUtils
import com.ss.android.socialbase.paidownloader.downloader.Downloader
import com.ss.android.socialbase.paidownloader.exception.ChainException
import com.ss.android.socialbase.paidownloader.listener.DownloadListener
import com.ss.android.socialbase.paidownloader.model.DownloadConfig
import org.json.JSONObject
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap

/**
 * The download handler of one ad that DownloadDispatcher binds to views: it keeps each view's
 * controller by cache type and, on an action, hands the ad's click to the link routes
 * (LinkHandler), the landing-page compliance check (AdLpComplianceManager) and then the download
 * chain (DownloadClickChain); the engine's outcomes go back through the dispatcher to the views'
 * state listeners and the host's global listeners.
 */
class AdDownloadHandler : DownloadRequestBuilder {
    /**
     * Soft, so the handler does not by itself keep a context alive. Once it is cleared, actions
     * fall back to the application context.
     */
    private var contextRef: SoftReference<Context>? = null
    /**
     * A ConcurrentHashMap, so controllers can be added and removed without outside locking.
     */
    private val optionMap = ConcurrentHashMap<Int, Any>()
    private var model: AdDownloadModel? = null
    private var taskKey: String? = null
    /**
     * Set from the model in setFlag or directly by setDeadline, and returned by getTimeout. It is
     * also the key the host's callbacks are registered under.
     */
    private var adId: Long = 0
    /**
     * The time the last controller was removed, returned by getId, and 0 until that happens.
     */
    private var idleSince: Long = 0
    /**
     * Set by release and cleared by start, and reported by isCancelled.
     */
    private var cancelled = false
    private var callback: DownloadCallback? = null
    private var eventListener: DownloadEventListener? = null
    private var extras: JSONObject? = null
    /** Set by the link routes: a click may no longer start a download / open the installed app. */
    private var allowDownload = true
    private var allowOpen = true

    /** The views' controllers (and state listeners) by cache type. */
    fun getOptionMap(): Map<Int, Any> = optionMap

    /**
     * A null context keeps the previous reference rather than clearing it.
     */
    override fun setContext(context: Context?) = apply { if (context != null) contextRef = SoftReference(context) }

    /**
     * A null controller leaves any controller already held for that cache type in place.
     */
    override fun setOption(cacheType: Int, controller: DownloadController?) = apply { if (controller != null) optionMap[cacheType] = controller }

    /**
     * Only an AdDownloadModel is taken, and flag is ignored. Any other DownloadInfo leaves model
     * and adId as they were.
     */
    override fun setFlag(downloadInfo: DownloadInfo?, flag: Int) = apply {
        (downloadInfo as? AdDownloadModel)?.let { model = it; adId = it.id }
    }

    fun updateDownloadInfo(downloadInfo: DownloadInfo?, flag: Int) { setFlag(downloadInfo, flag) }

    override fun setUrl(taskKey: String?) = apply { this.taskKey = taskKey }

    override fun start() {
        // Only resets the mark that release sets and does not itself run a download.
        cancelled = false
    }

    override fun isEnabled(cacheType: Int): Boolean {
        // Example: with controllers for types 1 and 2, isEnabled(1) returns false. A later
        // isEnabled(2) empties the map, returns true and stamps the time.
        optionMap.remove(cacheType)
        val idle = optionMap.isEmpty()
        if (idle) idleSince = System.currentTimeMillis()
        return idle
    }

    override fun isCancelled(): Boolean = cancelled

    override fun getId(): Long = idleSince

    override fun release() {
        // After release, every action returns at once because the model is null, until setFlag
        // binds a model again.
        cancelled = true
        optionMap.clear()
        contextRef = null
        model = null
    }

    override fun getTimeout(): Long = adId

    override fun getClickId(): String? = taskKey

    /**
     * Overwrites the ad id that setFlag took from the model. Callbacks registered after this use
     * the new id.
     */
    override fun setDeadline(adId: Long) = apply { this.adId = adId }

    override fun setCallback(callback: DownloadCallback?) = apply {
        this.callback = callback
        // The callback is registered under the ad id as it is at this call, and a later change of
        // the id does not move it.
        if (callback != null) DownloadModelManager.putCallback(adId, callback)
    }

    override fun setInterceptor(eventListener: DownloadEventListener?) = apply {
        this.eventListener = eventListener
        if (eventListener != null) DownloadModelManager.putEventListener(adId, eventListener)
    }

    /** The host's download listener and extra handler: the library calls no member of either, so they are not kept. */
    override fun setDownloadListener(listener: DownloadPreprocessor?) = apply { }

    override fun setAppDownloadListener(listener: DownloadExtraHandler?) = apply { }

    override fun setExtras(extras: JSONObject?) = apply { this.extras = extras }

    /**
     * While either allow flag is off, runClick drops the matching clicks until the flag is set
     * again.
     */
    fun setAllowDownload(allow: Boolean) { allowDownload = allow }

    fun setAllowOpen(allow: Boolean) { allowOpen = allow }

    /**
     * The action: a click of [clickType] (1 the item, 2 the button) on the bound feed ad. The link
     * routes (installed app, market, quick app) may take it; otherwise the app's compliance info is
     * requested when the ad needs it, and the click runs through the download chain.
     */
    override fun setMode(clickType: Int) {
        // Without a bound model or any context, the click is dropped silently.
        val model = model ?: return
        val context = contextRef?.get() ?: AppContextHolder.getContext() ?: return
        val click = clickOf(model, false)
        LinkHandler.getInstance().handleLink(click, clickType, click.downloadScene, true, this, model, engineInfo(model), context, JSONObject(),
            object : InterceptClickListener {
                override fun onInterceptClick(intercepted: Boolean, code: Int) {
                    // A route that intercepts has already handled the click, so neither compliance
                    // nor the download chain runs.
                    if (intercepted) return
                    val compliance = AdLpComplianceManager.getInstance()
                    if (compliance.shouldRequestComplianceInfo(context, model, click.eventConfig, click.complianceResult)) {
                        compliance.requestCompliance(click, context)
                    } else {
                        // Passes the original clickType through, unlike startDownload, which
                        // always uses 2.
                        runClick(clickType, true, false)
                    }
                }
            })
    }

    /** Starts the bound ad's download once its compliance is settled (the compliance step lets it through). */
    fun startDownload(externalCard: Boolean, complianceDone: Boolean) = runClick(2, externalCard, complianceDone)

    private fun runClick(clickType: Int, externalCard: Boolean, complianceDone: Boolean) {
        val model = model ?: return
        val context = contextRef?.get() ?: AppContextHolder.getContext() ?: return
        // A route that turned download (or, for an installed app, open) off drops the click.
        if (!allowDownload || (!allowOpen && ExtJsonUtils.isInstalledApp(model))) return
        // A fresh ClickModel is built and cached, so the chain sees the complianceDone passed here
        // rather than the click made in setMode.
        val click = clickOf(model, complianceDone)
        val chainInfo = RealChainInfo(context, click, clickType, externalCard, engineInfo(model), relay(click))
        ExtJsonUtils.copyJson(extras, chainInfo.extras)
        // Listeners hear of the start before the chain runs.
        DownloadDispatcher.getInstance().notifyDownloadStart(model, eventListener, callback)
        DownloadClickChain.click(chainInfo)
    }

    /** The click on the bound ad with the first bound controller, kept in the library's click cache. */
    private fun clickOf(model: AdDownloadModel, complianceDone: Boolean): ClickModel {
        // Takes the first value that is an a_2 in the map's iteration order, which follows no set
        // order of cache types. When there is none, the fallback call supplies the controller.
        val controller = optionMap.values.firstNotNullOfOrNull { it as? a_2 } ?: com.ss.android.a.a.b.a_2.a_3().a()
        return ClickModel(model, controller).also {
            if (complianceDone) it.isComplianceEnabled = false
            // Every call caches a new ClickModel, even for the same ad.
            DownloadModelManager.cache(it)
        }
    }

    /**
     * Picks the last engine record whose URL equals the ad's download URL, or null when the engine
     * has none.
     */
    private fun engineInfo(model: AdDownloadModel) = Downloader.getInstance().allInfos.lastOrNull { it.url == model.downloadUrl }

    /**
     * Opens the ad's web page instead of downloading, through the host's landing-page listener (as
     * LandingPageHandler does): the page the compliance server set on the model when there is one.
     */
    fun openWeb() {
        val model = model ?: return
        val context = contextRef?.get() ?: AppContextHolder.getContext() ?: return
        // A landing page counts only when it is enabled. Otherwise the model's own deep link is
        // passed unchanged.
        val page = model.landingPageInfo?.takeIf { it.isEnabled }
        val link = if (page != null) d(model.deepLink?.openUrl, page.webUrl, page.webTitle) else model.deepLink
        // With no listener registered, nothing opens.
        DownloadServiceLocator.get(com.ss.android.paidownload.api.listener.DownloadEventListener::class.java)
            ?.onDownloadClick(context, model, JSONObject(), link)
    }

    /** The market failed: the ad's web page is opened instead. */
    fun rollBack() = openWeb()

    private fun relay(click: ClickModel) = object : DownloadListener {
        private val dispatcher = DownloadDispatcher.getInstance()

        override fun onStart(info: com.ss.android.socialbase.paidownloader.model.DownloadInfo) {
            // The engine's download id is stored on the click before listeners hear of the
            // creation.
            click.downloadId = info.id
            dispatcher.notifyDownloadCreated(click)
        }

        // A progress event is a downloading state (4), whatever the record's status is by the time
        // the event is told: a paused or finished record would be told twice otherwise.
        override fun onProgress(info: com.ss.android.socialbase.paidownloader.model.DownloadInfo) =
            dispatcher.notifyDownloadStateChanged(click, 4)

        override fun onPause(info: com.ss.android.socialbase.paidownloader.model.DownloadInfo) {
            // onPause, onSuccessed and onFailed pass the record's own status, unlike onProgress.
            dispatcher.notifyDownloadStateChanged(click, info.status)
            // The second notification goes out only when the record is also a DownloadConfig.
            config(info)?.let { dispatcher.notifyDownloadStateChanged2(it) }
        }

        override fun onSuccessed(info: com.ss.android.socialbase.paidownloader.model.DownloadInfo) {
            dispatcher.notifyDownloadStateChanged(click, info.status)
            config(info)?.let { dispatcher.notifyDownloadFinished(it, info.targetFile.path) }
        }

        override fun onFailed(info: com.ss.android.socialbase.paidownloader.model.DownloadInfo, message: String?) {
            dispatcher.notifyDownloadStateChanged(click, info.status)
            // The engine's message is wrapped in a ChainException along with the target file's
            // path.
            config(info)?.let { dispatcher.notifyDownloadError(it, ChainException(message), info.targetFile.path) }
        }

        // Returns null when the record is not a DownloadConfig, which skips the dispatcher calls
        // that need one.
        private fun config(info: com.ss.android.socialbase.paidownloader.model.DownloadInfo): DownloadConfig? = info as? DownloadConfig
    }
}
