// Stand-in for the socialbase download engine's engine handle (the engine core, which can't be had
// here): what a step may ask of the engine running it.
package com.ss.android.socialbase.paidownloader.downloader;

public interface DownloadEngine {
    Downloader getDownloader();
}
