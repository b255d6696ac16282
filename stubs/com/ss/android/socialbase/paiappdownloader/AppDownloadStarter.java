// Stand-in for the socialbase app downloader's AppDownloadStarter (which can't be had here): starts
// again the task of a download key (resuming a paused one, restarting a finished or failed one when
// restart).
package com.ss.android.socialbase.paiappdownloader;

import android.content.Context;

import com.ss.android.socialbase.paidownloader.downloader.Downloader;
import com.ss.android.socialbase.paidownloader.model.DownloadInfo;

public class AppDownloadStarter {
    public static boolean start(Context context, String taskKey, boolean restart) {
        Downloader downloader = Downloader.getInstance(context);
        DownloadInfo info = downloader.findByKey(taskKey);
        if (info == null) return false;
        if (info.getStatus() == -2) {
            downloader.resume(info.getId());
            return true;
        }
        if (restart && (info.getStatus() == -3 || info.getStatus() == -1)) {
            downloader.restart(info.getId());
            return true;
        }
        return false;
    }
}
