// Stand-in for the APM SDK's internal log (logging.LogManager), which can't be had here: the one
// method com.bytedance.apm.common.utility.AppUtils calls. It writes to the Android log.
package logging;

import android.util.Log;

import java.util.List;

public final class LogManager {
    private static final LogManager INSTANCE = new LogManager();

    private LogManager() {
    }

    public static LogManager getInstance() {
        return INSTANCE;
    }

    /** Logs message under the tags, joined with "/" (tag "APM" when there is none). */
    public void log(List<String> tags, String message) {
        String tag = tags == null || tags.isEmpty() ? "APM" : String.join("/", tags);
        Log.i(tag, String.valueOf(message));
    }
}
