/*
 * Writes info lines to logcat. The single-argument forms use the tag as the message too.
 */
package logging

import android.util.Log

/** The ad SDK's log: tag-only info lines, written to logcat. */
object Logger {
    @JvmStatic
    fun i(tag: String) {
        // With no message given, the tag is logged as its own message.
        Log.i(tag, tag)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun info(tag: String) {
        Log.i(tag, tag)
    }
}
