/*
 * Declares the contract a pooled download handler fulfils. The setters return the handler for
 * chaining and bind the context, a controller per cache type, the ad's model, the task key,
 * listeners and extras. start, setMode and release act on the handler. Some members' duties differ
 * from their names, as their comments give: setFlag binds the model, setUrl sets the key,
 * getTimeout returns the ad id, getId returns the unbind time, and setMode runs a click.
 */
package com.ss.android.paidownloadlib.addownload

import android.content.Context
import com.ss.android.paidownload.api.callback.DownloadCallback
import com.ss.android.paidownload.api.callback.DownloadExtraHandler
import com.ss.android.paidownload.api.config.DownloadPreprocessor
import com.ss.android.paidownload.api.download.DownloadController
import com.ss.android.paidownload.api.model.DownloadEventListener
import com.ss.android.paidownload.api.model.DownloadInfo
import org.json.JSONObject

/**
 * A download handler as DownloadDispatcher pools it: bound to a view's context and controllers
 * (by cache type) and to one ad's download model; an action on it runs the ad's download click.
 */
interface DownloadRequestBuilder {
    /**
     * Returns the handler itself so the calls can be chained.
     */
    fun setContext(context: Context?): DownloadRequestBuilder
    /**
     * A controller is held per cacheType, and isEnabled later drops them one type at a time.
     */
    fun setOption(cacheType: Int, controller: DownloadController?): DownloadRequestBuilder
    /** Binds the ad's download model; flag 1 replaces the model of a running action. */
    fun setFlag(downloadInfo: DownloadInfo?, flag: Int): DownloadRequestBuilder
    /** Keys the handler by the task key. */
    fun setUrl(taskKey: String?): DownloadRequestBuilder
    fun start()
    /** Drops the controller of [cacheType]; true when no controller is left, so the handler may be pooled. */
    fun isEnabled(cacheType: Int): Boolean
    fun isCancelled(): Boolean
    /** When the handler was last unbound (ms). */
    fun getId(): Long
    fun release()
    /** The ad id of the bound model. */
    fun getTimeout(): Long
    /** The task key the handler is bound under. */
    fun getClickId(): String?
    fun setDeadline(adId: Long): DownloadRequestBuilder
    fun setCallback(callback: DownloadCallback?): DownloadRequestBuilder
    fun setInterceptor(eventListener: DownloadEventListener?): DownloadRequestBuilder
    fun setDownloadListener(listener: DownloadPreprocessor?): DownloadRequestBuilder
    fun setAppDownloadListener(listener: DownloadExtraHandler?): DownloadRequestBuilder
    /** Runs the click of [cacheType] on the bound ad. */
    fun setMode(cacheType: Int)
    fun setExtras(extras: JSONObject?): DownloadRequestBuilder
}
