/*
 * Writes the dispatcher's API calls to the library's debug log, tagged with the event name.
 */
package com.ss.android.paidownloadlib.util

import org.json.JSONObject

/** Logs the dispatcher's API calls (bind, action) with what they were given. */
object DownloadEventLogger {
    /**
     * A null params is logged as the text "null".
     */
    @JvmStatic
    fun logEvent(event: String, params: JSONObject?) = AppLinkLogger.logDebug("DownloadEventLogger", event, params.toString())
}
