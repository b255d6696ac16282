// The library's logging helper: the members the AI chat network layer (app/ai/net) calls, written
// to logcat under tag "AiNet", and the click time the app's SingleClickListener shares through it.
package logging;

import android.util.Log;

import org.json.JSONObject;

/**
 * Every member is static and writes under the one tag "AiNet".
 */
public final class Logger2 {
    private static final String TAG = "AiNet";

    /** Time (ms) of the last accepted click, shared by the app's SingleClickListener. */
    public static volatile long lastClickTime;

    /**
     * The private constructor means no instances can be made.
     */
    private Logger2() {
    }

    /** A trace line naming the class that reached a step (the audio player logs its calls so). */
    public static void log(String tag) {
        Log.d(TAG, "at " + tag);
    }

    /** Lines of the agent speech sockets (asr, voice_synthesis) and the recorder. */
    public static void debug(String msg) {
        // String.valueOf turns a null message into "null", so Log never receives null.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /** A failure step, named by its caller. */
    public static void error() {
        Log.e(TAG, "failed at " + caller());
    }

    /** A step of a loop (the recorder's reads), named by its caller. */
    public static void verbose() {
        // The check comes before caller(), so the cost of walking the stack is only paid when
        // verbose logging is on, which matters because this is called inside loops.
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "at " + caller());
        }
    }

    private static String caller() {
        StackTraceElement[] st = new Throwable().getStackTrace();
        // Index 0 is caller() itself, 1 is error or verbose, and 2 is their caller. A shorter
        // stack gives "?".
        return st.length > 2 ? st[2].getClassName() + "." + st[2].getMethodName() : "?";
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
        // Null params are printed as "null".
        Log.i(TAG, "report " + event + " " + params);
    }
}
