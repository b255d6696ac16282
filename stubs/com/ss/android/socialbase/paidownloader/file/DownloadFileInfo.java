// Stand-in for the socialbase download engine's file info (the engine core, which can't be had
// here): the file a task writes.
package com.ss.android.socialbase.paidownloader.file;

import java.io.File;

public class DownloadFileInfo {
    public final File file;

    public DownloadFileInfo(File file) {
        this.file = file;
    }
}
