// Stand-in for the paidownload API's VersionSettings (the ad download API, which can't be had here).
package com.ss.android.paidownload.api.config;

import com.ss.android.paidownload.api.model.LoggerConfig;

public interface VersionSettings {
    LoggerConfig loggerConfig();
}
