// Stand-in for the paidownload API's model.DownloadInfo (the ad download API, which can't be had
// here): the download model of an ad as the quick-app and link openers read it; the ad download
// model (AdDownloadModel) is one.
package com.ss.android.paidownload.api.model;

import com.ss.android.paidownload.api.d.d;

public interface DownloadInfo {
    long getId();

    d getDeepLink();
}
