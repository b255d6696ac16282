// Stand-in for the paidownload API's DownloadSettingsProvider (the ad download API, which can't be
// had here): the host's download settings JSON.
package com.ss.android.paidownload.api.service;

import org.json.JSONObject;

public interface DownloadSettingsProvider {
    JSONObject getSettings();
}
