// Stand-in for the socialbase download engine's DownloadInfoStore (the engine core, which can't be
// had here): the queries over the engine's task records.
package com.ss.android.socialbase.paidownloader.downloader;

import com.ss.android.socialbase.paidownloader.model.DownloadInfo;

import java.util.List;

public interface DownloadInfoStore {
    List<DownloadInfo> getFailedDownloadInfos(String extra);
    List<DownloadInfo> getSuccessfulDownloadInfos(String extra);
    List<DownloadInfo> getUnfinishedDownloadInfos(String type);
    boolean updateDownloadInfo(DownloadInfo info);
    boolean removeDownloadInfo(int id);
    void saveDownloadInfo(DownloadInfo info);
    void removeChunks(int id);
}
