// Stand-in for the socialbase download engine's DownloadChunk (the engine core, which can't be had
// here): one byte range of a task (the stand-in engine downloads in one range).
package com.ss.android.socialbase.paidownloader.chunk;

public class DownloadChunk {
    public final long startOffset;
    public final long endOffset;

    public DownloadChunk(long startOffset, long endOffset) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }
}
