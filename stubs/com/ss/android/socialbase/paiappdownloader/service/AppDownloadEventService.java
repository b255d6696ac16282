// Stand-in for the socialbase app downloader's AppDownloadEventService (which can't be had here): a pluggable
// service the host may register; no member of it is called here, so the default has none.
package com.ss.android.socialbase.paiappdownloader.service;

public interface AppDownloadEventService {
    class DefaultAppDownloadEventService implements AppDownloadEventService {
    }
}
