/*
 * Writes the bot chat widget's events to logcat under one tag, with each event's parameters
 * printed as JSON.
 */
package log

import android.util.Log
import org.json.JSONObject

/**
 * The bot chat widget's event log: page, message, upload and speech events of one bot, each
 * written to the Android log with its parameters as JSON.
 */
object Logger {
    private const val TAG = "PAIBotChat"

    /**
     * This is true only when the tag's log level allows debug, which is set through the system log
     * properties.
     */
    @JvmStatic
    fun isDebug(): Boolean = Log.isLoggable(TAG, Log.DEBUG)

    @JvmStatic
    fun logEvent(botId: String, event: String, params: JSONObject?) {
        // The caller's JSONObject is changed in place: bot_id is added to it. When null is passed,
        // a fresh object is used instead.
        val p = params ?: JSONObject()
        p.put("bot_id", botId)
        logEvent(event, p)
    }

    @JvmStatic
    fun logEvent(event: String, params: JSONObject?) {
        // Null parameters are printed as "{}".
        Log.i(TAG, "$event ${params ?: "{}"}")
    }

    @JvmStatic
    fun logDuration(botId: String, duration: Long, event: String, params: JSONObject?) {
        // duration is added here and bot_id is added in logEvent, so both end up in the caller's
        // object.
        val p = params ?: JSONObject()
        p.put("duration", duration)
        logEvent(botId, event, p)
    }

    /** An upload's result (1 success, 2 failure), its size and file. */
    @JvmStatic
    fun logResult(botId: String, data: JSONObject) {
        logEvent(botId, "upload_file", data)
    }

    @JvmStatic
    fun logUrl(url: String) {
        Log.d(TAG, "request $url")
    }

    @JvmStatic
    fun logSpeechStart() {
        logEvent("speech_start", null)
    }
}
