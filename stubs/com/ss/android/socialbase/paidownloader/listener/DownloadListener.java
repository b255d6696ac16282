// Stand-in for the socialbase download engine's DownloadListener (the engine core, which can't be
// had here): the outcomes of one download task, told on the main thread.
package com.ss.android.socialbase.paidownloader.listener;

import com.ss.android.socialbase.paidownloader.model.DownloadInfo;

public interface DownloadListener {
    void onStart(DownloadInfo info);

    void onProgress(DownloadInfo info);

    void onPause(DownloadInfo info);

    void onSuccessed(DownloadInfo info);

    void onFailed(DownloadInfo info, String message);
}
