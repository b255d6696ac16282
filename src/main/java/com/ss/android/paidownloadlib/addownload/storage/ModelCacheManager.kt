/*
 * Caches clicks in a concurrent map keyed by their model's ad id. DownloadModelManager reads it by
 * id and scans its values by URL.
 */
package com.ss.android.paidownloadlib.addownload.storage

import com.ss.android.paidownloadad.api.model.ClickModel
import java.util.concurrent.ConcurrentHashMap

/** The clicks the library started downloads for, by the ad's id (DownloadModelManager looks them up). */
class ModelCacheManager private constructor() {
    companion object {
        private val instance = ModelCacheManager()

        @JvmStatic
        fun getInstance(): ModelCacheManager = instance
    }

    private val models = ConcurrentHashMap<Long, ClickModel>()

    fun cache(clickModel: ClickModel) {
        // A second click of the same ad replaces the first.
        models[clickModel.model.id] = clickModel
    }

    /**
     * Returns the live map itself, not a copy, so callers see later caches and can iterate it
     * while others write.
     */
    fun getModelMap(): Map<Long, ClickModel> = models

    /** The click of the ad [adId], null when none was cached. */
    fun getModel(adId: Long): ClickModel? = models[adId]
}
