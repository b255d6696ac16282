// Stand-in for the socialbase download engine's Segment (the engine core, which can't be had here):
// a byte range of a task's file, start to end inclusive (end -1: to the end of the response), and
// how many of its bytes are written. Its text is a JSON object.
package com.ss.android.socialbase.paidownloader.model;

public class Segment {
    private final long start;
    private volatile long end;
    private volatile long current;

    public Segment(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public long getStart() { return start; }
    public long getEnd() { return end; }
    public void setEnd(long end) { this.end = end; }
    public long getCurrent() { return current; }
    public void setCurrent(long current) { this.current = current; }

    @Override
    public String toString() {
        return "{\"start\":" + start + ",\"end\":" + end + ",\"current\":" + current + "}";
    }
}
