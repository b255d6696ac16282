/*
 * Writes the chat widget's session events and trace lines to logcat under the "PAIBotChat" tag.
 */
package log

import android.util.Log
import org.json.JSONObject

/**
 * The bot chat widget's own trace: api calls of a session (timed or not) and lines of the UI's
 * flow, written to the Android log.
 */
object Logger2 {
    private const val TAG = "PAIBotChat"

    @JvmStatic
    fun reportTimedEvent(sessionId: String, duration: Long, event: String, params: JSONObject?) {
        // This changes the caller's JSONObject in place, adding session_id and duration.
        val p = params ?: JSONObject()
        p.put("session_id", sessionId)
        p.put("duration", duration)
        Log.i(TAG, "$event $p")
    }

    @JvmStatic
    fun reportEvent(sessionId: String, event: String, params: JSONObject?) {
        val p = params ?: JSONObject()
        p.put("session_id", sessionId)
        Log.i(TAG, "$event $p")
    }

    @JvmStatic
    fun log(tag: String) {
        Log.d(TAG, tag)
    }

    /** The calling method's name, for the list updates posted to the UI thread. */
    @JvmStatic
    fun trace() {
        // Index 0 of the stack is trace itself and index 1 is the method that called it. If that
        // frame is missing, the plain word "trace" is logged.
        val caller = Throwable().stackTrace.getOrNull(1)
        Log.v(TAG, caller?.let { "${it.className}.${it.methodName}" } ?: "trace")
    }
}
