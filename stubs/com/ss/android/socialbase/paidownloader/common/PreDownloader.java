// Stand-in for the socialbase download engine's PreDownloader (the engine core, which can't be had
// here): of the pre-download (a task's head fetched ahead into a pre-file) only its cap and the
// pre-file's place are used.
package com.ss.android.socialbase.paidownloader.common;

import com.ss.android.socialbase.paidownloader.model.DownloadInfo;

import java.io.File;

public final class PreDownloader {
    /** The most bytes a pre-download may hold. */
    public static final int MAX_PRE_LENGTH = 64 * 1024;

    private PreDownloader() {}

    /** The pre-file of a task: next to its file, with ".pre" added. */
    public static File preFile(DownloadInfo info) {
        return new File(info.getSavePath(), info.getSaveName() + ".pre");
    }
}
