/*
 * Answers the download steps' click lookups on top of ModelCacheManager's map, and keeps per-ad
 * callbacks and event listeners. Lookups by ad id read the cache directly. Lookups by engine task
 * go from the task id to the engine's DownloadInfo, then to the first cached click whose url
 * equals that record's URL. With includeReplaced, a URL lookup that finds nothing retries with the
 * URL that ComplianceCache.getOriginUrl returns. The ad-API-typed methods return null when the
 * cached click is of the other ClickModel type, and a package lookup with a null name matches a
 * click whose package name is null.
 */
package com.ss.android.paidownloadlib.addownload.data

import com.ss.android.paidownload.api.callback.DownloadCallback
import com.ss.android.paidownload.api.model.DownloadEventListener
import com.ss.android.paidownloadad.api.model.ClickModel
import com.ss.android.paidownloadlib.addownload.storage.ModelCacheManager
import com.ss.android.socialbase.paidownloader.downloader.Downloader
import com.ss.android.socialbase.paidownloader.model.DownloadInfo

/**
 * The library's clicks by ad id, engine task or task id: the steps' view of the click cache
 * (ModelCacheManager). The chain steps name it under addownload.model and addownload.params too.
 */
object DownloadModelManager {
    @JvmStatic
    fun getInstance(): DownloadModelManager = this

    /** Keeps the click whose download the library starts. */
    fun cache(clickModel: ClickModel) = ModelCacheManager.getInstance().cache(clickModel)

    /** The cached click of the ad [adId], null when none. */
    fun getModelById(adId: Long): com.ss.android.ad.api.model.ClickModel? =
        ModelCacheManager.getInstance().getModel(adId) as? com.ss.android.ad.api.model.ClickModel

    /** The click whose download URL the task fetches, null when none is cached. */
    fun getModelByInfo(info: DownloadInfo?): com.ss.android.ad.api.model.ClickModel? =
        info?.let { i -> byUrl(i.url) as? com.ss.android.ad.api.model.ClickModel }

    /** The click whose URL the engine task [downloadId] fetches, null when none is cached. */
    fun getDownloadModel(downloadId: Int): ClickModel? = byUrl(Downloader.getInstance().getDownloadInfo(downloadId)?.url)

    /** The cached click of the ad [adId], null when none. */
    fun getModel(adId: Long): com.ss.android.ad.api.model.ClickModel? = getModelById(adId)

    /** The cached clicks of the ad API, by ad id. */
    fun getModelMap(): Map<Long, com.ss.android.ad.api.model.ClickModel> =
        ModelCacheManager.getInstance().getModelMap().filterValues { it is com.ss.android.ad.api.model.ClickModel }
            .mapValues { it.value as com.ss.android.ad.api.model.ClickModel }

    /** The click of the engine task [downloadId] (or of the record [info]), null when none is cached. */
    fun getModel(downloadId: Int): com.ss.android.ad.api.model.ClickModel? = getModelByDownloadId(downloadId)
    /**
     * A null info gives null without touching the cache.
     */
    fun getModel(info: DownloadInfo?): com.ss.android.ad.api.model.ClickModel? = getModelByInfo(info)

    /** The click whose URL the engine task [downloadId] fetches, null when none is cached. */
    fun getModelByDownloadId(downloadId: Int): com.ss.android.ad.api.model.ClickModel? =
        getModelByInfo(Downloader.getInstance().getDownloadInfo(downloadId))

    /**
     * A linear scan over every cached click. When two clicks share a URL, the map's iteration
     * order decides which one is returned. A null URL matches nothing.
     */
    private fun byUrl(url: String?): ClickModel? =
        url?.let { u -> ModelCacheManager.getInstance().getModelMap().values.firstOrNull { it.url == u } }

    /**
     * Both maps hold one entry per ad id; a second put replaces the earlier callback or listener,
     * and nothing in this object removes entries.
     */
    private val callbacks = java.util.concurrent.ConcurrentHashMap<Long, DownloadCallback>()
    private val eventListeners = java.util.concurrent.ConcurrentHashMap<Long, DownloadEventListener>()

    /** The callback / event config the last action on the ad [adId] was given, null when none. */
    fun getCallback(adId: Long): DownloadCallback? = callbacks[adId]
    fun putCallback(adId: Long, callback: DownloadCallback) { callbacks[adId] = callback }
    fun getEventListener(adId: Long): DownloadEventListener? = eventListeners[adId]
    fun putEventListener(adId: Long, listener: DownloadEventListener) { eventListeners[adId] = listener }

    /**
     * Java-static alias of getModelById; ComplianceStatus uses it to attach the click to its
     * events.
     */
    @JvmStatic
    fun getClickModel(adId: Long): com.ss.android.ad.api.model.ClickModel? = getModelById(adId)

    fun findModel(adId: Long): com.ss.android.ad.api.model.ClickModel? = getModelById(adId)

    /** The download model of the ad [adId] / of the engine task [downloadId], null when none is cached. */
    fun getDownloadInfo(adId: Long): com.ss.android.paidownload.api.model.DownloadInfo? = getModelById(adId)?.model
    /**
     * Goes from engine task id to record, to URL, to cached click, then to its model; null at any
     * missing step.
     */
    fun getDownloadInfo(downloadId: Int): com.ss.android.paidownload.api.model.DownloadInfo? = getModelByDownloadId(downloadId)?.model
    fun getDownloadModel(adId: Long): com.ss.android.paidownload.api.model.DownloadInfo? = getDownloadInfo(adId)

    /** The download model of the cached click that downloads [url], null when none. */
    fun getDownloadModel(url: String?, includeReplaced: Boolean): com.ss.android.paidownload.api.model.DownloadInfo? =
        byUrl(url)?.model ?: if (includeReplaced) byUrl(com.ss.android.paidownloadlib.addownload.compliance.ComplianceCache.getOriginUrl(url))?.model else null

    /** The cached click of the app [packageName], null when none. */
    fun getModel(packageName: String?): com.ss.android.ad.api.model.ClickModel? =
        getModelMap().values.firstOrNull { it.getPackageName() == packageName }

    /**
     * Stores through cache, so a later click of the same ad replaces this one.
     */
    fun putModel(clickModel: com.ss.android.ad.api.model.ClickModel) = cache(clickModel)
}
