package com.ss.android.paidownloadlib

import android.os.Handler
import android.os.Looper

/** Runs the download library's delayed work on the main thread. */
class ThreadHelper private constructor() {
    companion object {
        private val instance = ThreadHelper()

        @JvmStatic
        fun get(): ThreadHelper = instance
    }

    private val handler = Handler(Looper.getMainLooper())

    /** Runs [task] after [delayMillis]. */
    fun schedule(task: Runnable, delayMillis: Long) {
        handler.postDelayed(task, delayMillis)
    }
}
