// Stand-in for the socialbase download engine's second facade, Downloader2 (the engine core, which
// can't be had here): the calls the library's resume/pause steps make, on the same engine.
package com.ss.android.socialbase.paidownloader.downloader;

import android.content.Context;

public class Downloader2 {
    private static final Downloader2 INSTANCE = new Downloader2();

    public static Downloader2 getInstance(Context context) {
        Downloader.getInstance(context);
        return INSTANCE;
    }

    /** The engine's record of the task [id], null when there is none. */
    public com.ss.android.socialbase.paidownloader.model.DownloadConfig getDownloadConfig(int id) {
        com.ss.android.socialbase.paidownloader.model.DownloadInfo info = Downloader.getInstance().getDownloadInfo(id);
        return info instanceof com.ss.android.socialbase.paidownloader.model.DownloadConfig
                ? (com.ss.android.socialbase.paidownloader.model.DownloadConfig) info : null;
    }

    public void resume(int id) { Downloader.getInstance().resume(id); }

    public void retry(int id) { Downloader.getInstance().retry(id); }

    public void pause(int id) { Downloader.getInstance().pause(id); }
}
