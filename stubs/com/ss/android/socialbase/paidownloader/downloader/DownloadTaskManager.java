// Stand-in for the socialbase download engine's task-key manager (the engine core, which can't be
// had here): tasks by the download key they were started under.
package com.ss.android.socialbase.paidownloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.paidownloader.model.DownloadInfo;

public class DownloadTaskManager {
    private static final DownloadTaskManager INSTANCE = new DownloadTaskManager();

    public static DownloadTaskManager getInstance(Context context) {
        Downloader.getInstance(context);
        return INSTANCE;
    }

    /** Stops and forgets the task of [taskKey], deleting its files. */
    public void cancel(String taskKey) {
        DownloadInfo info = Downloader.getInstance().findByKey(taskKey);
        if (info != null) Downloader.getInstance().cancel(info.getId(), true);
    }
}
