// Stand-in for the crash SDK's internal error logger (app.log.ErrorLogger, R8-renamed), which can't
// be had here: logThrowable, which the npth_log.db helper calls when a statement fails.
package app.log;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    /** Logs the throwable under the tag with its stack trace; never throws. */
    public static void logThrowable(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
