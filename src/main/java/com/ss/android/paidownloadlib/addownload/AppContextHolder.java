package com.ss.android.paidownloadlib.addownload;

import android.content.Context;

import com.ss.android.paidownload.api.config.AppLogger;
import com.ss.android.paidownload.api.config.PermissionChecker;
import com.ss.android.paidownload.api.model.LoggerConfig;

/** The context and download config the host gives the download library (null until init). */
public class AppContextHolder {
    private static volatile Context context;
    private static volatile LoggerConfig downloadConfig;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    /** The same context as getContext(). */
    public static Context get() {
        return context;
    }

    /** The host's logger, null when it gave none. */
    public static AppLogger getLogger() {
        return DownloadServiceLocator.get(AppLogger.class);
    }

    /** The host's own permission checks, null when it gave none (the library's built-in ones apply). */
    public static PermissionChecker getPermissionChecker() {
        return DownloadServiceLocator.get(PermissionChecker.class);
    }

    public static LoggerConfig getDownloadConfig() {
        return downloadConfig;
    }
}
