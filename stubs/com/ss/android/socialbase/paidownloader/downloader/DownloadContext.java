// Stand-in for the socialbase download engine's DownloadContext (the engine core, which can't be had
// here): what the engine hands its record cache: the backend records persist to.
package com.ss.android.socialbase.paidownloader.downloader;

public class DownloadContext {
    private final DownloadInfoBackend backend;

    public DownloadContext(DownloadInfoBackend backend) {
        this.backend = backend;
    }

    public DownloadInfoBackend getBackend() { return backend; }
}
