/*
 * Wraps monitor events for the download library: monitorEvent packs the key, metrics, category,
 * extras and a 0/1 local flag into one JSON object and hands it to whatever EventLogger
 * DownloadServiceLocator returns. The one shared instance carries only an initialised flag.
 */
package com.ss.android.paidownloadlib.util

import com.ss.android.paidownload.api.config.EventLogger
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The download library's own monitor: each monitor event goes to the host's EventLogger as
 * "sdk_monitor" with its key, metrics, extras and log.
 */
class SDKMonitorManager private constructor() {
    companion object {
        private val instance = SDKMonitorManager()

        @JvmStatic
        fun getInstance(): SDKMonitorManager = instance
    }

    private val initialized = AtomicBoolean(false)

    fun initMonitor() {
        initialized.set(true)
    }

    /** local: the library's own monitor sends it (not the runtime's); it must be initialised first. */
    fun monitorEvent(logKey: String, logMap: JSONObject?, extraMap: JSONObject?, extraLog: JSONObject?, local: Boolean) {
        // Local events set the flag on first use, so no separate initMonitor call is needed before
        // them.
        if (local && !initialized.get()) initMonitor()
        val json = JSONObject()
        // putOpt skips null values, so a null map leaves its key out instead of writing null.
        json.putOpt("log_key", logKey)
        json.putOpt("metric", logMap)
        json.putOpt("category", extraMap)
        json.putOpt("extra", extraLog)
        json.putOpt("local", if (local) 1 else 0)
        // With no EventLogger registered, the event is dropped without error.
        DownloadServiceLocator.get(EventLogger::class.java)?.onEvent("sdk_monitor", json)
    }
}
