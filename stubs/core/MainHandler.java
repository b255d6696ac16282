// Stand-in for the APM SDK's main-thread handler holder (core.MainHandler), which can't be had
// here: getHandler, which app.bootstrap calls.
package core;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {
    private static volatile Handler handler;

    private MainHandler() {
    }

    /** A handler of the main looper, made on first use. */
    public static Handler getHandler() {
        if (handler == null) {
            synchronized (MainHandler.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }
}
