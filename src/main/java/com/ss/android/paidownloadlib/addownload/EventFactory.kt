/*
 * Creates task events and sends them to the host's EventLogger. create only pairs a key with a
 * type. Sender.send copies the caller's params, adds "event_key" and "event_type", and logs the
 * result as one "bdal_download_task_event".
 */
package com.ss.android.paidownloadlib.addownload

import com.ss.android.paidownload.api.config.EventLogger
import com.ss.android.paidownloadlib.util.ExtJsonUtils
import org.json.JSONObject

/** Makes the events the library tells the host about a task (e.g. type 11: the queue moved it to waiting). */
class EventFactory private constructor() {
    companion object {
        private val instance = EventFactory()

        @JvmStatic
        fun getInstance(): EventFactory = instance
    }

    /** One event of the task under [eventKey]. */
    class TaskEvent(val eventKey: String?, val type: Int)

    fun create(eventKey: String?, type: Int): TaskEvent = TaskEvent(eventKey, type)

    /** Sends task events to the host's EventLogger as "bdal_download_task_event". */
    class Sender {
        fun send(event: TaskEvent, params: JSONObject?) {
            val json = ExtJsonUtils.copy(params)
            ExtJsonUtils.put(json, "event_key", event.eventKey)
            ExtJsonUtils.put(json, "event_type", event.type)
            // With no EventLogger registered, the event is dropped without error. Logging happens
            // on the caller's thread.
            DownloadServiceLocator.get(EventLogger::class.java)?.onEvent("bdal_download_task_event", json)
        }
    }
}
