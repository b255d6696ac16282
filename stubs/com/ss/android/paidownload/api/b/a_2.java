// Stand-in for an obfuscated type of the ad download API (com.ss.android.paidownload.api, which can't be
// had here); only the members the ad SDK and the stand-in downloader call.
// b.a_2: the controller of a download click (link mode, download mode).
package com.ss.android.paidownload.api.b;

public interface a_2 extends com.ss.android.paidownload.api.download.DownloadController {
    /** 0: download only; 2: the ad also has a market link. */
    int getLinkMode();

    int getDownloadMode();

    /** Whether the download may carry the ad's "ah_plans" (off unless a controller turns it on). */
    default boolean isAhPlanEnabled() {
        return false;
    }
}
