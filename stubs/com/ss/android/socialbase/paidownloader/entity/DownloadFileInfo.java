// Stand-in for the socialbase download engine's file entity (the engine core, which can't be had
// here): a finished download's file and package.
package com.ss.android.socialbase.paidownloader.entity;

public class DownloadFileInfo {
    public final String path;
    public final String packageName;

    public DownloadFileInfo(String path, String packageName) {
        this.path = path;
        this.packageName = packageName;
    }
}
