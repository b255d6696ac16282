/*
 * Implements DownloadProxy by forwarding calls to components obtained from DownloadComponents: the
 * shared task manager, the download info store, a service handler and the ProcessDispatcher
 * singleton. Commands that change task state go through runAsync. Depending on a setting read once
 * in the constructor, runAsync either runs them on the caller's thread or hands them to
 * DownloadComponents.runInBackground. Queries and listener registration run synchronously and
 * return what the underlying component returns. The constructor flag picks which service handler
 * tryDownload and isServiceAlive use.
 */
package com.ss.android.socialbase.paidownloader.impls;

import com.ss.android.socialbase.paidownloader.constants.ListenerType;
import com.ss.android.socialbase.paidownloader.db.DownloadDatabase;
import com.ss.android.socialbase.paidownloader.depend.DownloadEventListener;
import com.ss.android.socialbase.paidownloader.depend.DownloadListener;
import com.ss.android.socialbase.paidownloader.depend.NotificationListener;
import com.ss.android.socialbase.paidownloader.depend.TaskCallback;
import com.ss.android.socialbase.paidownloader.depend.TaskInterceptor;
import com.ss.android.socialbase.paidownloader.downloader.DownloadComponents;
import com.ss.android.socialbase.paidownloader.downloader.DownloadInfoBackend;
import com.ss.android.socialbase.paidownloader.downloader.DownloadInfoStore;
import com.ss.android.socialbase.paidownloader.downloader.DownloadProxy;
import com.ss.android.socialbase.paidownloader.downloader.DownloadServiceHandler;
import com.ss.android.socialbase.paidownloader.downloader.ProcessDispatcher;
import com.ss.android.socialbase.paidownloader.model.DownloadInfo;
import com.ss.android.socialbase.paidownloader.model.DownloadTask;
import com.ss.android.socialbase.paidownloader.setting.DownloadSettings;
import com.ss.android.socialbase.paidownloader.utils.FileUtils;

import java.util.List;

public class DownloadDispatcher implements DownloadProxy {
    /**
     * Both stores are fetched once, when the field initializers run at construction, so every call
     * on this instance uses the same task manager and info store.
     */
    private final DownloadTaskManager taskStore = DownloadComponents.getTaskManager();
    private final DownloadInfoStore infoStore = DownloadComponents.getInfoStore();
    private final DownloadServiceHandler serviceHandler;
    /**
     * Read once in the constructor, so changing the setting later has no effect on an existing
     * dispatcher.
     */
    private final boolean singleAsyncOperation;

    public DownloadDispatcher() {
        this(false);
    }

    /**
     * True selects the independent service handler and false the regular one; the no-argument
     * constructor passes false.
     */
    public DownloadDispatcher(boolean isService) {
        if (!isService) {
            this.serviceHandler = DownloadComponents.getServiceHandler();
        } else {
            this.serviceHandler = DownloadComponents.getIndependentServiceHandler();
        }

        // 大于0时操作在独立的异步线程中执行
        this.singleAsyncOperation = DownloadSettings.getInstance().getInt("single_async_handle_operation") > 0;
    }

    /**
     * When the setting is on, the command is handed off and this method may return before the
     * command has run. Callers of the wrapped methods therefore cannot rely on taskStore
     * reflecting the change as soon as the call returns.
     */
    private void runAsync(Runnable command) {
        if (singleAsyncOperation) {
            DownloadComponents.runInBackground(command);
        } else {
            command.run();
        }
    }

    /**
     * Takes a flag that is passed unchanged to the task manager; checkFileCompleted calls this
     * with true once a file validates.
     */
    public void updateTaskState(final int downloadId, final boolean boolPrime) {
        runAsync(new Runnable() {
            @Override
            public void run() {
                taskStore.updateTaskState(downloadId, boolPrime);
            }
        });
    }

    @Override
    public void pauseAll() {
        runAsync(new Runnable() {
            @Override
            public void run() {
                taskStore.pauseAll();
            }
        });
    }

    @Override
    public void restartTasks(final List<String> types) {
        runAsync(new Runnable() {
            @Override
            public void run() {
                taskStore.restartTasks(types);
            }
        });
    }

    @Override
    public void resumeTasks(final List<String> types) {
        runAsync(new Runnable() {
            @Override
            public void run() {
                taskStore.resumeTasks(types);
            }
        });
    }

    @Override
    public List<DownloadInfo> getDownloadInfoList(String extra) {
        return taskStore.getDownloadInfoList(extra);
    }

    /**
     * This query and the next two read the info store directly, while getDownloadInfoList and
     * getDownloadInfo go through the task manager.
     */
    @Override
    public List<DownloadInfo> getFailedDownloadInfos(String extra) {
        return infoStore.getFailedDownloadInfos(extra);
    }

    @Override
    public List<DownloadInfo> getSuccessfulDownloadInfos(String extra) {
        return infoStore.getSuccessfulDownloadInfos(extra);
    }

    @Override
    public List<DownloadInfo> getUnfinishedDownloadInfos(String type) {
        return infoStore.getUnfinishedDownloadInfos(type);
    }

    // 仅当存储由数据库实现支持时才可查询，否则返回null
    @Override
    public List<DownloadInfo> getDownloadingDownloadInfos(String mimeType) {
        List<DownloadInfo> models = null;
        // Results exist only when the store is a DownloadInfoCache and its backend is a
        // DownloadDatabase; any other combination leaves models null, so callers must check for
        // null rather than an empty list.
        if (this.infoStore != null && (this.infoStore instanceof DownloadInfoCache)) {
            final DownloadInfoBackend downloader = ((DownloadInfoCache) this.infoStore).getBackend();
            if (downloader != null && (downloader instanceof DownloadDatabase)) {
                models = ((DownloadDatabase) downloader).getDownloadingDownloadInfos(mimeType);
            }
        }
        return models;
    }

    @Override
    public void updateTaskOptions(final int downloadId, final boolean savePathAsTargetName, final boolean append) {
        runAsync(new Runnable() {
            @Override
            public void run() {
                taskStore.updateTaskOptions(downloadId, savePathAsTargetName, append);
            }
        });
    }

    @Override
    public void cancel(final int downloadId, final boolean isImmediately) {
        runAsync(new Runnable() {
            @Override
            public void run() {
                taskStore.cancel(downloadId, isImmediately);
            }
        });
    }

    @Override
    public void restart(final int id) {
        runAsync(new Runnable() {
            @Override
            public void run() {
                taskStore.restart(id);
            }
        });
    }

    /**
     * The byte counts pass through in the same order and types they arrive in: a long followed by
     * an int.
     */
    @Override
    public void updateProgress(final int downloadId, final long remainningBytes, final int currentBytes) {
        runAsync(new Runnable() {
            @Override
            public void run() {
                taskStore.updateProgress(downloadId, remainningBytes, currentBytes);
            }
        });
    }

    @Override
    public void resume(final int id) {
        runAsync(new Runnable() {
            @Override
            public void run() {
                taskStore.resume(id);
            }
        });
    }

    @Override
    public void startService() {
    }

    @Override
    public void tryDownload(final DownloadTask task) {
        // Preparation runs on the caller's thread before any hand-off, so the task is prepared
        // even when the service call itself is deferred to the background.
        DownloadComponents.prepareTask(task, true);
        runAsync(new Runnable() {
            @Override
            public void run() {
                serviceHandler.tryDownload(task);
            }
        });
    }

    @Override
    public NotificationListener getNotificationListener(int id) {
        return taskStore.getNotificationListener(id);
    }

    @Override
    public TaskInterceptor getTaskInterceptor(int id) {
        return taskStore.getTaskInterceptor(id);
    }

    @Override
    public TaskCallback getTaskCallback(int id) {
        TaskCallback downloadModel = taskStore.getTaskCallback(id);

        // If no callback is registered for this id, the default callback from DownloadComponents
        // is returned instead of null from the task manager.
        return downloadModel != null ? downloadModel : DownloadComponents.getDefaultTaskCallback();
    }

    @Override
    public DownloadInfo getDownloadInfo(int id) {
        return taskStore.getDownloadInfo(id);
    }

    /**
     * A null info returns false without touching any state. A valid file marks the task through
     * updateTaskState, which may be asynchronous. This method can therefore return true before the
     * task state has changed.
     */
    @Override
    public boolean checkFileCompleted(DownloadInfo info) {
        if (info == null) {
            return false;
        }
        boolean isSuccess = FileUtils.isFileValid(info.getSavePath(), info.getName(), info.getMd5());
        if (isSuccess) {
            updateTaskState(info.getId(), true);
        }
        return isSuccess;
    }

    /**
     * A pause the current user asked for runs immediately on the calling thread, so it has taken
     * effect by the time pause returns. Other pauses go through runAsync and may be deferred.
     */
    @Override
    public void pause(int id, boolean isCurrentUserOp) {
        final int downloadId = id;
        Runnable command = new Runnable() {
            @Override
            public void run() {
                taskStore.pause(downloadId);
            }
        };

        if (isCurrentUserOp) {
            command.run();
        } else {
            runAsync(command);
        }
    }

    /**
     * Listener changes bypass runAsync, so the registration is already changed when the call
     * returns.
     */
    @Override
    public void removeListener(int downloadId, int minProgressStep, DownloadListener flashInfo, ListenerType downloadListener, boolean isUiThread) {
        taskStore.removeListener(
                downloadId,
                minProgressStep,
                flashInfo,
                downloadListener,
                isUiThread);
    }

    /**
     * Same arguments as addListener plus isWakeLock, which is passed through to the task manager.
     */
    @Override
    public void attachListener(int downloadId, int minProgressStep, DownloadListener flashInfo, ListenerType downloadListener, boolean isUiThread, boolean isWakeLock) {
        taskStore.attachListener(
                downloadId,
                minProgressStep,
                flashInfo,
                downloadListener,
                isUiThread,
                isWakeLock);
    }

    @Override
    public void addListener(int downloadId, int minProgressStep, DownloadListener flashInfo, ListenerType downloadListener, boolean isUiThread) {
        taskStore.addListener(
                downloadId,
                minProgressStep,
                flashInfo,
                downloadListener,
                isUiThread);
    }

    /**
     * Answers false instead of throwing when the task manager is null.
     */
    @Override
    public boolean canResume(int id) {
        return this.taskStore != null && taskStore.canResume(id);
    }

    @Override
    public boolean updateDownloadInfo(DownloadInfo info) {
        return this.infoStore.updateDownloadInfo(info);
    }

    @Override
    public boolean isDownloading(int id) {
        return taskStore.isDownloading(id);
    }

    @Override
    public boolean removeDownloadInfo(int id) {
        return infoStore.removeDownloadInfo(id);
    }

    @Override
    public boolean isServiceAlive() {
        // Answers false instead of throwing when no service handler was obtained.
        return this.serviceHandler != null && serviceHandler.isServiceAlive();
    }

    /**
     * Process status lives in the ProcessDispatcher singleton, so it is shared by every dispatcher
     * instance rather than held here.
     */
    @Override
    public int getProcessStatus(int id) {
        return ProcessDispatcher.getInstance().getProcessStatus(id);
    }

    @Override
    public void saveDownloadInfo(DownloadInfo info) {
        this.infoStore.saveDownloadInfo(info);
    }

    @Override
    public void setProcessStatus(int id, boolean isSilent) {
        ProcessDispatcher.getInstance().setProcessStatus(id, isSilent);
    }

    /**
     * Each registered event listener receives the status first and the id second, the reverse of
     * this method's parameter order. Null entries in the listener collection are skipped, and a
     * null collection means nothing is dispatched.
     */
    @Override
    public void dispatchEvent(int downloadId, int status) {
        if (DownloadComponents.getEventListeners() != null) {
            for (DownloadEventListener listener : DownloadComponents.getEventListeners()) {
                if (listener != null) {
                    listener.onEvent(status, downloadId);
                }
            }
        }
    }

    @Override
    public void removeChunks(int id) {
        // Delegates chunk removal to the info store synchronously, like saveDownloadInfo and
        // removeDownloadInfo, with no runAsync hand-off.
        this.infoStore.removeChunks(id);
    }
}
