/*
 * Keeps a concurrent map from compliance dialog id to the click id and package name it was shown
 * for, so a later lookup by dialog id finds the click.
 */
package com.ss.android.paidownloadlib.addownload.compliance

import java.util.concurrent.ConcurrentHashMap

/** Which click (and app package) a compliance dialog id belongs to. */
class ComplianceRecorder private constructor() {
    companion object {
        private val instance = ComplianceRecorder()

        @JvmStatic
        fun getInstance(): ComplianceRecorder = instance
    }

    class Record(val clickId: Long, val packageName: String?)

    private val records = ConcurrentHashMap<Long, Record>()

    fun record(dialogId: Long, clickId: Long, packageName: String?) {
        /**
         * A second record under the same dialog id replaces the first.
         */
        records[dialogId] = Record(clickId, packageName)
    }

    fun get(dialogId: Long): Record? = records[dialogId]
}
