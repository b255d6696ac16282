// Stand-in for the socialbase download engine's DownloadStatusUtils (the engine core, which can't be
// had here).
package com.ss.android.socialbase.paidownloader.utils;

import java.io.File;

public class DownloadStatusUtils {
    /**
     * A failed (-1) or paused (-2) task restarts; a finished one (-3) restarts only when its file
     * is gone.
     */
    public static boolean needRestartDownload(int status, String savePath, String name) {
        if (status == -1 || status == -2) return true;
        if (status == -3) return savePath == null || name == null || !new File(savePath, name).exists();
        return false;
    }
}
