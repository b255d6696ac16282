// Stand-in for the socialbase download engine's chain context (the engine core, which can't be had
// here): what the steps of one task's run share.
package com.ss.android.socialbase.paidownloader.chain.context;

import com.ss.android.socialbase.paidownloader.downloader.DownloadCache;
import com.ss.android.socialbase.paidownloader.downloader.DownloadEngine;
import com.ss.android.socialbase.paidownloader.file.DownloadFileInfo;
import com.ss.android.socialbase.paidownloader.model.DownloadConfig;
import com.ss.android.socialbase.paidownloader.model.DownloadListener;
import com.ss.android.socialbase.paidownloader.scheduling.RunStatus;

public class ChainContext {
    public DownloadConfig config;
    public volatile RunStatus runStatus = RunStatus.RUN_STATUS_NONE;
    public DownloadCache downloadCache;
    public DownloadListener listener;
    public DownloadFileInfo fileInfo;
    public DownloadEngine engine;
    public volatile boolean restartRequested;
}
