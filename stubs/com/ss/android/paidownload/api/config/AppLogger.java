// Stand-in for the paidownload API's AppLogger (the ad download API, which can't be had here): the
// host's log sink.
package com.ss.android.paidownload.api.config;

public interface AppLogger {
    void log(String msg, int level);

    void log(String tag, String msg);

    void log(String tag, String msg, Throwable throwable);

    default void debug(String msg) {
        log(msg, android.util.Log.DEBUG);
    }

    default void info(String msg) {
        log(msg, android.util.Log.INFO);
    }
}
