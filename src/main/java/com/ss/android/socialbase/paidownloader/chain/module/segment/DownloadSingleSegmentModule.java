/*
 * Downloads a task's remaining range: it sizes the range, splits it into segments registered with
 * the chain runner, builds a throttle, prepares the file, waits for segments, then starts a
 * SegmentRunner. The throttle and runner fields are shared with cancel, pause and setSpeed, which
 * act on the runner once it exists and otherwise on the throttle.
 */
package com.ss.android.socialbase.paidownloader.chain.module.segment;

import com.ss.android.socialbase.paidownloader.chain.ChainRunner;
import com.ss.android.socialbase.paidownloader.chain.SegmentRunner;
import com.ss.android.socialbase.paidownloader.chain.module.BaseModule;
import com.ss.android.socialbase.paidownloader.common.PreDownloader;
import com.ss.android.socialbase.paidownloader.exception.ChainException;
import com.ss.android.socialbase.paidownloader.log.DownloadLogger;
import com.ss.android.socialbase.paidownloader.model.Segment;
import com.ss.android.socialbase.paidownloader.io.DisplayUtil;
import com.ss.android.socialbase.paidownloader.io.SpeedThrottle;
import com.ss.android.socialbase.paidownloader.settings.DownloadFileInfo;
import com.ss.android.socialbase.paidownloader.util.RangeUtils;

import java.util.List;

public class DownloadSingleSegmentModule extends BaseModule {
    private DisplayUtil throttle;
    private SegmentRunner runner;

    private void runSegment() throws ChainException {
        String saveName = downloadInfo.getSaveName();
        long offset = RangeUtils.remainingBytes(downloadInfo);
        final int length = config.getInt("verify_response_pre_file_length");
        // With a positive length below the pre-download cap, part of the range is held back; for
        // example, offset 1000 and length 200 record 1000 downloaded bytes and leave offset and
        // pending bytes at 800.
        if (length > 0 && length < PreDownloader.MAX_PRE_LENGTH && offset > length) {
            downloadInfo.setDownloadedBytes(offset);
            offset -= length;
            downloadInfo.setPendingBytes(offset);
        }
        final long baseDownloaded = downloadInfo.getCurrentLength() + offset;
        final List<Segment> segments = createSegments(baseDownloaded, downloadInfo.getSegmentCount(), true);
        chainRunner.segments.register(segments);
        downloadInfo.setSegmentsJson(segments.toString());
        throttle = createThrottle(saveName, segments, baseDownloaded);
        // A stop check between setup steps skips file preparation and the runner.
        if (isStopped()) {
            return;
        }
        prepareFile(saveName, offset, throttle);
        final long pendingBytes = downloadInfo.getTotalLength();
        awaitSegments(pendingBytes, downloadInfo.getTimeoutMs());
        if (isStopped()) {
            return;
        }
        // The runner covers the total length minus the offset; for example, 5000 total with offset
        // 800 gives 4200.
        runner = new SegmentRunner(chainRunner, throttle, baseDownloaded, pendingBytes - offset, this);
        runner.start();
    }

    @Override
    public void run(final ChainRunner runner) throws ChainException {
        if (DownloadLogger.isEnabled(downloadInfo)) {
            DownloadLogger.log("DownloadSingleSegmentModule", downloadInfo, "proceed", "Run");
        }
        // A true result from acquire ends the run before any setup.
        if (acquire(runner, true)) {
            return;
        }
        if (isStopped()) {
            return;
        }
        // The finally block releases the throttle even when runSegment throws; finish runs only on
        // a normal return, including early returns after a stop.
        try {
            runSegment();
        } finally {
            release(throttle);
        }
        runner.finish();
    }

    @Override
    public void cancel() {
        // The field is read once so the null check and the call use the same runner; before one
        // exists, only the throttle is released.
        final SegmentRunner current = runner;
        if (current != null) {
            current.cancel();
        } else {
            release(throttle);
        }
    }

    @Override
    public void pause() {
        final SegmentRunner current = runner;
        if (current != null) {
            current.pause();
        } else {
            release(throttle);
        }
    }

    @Override
    public void setSpeed(final long bytes, final int interval) {
        // Unless the setting is 1 (the default), the speed goes only to a SpeedThrottle, with
        // errors printed and ignored, and the interval is dropped.
        if (DownloadFileInfo.of(downloadInfo.getId()).getInt("use_default_throttle_speed", 1) != 1) {
            final DisplayUtil current = throttle;
            if (current != null && current instanceof SpeedThrottle) {
                try {
                    ((SpeedThrottle) current).setSpeed(bytes);
                } catch (Throwable ignored) {
                    ignored.printStackTrace();
                }
            }
            return;
        }
        final SegmentRunner current = runner;
        if (current != null) {
            current.setSpeed(bytes, interval);
        }
    }
}
