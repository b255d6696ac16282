// Stand-in for the paidownload API's OptionsProvider (the ad download API, which can't be had here):
// the host's switches for the download library (e.g. "enable_download_task_queue").
package com.ss.android.paidownload.api.settings;

import org.json.JSONObject;

public interface OptionsProvider {
    JSONObject getOptions();
}
