/*
 * Gives the task queue its own singleton entry point for events, and passes each one unchanged to
 * DownloadEventManager.sendEvent.
 */
package com.ss.android.paidownloadlib.event

import com.ss.android.paidownloadad.api.model.ClickModel
import org.json.JSONObject

/** The task queue's events, sent like every library event (DownloadEventManager). */
class EventReporter private constructor() {
    companion object {
        private val instance = EventReporter()

        @JvmStatic
        fun getInstance(): EventReporter = instance
    }

    /**
     * The same copying, click-field stamping and dropping rules as DownloadEventManager.sendEvent
     * apply.
     */
    fun sendEvent(tag: String, params: JSONObject?, clickModel: ClickModel?) = DownloadEventManager.getInstance().sendEvent(tag, params, clickModel)
}
