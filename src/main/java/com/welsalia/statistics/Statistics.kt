/*
 * Passes each event straight to the background services' report. When that answers false, only the
 * event name is logged, so an event reported too early is lost rather than held back.
 */
package com.welsalia.statistics

import android.util.Log
import services.BackgroundServices

/**
 * Where the app and the library report events: each one goes into the statistics queue and is
 * uploaded to the app server. Before the services start (LibCommon.initServices, after the privacy
 * agreement) nothing is collected.
 */
object Statistics {

    @JvmStatic
    @JvmOverloads
    fun onEvent(name: String, params: Map<String, Any?>? = null) {
        if (!BackgroundServices.report(name, params)) {
            Log.d("Statistics", "services not started, event $name not kept")
        }
    }
}
