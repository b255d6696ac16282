/*
 * Keeps two-way lookups between an ad's original URL and the replacement URL that compliance
 * chose, plus per-click cache data strings. The object serves as its own instance. Forward lookups
 * read the map directly. Reverse lookups scan every entry and return the first match, so two
 * originals replaced by one URL give only one of them back.
 */
package com.ss.android.paidownloadlib.addownload.compliance

import java.util.concurrent.ConcurrentHashMap

/**
 * The download URLs the compliance check replaced: each ad's original URL to the URL the library
 * downloads instead, so a later click or the engine's events find one from the other.
 */
object ComplianceCache {
    /**
     * Keyed by the original URL; each value is the replacement URL downloaded instead.
     */
    private val replaced = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun getInstance(): ComplianceCache = this

    /** Records that [url] is downloaded from [downloadUrl]. */
    fun put(url: String?, downloadUrl: String?) {
        // Null or empty URLs are not stored, and a second put for the same url replaces the
        // earlier target.
        if (!url.isNullOrEmpty() && !downloadUrl.isNullOrEmpty()) replaced[url] = downloadUrl
    }

    /** The URL [url] is downloaded from, null when it was not replaced. */
    fun get(url: String?): String? = url?.let { replaced[it] }

    /** The same as [get]: the replacing URL cached for [url]. */
    fun getCachedUrl(url: String?): String? = get(url)

    /** The original URL that [url] was stored for (the reverse of [get]), null when none. */
    fun getStoredUrl(url: String?): String? = getOriginUrl(url)

    /** The original ad URL whose download now comes from [downloadUrl], null when none. */
    fun getOriginUrl(downloadUrl: String?): String? =
        if (downloadUrl == null) null else replaced.entries.firstOrNull { it.value == downloadUrl }?.key

    /**
     * Both maps are keyed by clickModel.key, one value per click.
     */
    private val cacheData = ConcurrentHashMap<String, String>()
    private val extraCacheData = ConcurrentHashMap<String, String>()

    /** The compliance server's cache data for a click (sent back with its next request). */
    fun putCacheData(clickModel: com.ss.android.ad.api.model.ClickModel, data: String?) {
        // Null data leaves any earlier value for the click in place; other data replaces it.
        if (data != null) cacheData[clickModel.key] = data
    }

    fun putExtraCacheData(clickModel: com.ss.android.ad.api.model.ClickModel, data: String?) {
        if (data != null) extraCacheData[clickModel.key] = data
    }
}
