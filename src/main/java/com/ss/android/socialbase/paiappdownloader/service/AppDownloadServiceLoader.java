/*
 * Lazily fills a shared service registry with the app-download services. The first getService call
 * that sees the flag unset runs initServices while holding the DownloadServiceLoader class lock.
 * initServices first asks loadServices, passing this class's qualified name. If that returns
 * false, it registers default implementations for six service interfaces. Later calls read the
 * volatile flag and skip the lock. Calling markInitialized beforehand stops the defaults from
 * being registered at all.
 */
package com.ss.android.socialbase.paiappdownloader.service;

import com.ss.android.socialbase.paidownloader.log.DownloadLogger;
import com.ss.android.socialbase.paidownloader.service.DownloadServiceLoader;

public class AppDownloadServiceLoader extends DownloadServiceLoader {

    /**
     * Volatile so getService can read it without the lock; it is checked again inside the lock
     * before any work is done.
     */
    private static volatile boolean initialized = false;

    private static final String TAG;

    /**
     * Sets the flag without taking the lock, so a later getService will not register the defaults.
     */
    public static void markInitialized() {
        initialized = true;
    }


    private static void initServices(String pre) {
        synchronized (DownloadServiceLoader.class) {
            // Re-checked because another thread may have finished initializing while this one
            // waited for the lock.
            if (initialized) return;
            if (DownloadServiceLoader.loadServices(pre)) {
                initialized = true;
                return;
            }
            // Nothing was loaded for this loader, so register the built-in default implementations
            DownloadServiceLoader.registerService(AppHandler.class, new AppHandler.DefaultAppHandler());
            DownloadServiceLoader.registerService(IntentDispatchService.class, new IntentDispatchService.DefaultIntentDispatchService());
            DownloadServiceLoader.registerService(AppDownloadEventService.class, new AppDownloadEventService
                    .DefaultAppDownloadEventService());
            DownloadServiceLoader.registerService(AppDownloadMonitorService.class, new AppDownloadMonitorService
                    .DefaultAppDownloadMonitorService());
            DownloadServiceLoader.registerService(AppDownloadSettingsService.class, new AppDownloadSettingsService
                    .DefaultAppDownloadSettingsService());
            DownloadServiceLoader.registerService(AppInstallListener.class, new AppInstallListener.NoOpAppInstallListener());
            DownloadLogger.log(TAG, "loadDefaultService", "Register default appdownload service");
            // Set only after all six registrations, so a thread that sees true also sees the
            // defaults.
            initialized = true;
        }
    }

    public static <T> T getService(Class<T> cls) {
        if (!initialized) {
            initServices("com.ss.android.socialbase.paiappdownloader.service.AppDownloadServiceLoader");
        }
        // The lookup runs whether the services came from loadServices or from the defaults
        // registered above.
        return DownloadServiceLoader.lookupService(cls);
    }

    static {
        TAG = "a";
    }
}
