/*
 * Holds process-wide SDK state: the start time, application context, session manager, listener
 * registry and a lazily created Tracker.
 */
package app.bootstrap;

import android.annotation.SuppressLint;
import android.content.Context;

import core.SessionManager;
import core.Tracker;

public final class AppGlobals {

    /** 取值为System.currentTimeMillis */
    public static long startTime;
    /** 应用ApplicationContext */
    public static Context appContext;
    public static final ListenerRegistry listeners = new ListenerRegistry();
    /** 应用sessionId管理 */
    @SuppressLint("StaticFieldLeak")
    public static SessionManager sessionManager;
    /** 上报 */
    public static Tracker tracker = null;

    /**
     * Builds the Tracker on the first call from whatever appContext holds at that moment, so
     * callers should come after SdkInitializer.init sets it.
     */
    public static Tracker getTracker() {
        if (tracker == null) {
            synchronized (AppGlobals.class) {
                if (tracker == null) {
                    tracker = new Tracker(appContext);
                }
            }
        }
        return tracker;
    }
}
