// Stand-in for the paidownload API's listener.DownloadEventListener (the ad download API, which can't
// be had here): the host's listener of a click that goes to the ad's landing page; the host opens it.
package com.ss.android.paidownload.api.listener;

import android.content.Context;

import com.ss.android.paidownload.api.d.d;
import com.ss.android.paidownloadad.api.download.AdDownloadModel;

import org.json.JSONObject;

public interface DownloadEventListener {
    void onDownloadClick(Context context, AdDownloadModel model, JSONObject extra, d linkInfo);
}
