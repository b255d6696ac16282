// Stand-in for the paidownload API's DownloadController (the ad download API, which can't be had
// here): the controller of a download click that a download handler keeps per bound view; the ad
// SDK's controller (paidownload.api.b.a_2) is one.
package com.ss.android.paidownload.api.download;

public interface DownloadController {
}
