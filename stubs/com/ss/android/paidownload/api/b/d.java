// Stand-in for an obfuscated type of the ad download API (com.ss.android.paidownload.api, which can't be
// had here); only the members the ad SDK and the stand-in downloader call.
// b.d: the listener of one download's status.
package com.ss.android.paidownload.api.b;

import com.ss.android.paidownload.api.d.h_2;

public interface d {
    void onIdle();

    void onDownloadStart(c model, a_2 controller);

    void onDownloadActive(h_2 info, int percent);

    void onDownloadPaused(h_2 info, int percent);

    void onDownloadFailed(h_2 info);

    void onDownloadFinished(h_2 info);

    void onInstalled(h_2 info);
}
