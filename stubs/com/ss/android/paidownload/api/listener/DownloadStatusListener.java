// Stand-in for the paidownload API's DownloadStatusListener (the ad download API, which can't be had
// here): a click's listener told when the library starts the ad's download.
package com.ss.android.paidownload.api.listener;

import com.ss.android.paidownloadad.api.download.AdDownloadModel;
import com.ss.android.paidownloadad.api.model.ClickModel;

public interface DownloadStatusListener {
    void onDownloadStart(AdDownloadModel model, ClickModel.AppInfo appInfo);
}
