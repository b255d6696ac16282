// Stand-in for the socialbase download engine's DownloadProxy (the engine core, which can't be had
// here): the operations on tasks that the in-tree impls.DownloadDispatcher carries out.
package com.ss.android.socialbase.paidownloader.downloader;

import com.ss.android.socialbase.paidownloader.constants.ListenerType;
import com.ss.android.socialbase.paidownloader.depend.DownloadListener;
import com.ss.android.socialbase.paidownloader.depend.NotificationListener;
import com.ss.android.socialbase.paidownloader.depend.TaskCallback;
import com.ss.android.socialbase.paidownloader.depend.TaskInterceptor;
import com.ss.android.socialbase.paidownloader.model.DownloadInfo;
import com.ss.android.socialbase.paidownloader.model.DownloadTask;

import java.util.List;

public interface DownloadProxy {
    void pauseAll();
    void restartTasks(List<String> types);
    void resumeTasks(List<String> types);
    List<DownloadInfo> getDownloadInfoList(String extra);
    List<DownloadInfo> getFailedDownloadInfos(String extra);
    List<DownloadInfo> getSuccessfulDownloadInfos(String extra);
    List<DownloadInfo> getUnfinishedDownloadInfos(String type);
    List<DownloadInfo> getDownloadingDownloadInfos(String mimeType);
    void updateTaskOptions(int downloadId, boolean savePathAsTargetName, boolean append);
    void cancel(int downloadId, boolean isImmediately);
    void restart(int id);
    void updateProgress(int downloadId, long remainningBytes, int currentBytes);
    void resume(int id);
    void startService();
    void tryDownload(DownloadTask task);
    NotificationListener getNotificationListener(int id);
    TaskInterceptor getTaskInterceptor(int id);
    TaskCallback getTaskCallback(int id);
    DownloadInfo getDownloadInfo(int id);
    boolean checkFileCompleted(DownloadInfo info);
    void pause(int id, boolean isCurrentUserOp);
    void removeListener(int downloadId, int minProgressStep, DownloadListener flashInfo, ListenerType downloadListener, boolean isUiThread);
    void attachListener(int downloadId, int minProgressStep, DownloadListener flashInfo, ListenerType downloadListener, boolean isUiThread, boolean isWakeLock);
    void addListener(int downloadId, int minProgressStep, DownloadListener flashInfo, ListenerType downloadListener, boolean isUiThread);
    boolean canResume(int id);
    boolean updateDownloadInfo(DownloadInfo info);
    boolean isDownloading(int id);
    boolean removeDownloadInfo(int id);
    boolean isServiceAlive();
    int getProcessStatus(int id);
    void saveDownloadInfo(DownloadInfo info);
    void setProcessStatus(int id, boolean isSilent);
    void dispatchEvent(int downloadId, int status);
    void removeChunks(int id);
}
