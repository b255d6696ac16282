/*
 * Tracks, per download key, how many times a task was restarted after a disk-space clear, through
 * one shared instance. A null or unknown key reads as 0.
 */
package com.ss.android.paidownloadlib.addownload.space

import java.util.concurrent.ConcurrentHashMap

/** How often a task was restarted after the library cleared disk space for it, by download key. */
class ClearSpaceManager private constructor() {
    private val restartTimes = ConcurrentHashMap<String, Int>()

    companion object {
        private val instance = ClearSpaceManager()

        @JvmStatic
        fun getInstance(): ClearSpaceManager = instance
    }

    /** The restarts of the task [downloadKey] (0: the engine never restarted it after a clear). */
    fun getRestartTimes(downloadKey: String?): Int = downloadKey?.let { restartTimes[it] } ?: 0
}
