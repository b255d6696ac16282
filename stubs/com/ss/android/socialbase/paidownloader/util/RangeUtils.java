// Stand-in for the socialbase download engine's RangeUtils (the engine core, which can't be had
// here): byte-range arithmetic on a task's record.
package com.ss.android.socialbase.paidownloader.util;

import com.ss.android.socialbase.paidownloader.common.PreDownloader;
import com.ss.android.socialbase.paidownloader.model.DownloadInfo;

import java.io.File;

public final class RangeUtils {
    private RangeUtils() {}

    /**
     * The pre-downloaded bytes past those on disk: what the download can take from the task's
     * pre-file instead of fetching; 0 without a pre-file.
     */
    public static long remainingBytes(DownloadInfo info) {
        File pre = PreDownloader.preFile(info);
        return pre.isFile() ? Math.max(0, pre.length() - info.getCurrentLength()) : 0;
    }
}
