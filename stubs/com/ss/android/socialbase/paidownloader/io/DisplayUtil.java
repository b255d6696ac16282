// Stand-in for the socialbase download engine's segment output (the engine core, which can't be had
// here): the file a module's segments are written into at their positions, advancing the segments
// as bytes land.
package com.ss.android.socialbase.paidownloader.io;

import com.ss.android.socialbase.paidownloader.model.Segment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

public class DisplayUtil {
    private final File file;
    private final List<Segment> segments;
    private long position;
    private RandomAccessFile raf;

    public DisplayUtil(File file, List<Segment> segments, long position) {
        this.file = file;
        this.segments = segments;
        this.position = position;
    }

    /** Opens the file, extending it to minLength if it is shorter. */
    public synchronized void open(long minLength) throws IOException {
        raf = new RandomAccessFile(file, "rw");
        if (raf.length() < minLength) raf.setLength(minLength);
    }

    public synchronized void seek(long position) {
        this.position = position;
    }

    public synchronized void write(byte[] buf, int off, int len) throws IOException {
        if (raf == null) throw new IOException(file.getName() + " is not open");
        raf.seek(position);
        raf.write(buf, off, len);
        position += len;
        for (Segment s : segments) {
            long written = (s.getEnd() < 0 ? position : Math.min(position, s.getEnd() + 1)) - s.getStart();
            if (written > s.getCurrent()) s.setCurrent(written);
        }
    }

    public synchronized void close() {
        if (raf == null) return;
        try {
            raf.close();
        } catch (IOException ignored) {
        }
        raf = null;
    }
}
