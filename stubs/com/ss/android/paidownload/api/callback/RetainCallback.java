// Stand-in for the paidownload API's RetainCallback (the ad download API, which can't be had here):
// the host's hook that takes a click over before the library opens the ad's landing page.
package com.ss.android.paidownload.api.callback;

import com.ss.android.paidownload.api.d.d;
import com.ss.android.paidownloadad.api.download.AdDownloadModel;

import org.json.JSONObject;

public interface RetainCallback {
    void preprocess(AdDownloadModel model, d linkInfo, JSONObject extra);
}
