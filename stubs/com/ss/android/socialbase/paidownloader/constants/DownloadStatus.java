// Stand-in for the socialbase download engine's DownloadStatus (the engine core, which can't be had
// here): reads the engine's task statuses (1 pending, 4 running, -1 failed, -2 paused, -3 finished).
package com.ss.android.socialbase.paidownloader.constants;

public class DownloadStatus {
    public static boolean isDownloading(int status) {
        return status == 1 || status == 4;
    }

    public static boolean isFailed(int status) {
        return status == -1;
    }
}
