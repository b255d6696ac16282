// Stand-in for the socialbase app downloader's callbacks (which can't be had here).
package com.ss.android.socialbase.paiappdownloader;

public class AppDownloadCallbacks {
    /** The host's callback of app downloads; no member of it is called here. */
    public interface Callback {
    }
}
