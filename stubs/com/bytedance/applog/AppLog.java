// Stand-in for AppLog (com.bytedance.applog, ByteDance's device-registration and event-log SDK,
// which no registry serves). It never sends anything anywhere: an instance keeps its config,
// header fields and observers on this machine and gives itself a locally made device id. The
// instances that have been started are kept by app id, for CommonSdkUtils' look-up.
package com.bytedance.applog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import s5.b;

public final class AppLog {
    private static final b GLOBAL = new b();
    private static final Map<String, b> STARTED = new ConcurrentHashMap<>();

    private AppLog() {
    }

    /** The app id of the global instance ("" until it is started). */
    public static String getAppId() {
        return GLOBAL.getAppId();
    }

    public static b getInstance() {
        return GLOBAL;
    }

    public static b newInstance() {
        return new b();
    }

    /** The instance started for an app id, else a new unstarted one (kept for that id). */
    public static b instanceFor(String appId) {
        return STARTED.computeIfAbsent(appId, k -> new b());
    }

    /** Called by an instance when it is started for its app id. */
    public static void register(String appId, b instance) {
        STARTED.put(appId, instance);
    }
}
