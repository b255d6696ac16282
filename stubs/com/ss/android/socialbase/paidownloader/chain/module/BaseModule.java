// Stand-in for the socialbase download engine's BaseModule (the engine core, which can't be had
// here): one download step of a task, with the task's record and settings, the chain it runs on,
// and the segment, file and output helpers the download modules share.
package com.ss.android.socialbase.paidownloader.chain.module;

import com.ss.android.socialbase.paidownloader.chain.ChainRunner;
import com.ss.android.socialbase.paidownloader.chain.ModuleChain;
import com.ss.android.socialbase.paidownloader.chain.module.limit.CountLimiter;
import com.ss.android.socialbase.paidownloader.common.PreDownloader;
import com.ss.android.socialbase.paidownloader.exception.ChainException;
import com.ss.android.socialbase.paidownloader.io.DisplayUtil;
import com.ss.android.socialbase.paidownloader.io.SpeedThrottle;
import com.ss.android.socialbase.paidownloader.model.DownloadInfo;
import com.ss.android.socialbase.paidownloader.model.Segment;
import com.ss.android.socialbase.paidownloader.setting.DownloadSetting;
import com.ss.android.socialbase.paidownloader.settings.DownloadFileInfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseModule {
    protected DownloadInfo downloadInfo;
    protected DownloadSetting config;
    protected ModuleChain chainRunner;
    private final CountLimiter runs = new CountLimiter(1);

    /** Binds the module to a task: its record and its settings. */
    public BaseModule attach(DownloadInfo info) {
        this.downloadInfo = info;
        this.config = DownloadFileInfo.of(info.getId());
        return this;
    }

    public DownloadInfo getDownloadInfo() { return downloadInfo; }

    public abstract void run(ChainRunner runner) throws ChainException;

    public abstract void cancel();

    public abstract void pause();

    public abstract void setSpeed(long bytes, int interval);

    /** Binds the chain; true when the module has used its one run already, so the caller skips it. */
    protected boolean acquire(ChainRunner runner, boolean increase) {
        chainRunner = runner instanceof ModuleChain ? (ModuleChain) runner : new ModuleChain(runner);
        return !runs.tryAcquire(increase);
    }

    /** The task is paused (-2) or canceled (-4), or its chain was canceled. */
    protected boolean isStopped() {
        int status = downloadInfo.getStatus();
        return status == -2 || status == -4 || (chainRunner != null && chainRunner.isCanceled());
    }

    /**
     * count segments from start to the task's end; one when the total is unknown. With openEnd the
     * last one runs to the end of the response (-1).
     */
    protected List<Segment> createSegments(long start, int count, boolean openEnd) {
        long total = downloadInfo.getTotalLength();
        int n = total > start ? Math.max(1, count) : 1;
        long size = total > start ? (total - start) / n : 0;
        List<Segment> segments = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            boolean last = i == n - 1;
            segments.add(new Segment(start + i * size, last ? (openEnd || total < 0 ? -1 : total - 1) : start + (i + 1) * size - 1));
        }
        return segments;
    }

    /** The output the segments are written through: a SpeedThrottle unless the default throttle is set. */
    protected DisplayUtil createThrottle(String saveName, List<Segment> segments, long start) {
        File file = new File(downloadInfo.getSavePath(), saveName);
        return config.getInt("use_default_throttle_speed", 1) != 1
                ? new SpeedThrottle(file, segments, start) : new DisplayUtil(file, segments, start);
    }

    /**
     * Makes the save folder, opens the file and writes into it the offset bytes taken from the
     * pre-file, after those on disk, so the segments follow them.
     */
    protected void prepareFile(String saveName, long offset, DisplayUtil output) throws ChainException {
        File dir = new File(downloadInfo.getSavePath());
        long at = downloadInfo.getCurrentLength();
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            output.open(at);
            if (offset <= 0) return;
            try (RandomAccessFile pre = new RandomAccessFile(PreDownloader.preFile(downloadInfo), "r")) {
                byte[] buf = new byte[16 * 1024];
                pre.seek(at);
                output.seek(at);
                for (long left = offset; left > 0; left -= buf.length) {
                    int n = (int) Math.min(buf.length, left);
                    pre.readFully(buf, 0, n);
                    output.write(buf, 0, n);
                }
            }
        } catch (IOException e) {
            throw new ChainException("cannot prepare " + saveName + ": " + e.getMessage());
        }
    }

    /** Waits up to timeoutMs for earlier runners of the chain to stop writing. */
    protected void awaitSegments(long totalBytes, long timeoutMs) throws ChainException {
        chainRunner.segments.awaitIdle(totalBytes, timeoutMs);
    }

    protected void release(DisplayUtil output) {
        if (output != null) output.close();
    }
}
