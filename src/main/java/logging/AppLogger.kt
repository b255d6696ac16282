/*
 * Writes debug lines to logcat under the "AppLogger" tag.
 */
package logging

import android.util.Log

/** The library's debug log, under the tag "AppLogger". */
object AppLogger {
    private const val TAG = "AppLogger"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }
}
