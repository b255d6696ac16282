// Stand-in for the paidownload API's EventLogger (the ad download API, which can't be had here): the
// host's sink for the download library's events.
package com.ss.android.paidownload.api.config;

import org.json.JSONObject;

public interface EventLogger {
    void onEvent(String tag, JSONObject params);
}
