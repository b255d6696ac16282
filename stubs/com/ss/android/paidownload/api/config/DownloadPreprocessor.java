// Stand-in for the paidownload API's DownloadPreprocessor (the ad download API, which can't be had
// here): the host's download listener handed to a download handler; no member of it is called here.
package com.ss.android.paidownload.api.config;

public interface DownloadPreprocessor {
}
