// Stand-in for the socialbase download engine's DownloadEventListener (the engine core, which can't
// be had here): told every status change of every task.
package com.ss.android.socialbase.paidownloader.depend;

public interface DownloadEventListener {
    void onEvent(int status, int downloadId);
}
