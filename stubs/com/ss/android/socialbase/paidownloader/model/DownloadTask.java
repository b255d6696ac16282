// Stand-in for the socialbase download engine's DownloadTask (the engine core, which can't be had
// here): a task to run, as its builder describes it.
package com.ss.android.socialbase.paidownloader.model;

import com.ss.android.socialbase.paiappdownloader.DownloadTaskBuilder;

public class DownloadTask {
    private final DownloadTaskBuilder builder;

    public DownloadTask(DownloadTaskBuilder builder) {
        this.builder = builder;
    }

    public DownloadTaskBuilder getBuilder() { return builder; }
}
