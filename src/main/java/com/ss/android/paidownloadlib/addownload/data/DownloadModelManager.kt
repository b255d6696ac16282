package com.ss.android.paidownloadlib.addownload.data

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
    fun getModel(info: DownloadInfo?): com.ss.android.ad.api.model.ClickModel? = getModelByInfo(info)

    /** The click whose URL the engine task [downloadId] fetches, null when none is cached. */
    fun getModelByDownloadId(downloadId: Int): com.ss.android.ad.api.model.ClickModel? =
        getModelByInfo(Downloader.getInstance().getDownloadInfo(downloadId))

    private fun byUrl(url: String?): ClickModel? =
        url?.let { u -> ModelCacheManager.getInstance().getModelMap().values.firstOrNull { it.url == u } }
}
