// Stand-in for the socialbase download engine's record backend (the engine core, which can't be had
// here): where task records persist; b() reloads the engine's records from it.
package com.ss.android.socialbase.paidownloader.downloader;

public interface DownloadInfoBackend {
    void b();
}
