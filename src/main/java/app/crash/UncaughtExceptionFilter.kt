/*
 * Uncaught-exception handler where `filter` returning true swallows the exception; otherwise it
 * goes to `delegateHandler`, and any Exception thrown on the way is ignored.
 */
package app.crash

class UncaughtExceptionFilter : Thread.UncaughtExceptionHandler {
    var delegateHandler: Thread.UncaughtExceptionHandler? = null
    var filter: ((Thread, Throwable) -> Boolean)? = null
    override fun uncaughtException(t: Thread, e: Throwable) {
        try {
            if (filter?.invoke(t, e) == true) return
            delegateHandler?.uncaughtException(t, e)
        } catch (_: Exception) {}
    }
}
