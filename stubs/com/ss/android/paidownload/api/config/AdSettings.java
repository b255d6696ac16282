// Stand-in for the paidownload API's AdSettings (the ad download API, which can't be had here): the
// host's ad settings JSON (its "ad" object holds the download library's switches).
package com.ss.android.paidownload.api.config;

import org.json.JSONObject;

public interface AdSettings {
    JSONObject getSettings();

    /** The same settings as getSettings(). */
    default JSONObject settings() {
        return getSettings();
    }
}
