// Stand-in for the ad download API's callback.DownloadCallback (which can't be had here): the host's
// callback told of the library's clicks; only the app-link click is called.
package com.ss.android.paidownload.api.callback;

import com.ss.android.paidownload.api.model.ClickResult;

public interface DownloadCallback {
    /** An app-link open is about to run for a click. */
    void onAppLinkClick(ClickResult result);
}
