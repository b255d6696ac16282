// Stand-in for the paidownload API's DownloadEventConfig (the ad download API, which can't be had
// here): the event config of a download click; it says whether the app's compliance dialog shows.
package com.ss.android.paidownload.api.download;

public interface DownloadEventConfig {
    boolean needShowDialog();
}
