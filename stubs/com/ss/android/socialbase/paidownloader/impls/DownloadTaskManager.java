// Stand-in for the socialbase download engine's DownloadTaskManager (the engine core, which can't be
// had here): the task store behind the in-tree impls.DownloadDispatcher. Task operations go to the
// stand-in Downloader, which holds the tasks and does the HTTP work; listeners, notification
// listeners, interceptors and callbacks are kept per task id.
package com.ss.android.socialbase.paidownloader.impls;

import android.text.TextUtils;

import com.ss.android.socialbase.paidownloader.constants.ListenerType;
import com.ss.android.socialbase.paidownloader.depend.DownloadListener;
import com.ss.android.socialbase.paidownloader.depend.NotificationListener;
import com.ss.android.socialbase.paidownloader.depend.TaskCallback;
import com.ss.android.socialbase.paidownloader.depend.TaskInterceptor;
import com.ss.android.socialbase.paidownloader.downloader.Downloader;
import com.ss.android.socialbase.paidownloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadTaskManager {
    private final Map<Integer, NotificationListener> notificationListeners = new ConcurrentHashMap<>();
    private final Map<Integer, TaskInterceptor> interceptors = new ConcurrentHashMap<>();
    private final Map<Integer, TaskCallback> callbacks = new ConcurrentHashMap<>();
    private final Map<Integer, Boolean> finishedByUser = new ConcurrentHashMap<>();

    private Downloader engine() { return Downloader.getInstance(); }

    /** Marks whether the task's file counts as complete (checked by the proxy). */
    public void updateTaskState(int downloadId, boolean completed) {
        finishedByUser.put(downloadId, completed);
        DownloadInfo info = engine().getDownloadInfo(downloadId);
        if (info != null && completed && info.getStatus() != -3) info.setStatus(-3);
    }

    public void pauseAll() { engine().pauseAll(); }

    /** Restarts from the beginning every task of the given MIME types. */
    public void restartTasks(List<String> types) {
        for (DownloadInfo info : engine().getAllInfos()) {
            if (types == null || types.contains(info.getMimeType())) engine().restart(info.getId());
        }
    }

    /** Resumes every paused or failed task of the given MIME types. */
    public void resumeTasks(List<String> types) {
        for (DownloadInfo info : engine().getAllInfos()) {
            if (types != null && !types.contains(info.getMimeType())) continue;
            if (info.getStatus() == -2) engine().resume(info.getId());
            else if (info.getStatus() == -1) engine().retry(info.getId());
        }
    }

    /** The tasks whose extra is [extra] (all tasks for an empty one). */
    public List<DownloadInfo> getDownloadInfoList(String extra) {
        List<DownloadInfo> result = new ArrayList<>();
        for (DownloadInfo info : engine().getAllInfos()) {
            if (TextUtils.isEmpty(extra) || extra.equals(info.getExtra())) result.add(info);
        }
        return result;
    }

    /** The stand-in engine always saves under savePath/name and never appends to an old file. */
    public void updateTaskOptions(int downloadId, boolean savePathAsTargetName, boolean append) {
        if (append) engine().resume(downloadId);
    }

    public void cancel(int downloadId, boolean isImmediately) { engine().cancel(downloadId, true); }

    public void restart(int id) { engine().restart(id); }

    /** Records progress reported from outside (the independent process): current of current + remaining. */
    public void updateProgress(int downloadId, long remainingBytes, int currentBytes) {
        DownloadInfo info = engine().getDownloadInfo(downloadId);
        if (info == null) return;
        info.setCurBytes(currentBytes);
        info.setTotalBytes(currentBytes + remainingBytes);
    }

    public void resume(int id) { engine().resume(id); }

    public NotificationListener getNotificationListener(int id) { return notificationListeners.get(id); }

    public TaskInterceptor getTaskInterceptor(int id) { return interceptors.get(id); }

    public TaskCallback getTaskCallback(int id) { return callbacks.get(id); }

    public DownloadInfo getDownloadInfo(int id) { return engine().getDownloadInfo(id); }

    public void pause(int id) { engine().pause(id); }

    public void removeListener(int downloadId, int minProgressStep, DownloadListener listener, ListenerType type, boolean isUiThread) {
        engine().removeListener(downloadId, listener);
    }

    public void attachListener(int downloadId, int minProgressStep, DownloadListener listener, ListenerType type, boolean isUiThread, boolean isWakeLock) {
        engine().addListener(downloadId, listener);
    }

    public void addListener(int downloadId, int minProgressStep, DownloadListener listener, ListenerType type, boolean isUiThread) {
        engine().addListener(downloadId, listener);
    }

    /** A paused or failed task can resume. */
    public boolean canResume(int id) {
        DownloadInfo info = engine().getDownloadInfo(id);
        return info != null && (info.getStatus() == -2 || info.getStatus() == -1);
    }

    public boolean isDownloading(int id) { return engine().isDownloading(id); }
}
