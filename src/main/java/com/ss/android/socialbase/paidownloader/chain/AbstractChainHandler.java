/*
 * Base class for chain handlers. attach copies the download cache, listener, config, file info and
 * engine from the shared ChainContext into fields that subclasses use directly, then returns
 * itself so HandlerChain.addHandler can register it. The lifecycle and progress hooks are empty,
 * so subclasses override only the ones they need. checkPausedOrCanceled reads the config status
 * and writes the matching run status back into the shared context.
 */
package com.ss.android.socialbase.paidownloader.chain;

import com.ss.android.socialbase.paidownloader.chain.context.ChainContext;
import com.ss.android.socialbase.paidownloader.downloader.DownloadCache;
import com.ss.android.socialbase.paidownloader.downloader.DownloadEngine;
import com.ss.android.socialbase.paidownloader.model.DownloadConfig;
import com.ss.android.socialbase.paidownloader.model.DownloadListener;
import com.ss.android.socialbase.paidownloader.file.DownloadFileInfo;
import com.ss.android.socialbase.paidownloader.scheduling.RunStatus;

/**
 * 链中处理器的基类
 */
public abstract class AbstractChainHandler implements ChainHandler {

    //链的上下文
    protected ChainContext context;

    //下载任务信息
    protected DownloadCache downloadInfo;

    //监听
    protected DownloadListener listener;

    //配置
    protected DownloadConfig config;

    //文件信息
    protected DownloadFileInfo fileInfo;

    //引擎
    protected DownloadEngine engine;

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    //按状态(-2暂停, -4取消)同步运行状态，返回是否已暂停或取消
    public boolean checkPausedOrCanceled() {
        // The config status takes priority over the stored run status, so a status of -2 forces
        // PAUSE whatever the run status was before.
        if (context.config.getStatus() == -2) {
            if (context.runStatus != RunStatus.RUN_STATUS_PAUSE) {
                context.runStatus = RunStatus.RUN_STATUS_PAUSE;
            }
            return true;
        } else if (context.config.getStatus() == -4) {
            if (context.runStatus != RunStatus.RUN_STATUS_CANCELED) {
                context.runStatus = RunStatus.RUN_STATUS_CANCELED;
            }
            return true;
        }
        // When neither status code is set, this falls back to a pause or cancel already recorded
        // in the shared context.
        return context.runStatus == RunStatus.RUN_STATUS_CANCELED
                || context.runStatus == RunStatus.RUN_STATUS_PAUSE;

    }

    @Override
    public void onProgress(long downloadDelta, int totalLen) {

    }


    @Override
    public ChainHandler attach(ChainContext context) {
        // Must run before checkPausedOrCanceled or any field use, or context is null.
        this.context = context;
        this.downloadInfo = context.downloadCache;
        this.listener = context.listener;
        this.config = context.config;
        this.fileInfo = context.fileInfo;
        this.engine = context.engine;
        // addHandler stores this return value and skips the handler if it is null.
        return this;
    }
}
