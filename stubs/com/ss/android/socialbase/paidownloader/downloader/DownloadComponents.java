// Stand-in for the socialbase download engine's DownloadComponents (the engine core, which can't be
// had here): the engine's parts: the task manager, the record store, the service handler that runs
// tasks (all over the stand-in Downloader), a background executor and the event listeners.
package com.ss.android.socialbase.paidownloader.downloader;

import android.text.TextUtils;

import com.ss.android.socialbase.paidownloader.depend.DownloadEventListener;
import com.ss.android.socialbase.paidownloader.depend.TaskCallback;
import com.ss.android.socialbase.paidownloader.impls.DownloadTaskManager;
import com.ss.android.socialbase.paidownloader.model.DownloadInfo;
import com.ss.android.socialbase.paidownloader.model.DownloadTask;
import com.ss.android.socialbase.paidownloader.utils.DownloadPathUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadComponents {
    private static final DownloadTaskManager TASK_MANAGER = new DownloadTaskManager();
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();
    private static final List<DownloadEventListener> EVENT_LISTENERS = new CopyOnWriteArrayList<>();

    private static final DownloadServiceHandler SERVICE_HANDLER = new DownloadServiceHandler() {
        @Override
        public void tryDownload(DownloadTask task) {
            if (task != null) Downloader.getInstance().download(task.getBuilder());
        }

        @Override
        public boolean isServiceAlive() {
            return true;
        }
    };

    private static final DownloadInfoStore INFO_STORE = new DownloadInfoStore() {
        private List<DownloadInfo> byStatus(String extra, int... statuses) {
            List<DownloadInfo> result = new ArrayList<>();
            for (DownloadInfo info : Downloader.getInstance().getAllInfos()) {
                if (!TextUtils.isEmpty(extra) && !extra.equals(info.getExtra()) && !extra.equals(info.getMimeType())) continue;
                for (int s : statuses) {
                    if (info.getStatus() == s) {
                        result.add(info);
                        break;
                    }
                }
            }
            return result;
        }

        @Override
        public List<DownloadInfo> getFailedDownloadInfos(String extra) { return byStatus(extra, -1); }

        @Override
        public List<DownloadInfo> getSuccessfulDownloadInfos(String extra) { return byStatus(extra, -3); }

        @Override
        public List<DownloadInfo> getUnfinishedDownloadInfos(String type) { return byStatus(type, 0, 1, 4, -2, -1); }

        @Override
        public boolean updateDownloadInfo(DownloadInfo info) { return Downloader.getInstance().putInfo(info); }

        @Override
        public boolean removeDownloadInfo(int id) { return Downloader.getInstance().cancel(id, false); }

        @Override
        public void saveDownloadInfo(DownloadInfo info) { Downloader.getInstance().putInfo(info); }

        /** The stand-in engine downloads in one range and keeps no chunks. */
        @Override
        public void removeChunks(int id) { }
    };

    public static DownloadTaskManager getTaskManager() { return TASK_MANAGER; }

    public static DownloadInfoStore getInfoStore() { return INFO_STORE; }

    public static DownloadServiceHandler getServiceHandler() { return SERVICE_HANDLER; }

    /** Tasks of the independent process run here too. */
    public static DownloadServiceHandler getIndependentServiceHandler() { return SERVICE_HANDLER; }

    public static void runInBackground(Runnable command) { BACKGROUND.execute(command); }

    /** Fills the task's save path with the default folder when it names none. */
    public static void prepareTask(DownloadTask task, boolean fromUser) {
        if (task == null || task.getBuilder() == null) return;
        if (TextUtils.isEmpty(task.getBuilder().getSavePath())) task.getBuilder().savePath(DownloadPathUtils.getDefaultSavePath());
    }

    /** The host's default task callback: none here. */
    public static TaskCallback getDefaultTaskCallback() { return null; }

    public static List<DownloadEventListener> getEventListeners() { return EVENT_LISTENERS; }
}
