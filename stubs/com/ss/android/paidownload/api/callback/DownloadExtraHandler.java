// Stand-in for the paidownload API's DownloadExtraHandler (the ad download API, which can't be had
// here): the host's extra handling of a download's status; no member of it is called here.
package com.ss.android.paidownload.api.callback;

public interface DownloadExtraHandler {
}
