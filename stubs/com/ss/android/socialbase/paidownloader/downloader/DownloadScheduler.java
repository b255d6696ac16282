// Stand-in for the socialbase download engine's scheduler (the engine core, which can't be had
// here): a() runs the scheduled work that is due.
package com.ss.android.socialbase.paidownloader.downloader;

public interface DownloadScheduler {
    void a();
}
