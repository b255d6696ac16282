/*
 * Keeps parsed compliance responses in one shared concurrent map, keyed by download URL or click
 * key. idFor turns a URL into a dialog id by widening String.hashCode to Long: "ab" gives 3105,
 * and a negative hash stays negative. A null URL is hashed as an empty string, so null and ""
 * share an id.
 */
package com.ss.android.paidownloadlib.addownload.compliance

import java.util.concurrent.ConcurrentHashMap

/** The compliance answers by download URL (or click key), and the dialog id of a download URL. */
class ComplianceState private constructor() {
    companion object {
        private val instance = ComplianceState()

        @JvmStatic
        fun getInstance(): ComplianceState = instance

        /** The id the compliance dialog of [downloadUrl] is shown under. */
        @JvmStatic
        fun idFor(downloadUrl: String?): Long = (downloadUrl ?: "").hashCode().toLong()
    }

    private val responses = ConcurrentHashMap<String, ComplianceResponse>()

    fun put(key: String?, response: ComplianceResponse) {
        // A null key is ignored by put, get and remove alike, so nothing is ever stored under it.
        if (key != null) responses[key] = response
    }

    fun get(key: String?): ComplianceResponse? = key?.let { responses[it] }

    fun remove(key: String?) {
        if (key != null) responses.remove(key)
    }
}
