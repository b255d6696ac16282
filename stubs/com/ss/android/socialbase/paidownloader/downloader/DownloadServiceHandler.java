// Stand-in for the socialbase download engine's DownloadServiceHandler (the engine core, which can't
// be had here): runs tasks; the stand-in engine runs them in this process (Downloader).
package com.ss.android.socialbase.paidownloader.downloader;

import com.ss.android.socialbase.paidownloader.model.DownloadTask;

public interface DownloadServiceHandler {
    void tryDownload(DownloadTask task);

    boolean isServiceAlive();
}
