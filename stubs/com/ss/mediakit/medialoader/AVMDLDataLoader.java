// Stand-in for the video engine's media data loader (com.ss.mediakit, "MDL"), which can't be had
// here. Only the members app/media/loader uses: the handler of the loader's worker thread (q, set
// by LoaderThread) and the start entry (a, run by LoaderTask).
package com.ss.mediakit.medialoader;

import android.os.Handler;

public class AVMDLDataLoader {
    /** The handler of the loader's worker thread, once that thread runs. */
    public volatile Handler q;

    private volatile boolean started;

    /** Starts the loader: from then on it takes requests through its worker's handler. */
    public static void a(AVMDLDataLoader loader) {
        loader.started = true;
    }

    public boolean isStarted() {
        return started;
    }
}
