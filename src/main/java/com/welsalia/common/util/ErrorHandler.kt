/*
 * The caught error is not passed in, so the log shows only where handle was called.
 */
package com.welsalia.common.util

import android.util.Log

/** Reports errors the caller has caught and recovered from. */
object ErrorHandler {

    /** Logs a warning with the stack of the place that caught the error. */
    @JvmStatic
    fun handle() {
        Log.w("ErrorHandler", "caught error", Throwable("reported here"))
    }
}
