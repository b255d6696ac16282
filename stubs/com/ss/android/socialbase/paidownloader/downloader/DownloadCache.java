// Stand-in for the socialbase download engine's DownloadCache (the engine core, which can't be had
// here): the engine's store of task records and their chunks, as the in-tree DownloadInfoCache
// implements it.
package com.ss.android.socialbase.paidownloader.downloader;

import com.ss.android.socialbase.paidownloader.chunk.DownloadChunk;
import com.ss.android.socialbase.paidownloader.model.DownloadConfig;

import java.util.List;
import java.util.Map;

public interface DownloadCache {
    DownloadConfig getInfo(int id);
    boolean putInfo(DownloadConfig downloadConfig);
    boolean putChunks(int id, Map<Long, DownloadChunk> chunks);
    List<DownloadChunk> getChunks(int downloadId);
    Map<Long, DownloadChunk> getChunkMap(int downloadId);
    void removeChunks(int downloadId);
    List<DownloadConfig> getAllInfos();
    List<DownloadConfig> findByFileName(String fileName);
    List<DownloadConfig> findByTagAndState(String tag);
    List<DownloadConfig> findByTagAndActive(String tag);
    List<DownloadConfig> findByUrl(String url);
    void saveInfo(DownloadConfig info);
    DownloadConfig markPaused(int downloadId);
    DownloadConfig markStarted(int downloadId, long totalBytes, String etag, String tempFileName);
    DownloadConfig markFinished(int downloadId);
    DownloadConfig markAsDeleting(int downloadId);
    DownloadConfig markCanceledAtOffset(int downloadId, long currentOffset);
    DownloadConfig markCompletedAtOffset(int downloadId, long currentOffset);
    DownloadConfig markPausedAtOffset(int downloadId, long currentOffset);
    DownloadConfig markPending(int downloadId);
    DownloadConfig resumeAtOffset(int downloadId, long resumeOffset);
    void onTaskDeleted(int downloadId);
    boolean removeTask(int downloadId);
    boolean isPersistable();
}
