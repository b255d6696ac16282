// Stand-in for the paidownload API's DownloadStateListener (the ad download API, which can't be had
// here): a bound view's listener of its download's creation and state changes.
package com.ss.android.paidownload.api.download;

import com.ss.android.paidownload.api.info.DownloadInfoHolder;

public interface DownloadStateListener {
    void onDownloadCreated(DownloadInfoHolder info, int type);

    void onDownloadStateChanged(DownloadInfoHolder info, int state);
}
