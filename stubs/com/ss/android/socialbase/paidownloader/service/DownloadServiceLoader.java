// Stand-in for the socialbase download engine's service loader (the engine core, which can't be had
// here): a registry of the engine's pluggable services by interface.
package com.ss.android.socialbase.paidownloader.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadServiceLoader {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    /** True when the host already registered services of its own, so no defaults are needed. */
    public static boolean loadServices(String pre) {
        return !SERVICES.isEmpty();
    }

    public static <T> void registerService(Class<T> type, T service) {
        if (type != null && service != null) SERVICES.put(type, service);
    }

    public static <T> T lookupService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
