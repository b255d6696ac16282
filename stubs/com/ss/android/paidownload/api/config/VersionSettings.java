// Stand-in for the paidownload API's VersionSettings (the ad download API, which can't be had here).
package com.ss.android.paidownload.api.config;

import com.ss.android.paidownload.api.model.LoggerConfig;

public interface VersionSettings {
    LoggerConfig loggerConfig();

    /** The host's retention-check config, null when it has none (the library then sends no check). */
    default RetainConfig getConfig() { return null; }

    /** The host app's version, null when the host gives none. */
    default AppInfo getAppInfo() { return null; }

    interface AppInfo {
        String getVersionName();
    }

    /** The id the retention-check server knows the host app under. */
    interface RetainConfig {
        String getCheckId();
    }
}
