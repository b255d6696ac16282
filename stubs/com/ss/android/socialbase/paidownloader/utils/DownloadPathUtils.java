// Stand-in for the socialbase download engine's DownloadPathUtils (the engine core, which can't be
// had here): the folder downloads go to when a task names none.
package com.ss.android.socialbase.paidownloader.utils;

import android.content.Context;

import com.ss.android.socialbase.paidownloader.downloader.Downloader;

import java.io.File;

public class DownloadPathUtils {
    /** The app's external files folder (its files folder without one) plus "ad_download". */
    public static String getDefaultSavePath() {
        Context context = Downloader.getInstance().getContext();
        if (context == null) return null;
        File base = context.getExternalFilesDir(null);
        if (base == null) base = context.getFilesDir();
        return new File(base, "ad_download").getAbsolutePath();
    }
}
