// The library's logging helper: the members the AI chat network layer (app/ai/net) calls, written
// to logcat under tag "AiNet", and the click time the app's SingleClickListener shares through it.
package logging;

import android.util.Log;

import org.json.JSONObject;

public final class Logger2 {
    private static final String TAG = "AiNet";

    /** Time (ms) of the last accepted click, shared by the app's SingleClickListener. */
    public static volatile long lastClickTime;

    private Logger2() {
    }

    /** A trace line naming the class that reached a step (the audio player logs its calls so). */
    public static void log(String tag) {
        Log.d(TAG, "at " + tag);
    }

    public static void logUrl(String url) {
        Log.d(TAG, "request " + url);
    }

    public static void logResponse() {
        Log.d(TAG, "response parsed");
    }

    public static void logEvent(String event, String value) {
        Log.d(TAG, event + " " + value);
    }

    public static void reportEvent(String event, JSONObject params) {
        Log.i(TAG, "report " + event + " " + params);
    }
}
