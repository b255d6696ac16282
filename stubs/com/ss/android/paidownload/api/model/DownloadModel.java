// Stand-in for the paidownload API's DownloadModel (the ad download API, which can't be had here):
// the download model the retention pushes show (the ad's id and app icon); it is a DownloadInfo.
package com.ss.android.paidownload.api.model;

public interface DownloadModel extends DownloadInfo {
    long getId();

    String getAppIcon();
}
