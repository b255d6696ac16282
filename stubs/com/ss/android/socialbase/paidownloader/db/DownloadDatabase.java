// Stand-in for the socialbase download engine's DownloadDatabase (the engine core, which can't be
// had here): the stand-in engine keeps its records in memory (in Downloader), so this backend
// answers from them.
package com.ss.android.socialbase.paidownloader.db;

import android.text.TextUtils;

import com.ss.android.socialbase.paidownloader.downloader.DownloadInfoBackend;
import com.ss.android.socialbase.paidownloader.downloader.Downloader;
import com.ss.android.socialbase.paidownloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

public class DownloadDatabase implements DownloadInfoBackend {
    /** The running tasks of a MIME type (all running tasks for an empty type). */
    public List<DownloadInfo> getDownloadingDownloadInfos(String mimeType) {
        List<DownloadInfo> result = new ArrayList<>();
        for (DownloadInfo info : Downloader.getInstance().getAllInfos()) {
            boolean running = info.getStatus() == 1 || info.getStatus() == 4;
            if (running && (TextUtils.isEmpty(mimeType) || mimeType.equals(info.getMimeType()))) result.add(info);
        }
        return result;
    }

    /** Nothing to reload: the records live in memory. */
    @Override
    public void b() {
    }
}
