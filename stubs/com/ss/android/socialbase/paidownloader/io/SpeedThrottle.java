// Stand-in for the socialbase download engine's SpeedThrottle (the engine core, which can't be had
// here): a segment output that holds writes to a set number of bytes per second.
package com.ss.android.socialbase.paidownloader.io;

import com.ss.android.socialbase.paidownloader.model.Segment;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.List;

public class SpeedThrottle extends DisplayUtil {
    private volatile long bytesPerSecond;
    private long windowStart = System.currentTimeMillis();
    private long windowBytes;

    public SpeedThrottle(File file, List<Segment> segments, long position) {
        super(file, segments, position);
    }

    /** bytes <= 0 lifts the cap. */
    public void setSpeed(long bytes) {
        bytesPerSecond = bytes;
    }

    @Override
    public void write(byte[] buf, int off, int len) throws IOException {
        super.write(buf, off, len);
        long cap = bytesPerSecond;
        if (cap <= 0) return;
        windowBytes += len;
        long due = windowBytes * 1000 / cap - (System.currentTimeMillis() - windowStart);
        try {
            if (due > 0) Thread.sleep(due);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("throttled write interrupted");
        }
        if (System.currentTimeMillis() - windowStart >= 1000) {
            windowStart = System.currentTimeMillis();
            windowBytes = 0;
        }
    }
}
