// Stand-in for the paidownload API's GlobalDownloadListener (the ad download API, which can't be had
// here): the host's listener of every download of the library.
package com.ss.android.paidownload.api.download.listener;

import com.ss.android.paidownload.api.callback.DownloadCallback;
import com.ss.android.paidownload.api.model.DownloadEventListener;
import com.ss.android.paidownload.api.model.DownloadInfo;
import com.ss.android.socialbase.paidownloader.exception.ChainException;
import com.ss.android.socialbase.paidownloader.model.DownloadConfig;

public interface GlobalDownloadListener {
    void onDownloadStart(DownloadInfo info, DownloadEventListener eventListener, DownloadCallback callback);

    void onDownloadFinished(DownloadConfig info, String filePath);

    void onDownloadError(DownloadConfig info, ChainException error, String filePath);

    void onDownloadStateChanged(DownloadConfig info);

    void onDownloadStatus(DownloadConfig info, String filePath);
}
