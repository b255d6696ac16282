/*
 * Routes every report to the Android log at warning level under one tag. The many aliases all end
 * in recordMessage or recordException, and the ok-flag variants log only when ok is false.
 */
package com.ss.android.paidownloadlib.monitor

import android.util.Log

/** Records the download library's unexpected states and exceptions to the log. */
class ExceptionMonitor private constructor() {
    companion object {
        private const val TAG = "PaiDownloadMonitor"
        private val instance = ExceptionMonitor()

        @JvmStatic
        fun getInstance(): ExceptionMonitor = instance
    }

    fun recordMessage(message: String) {
        Log.w(TAG, message)
    }

    fun recordException(e: Throwable, message: String) {
        Log.w(TAG, message, e)
    }

    fun report(e: Throwable, message: String) = recordException(e, message)

    fun reportException(e: Throwable, message: String) = recordException(e, message)

    fun report(message: String) = recordMessage(message)

    /** Records [e] unless [ok]. */
    fun report(ok: Boolean, e: Throwable, message: String) {
        // A true ok logs nothing, even though an exception was given.
        if (!ok) recordException(e, message)
    }

    /** Records message when ok is false. */
    fun record(ok: Boolean, message: String) {
        if (!ok) recordMessage(message)
    }

    fun monitorException(ok: Boolean, e: Throwable, message: String) = report(ok, e, message)

    fun monitorMessage(ok: Boolean, message: String) = record(ok, message)

    fun reportMessage(message: String) = recordMessage(message)

    fun reportError(message: String) = recordMessage(message)

    fun monitorError(ok: Boolean, message: String) = record(ok, message)

    fun reportException(ok: Boolean, e: Throwable?, message: String) {
        // A null exception falls back to logging the message alone, under the same ok rule.
        if (e != null) report(ok, e, message) else record(ok, message)
    }
}
