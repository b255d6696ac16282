// Stand-in for the ad SDK runtime's service manager (the ad SDK runtime, which can't be had here): the
// services a host registers by interface (log, permission, monitor...).
package com.bytedance.android.ad.sdk.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdServiceManager {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    public static <T> void registerService(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    public static <T> T getService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
