/*
 * Derives the engine's download key from the ad's data.
 */
package com.ss.android.paidownloadlib.util

import java.security.MessageDigest

/** Adapts ad data to the download engine. */
object DownloadDataAdapterUtils {
    /** The key that names one ad's download: ad id, ad flag, download type and a hash of the log extra. */
    @JvmStatic
    fun getDownloadKey(id: String, logExtra: String?, isAd: Boolean, downloadType: String): String {
        // A null log extra is hashed as an empty string, so null and an empty log extra give the
        // same key.
        val digest = MessageDigest.getInstance("MD5").digest((logExtra ?: "").toByteArray())
        // Each byte formats to two hex digits, which makes 32 digits in all, and only the first 8
        // are kept. For example, id "42" for an ad with type "apk" gives "42_1_apk_" followed by
        // those 8 digits.
        val hash = digest.joinToString("") { "%02x".format(it) }.substring(0, 8)
        return "${id}_${if (isAd) 1 else 0}_${downloadType}_$hash"
    }
}
