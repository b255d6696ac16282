// Stand-in for an obfuscated type of the ad download API (com.ss.android.paidownload.api, which can't be
// had here); only the members the ad SDK and the stand-in downloader call.
// d.h_2: the short info of one download: id, status, bytes, file; f is the failure message.
package com.ss.android.paidownload.api.d;

public class h_2 {
    public final long id;
    public final int status;
    public final long totalBytes;
    public final long currentBytes;
    public final String fileName;
    /** The failure message; null unless the download failed. */
    public final String f;

    public h_2(long id, int status, long totalBytes, long currentBytes, String fileName, String f) {
        this.id = id;
        this.status = status;
        this.totalBytes = totalBytes;
        this.currentBytes = currentBytes;
        this.fileName = fileName;
        this.f = f;
    }
}
