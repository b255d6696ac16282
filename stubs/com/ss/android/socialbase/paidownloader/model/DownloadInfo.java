// Stand-in for the socialbase download engine's DownloadInfo (the engine core, which can't be had
// here): the state of one download task, with only the members the download chain reads.
// Status values follow the engine: 0 idle, 1 pending, 4 running, -2 paused, -1 failed, -3 finished.
package com.ss.android.socialbase.paidownloader.model;

import java.io.File;

public class DownloadInfo {
    private final int id;
    private final String url;
    private final String name;
    private final String savePath;
    private volatile int status;
    private volatile long curBytes;
    private volatile long totalBytes = -1;
    private volatile String errorMessage;
    private String md5;
    private String mimeType;
    private String extra;

    public DownloadInfo(int id, String url, String name, String savePath) {
        this.id = id;
        this.url = url;
        this.name = name;
        this.savePath = savePath;
    }

    public int getId() { return id; }
    public String getUrl() { return url; }
    public String getName() { return name; }
    public String getSavePath() { return savePath; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public long getCurBytes() { return curBytes; }
    public void setCurBytes(long curBytes) { this.curBytes = curBytes; }
    public long getTotalBytes() { return totalBytes; }
    public void setTotalBytes(long totalBytes) { this.totalBytes = totalBytes; }
    public String getErrorMessage() { return errorMessage; }
    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }

    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }

    /** The finished file. */
    public File getTargetFile() { return new File(savePath, name); }

    /** Builds a record for a URL that has no task (id 0, no file yet). */
    public static class Builder {
        private final String url;

        public Builder(String url) { this.url = url; }

        public DownloadInfo build() { return new DownloadInfo(0, url, null, null); }
    }

        /** Percent done, 0 when the length is unknown. */
    public int getProgress() {
        return totalBytes > 0 ? (int) (curBytes * 100 / totalBytes) : 0;
    }

    // Read by the engine's download modules (chain/module): the file name the bytes are saved
    // under, the bytes on disk and the total (-1 unknown), the segments and the module timeout.
    private volatile long downloadedBytes;
    private volatile long pendingBytes;
    private volatile String segmentsJson;

    public String getSaveName() { return name; }
    public long getCurrentLength() { return curBytes; }
    public long getTotalLength() { return totalBytes; }
    /** The stand-in engine runs a task as one segment. */
    public int getSegmentCount() { return 1; }
    /** How long a module waits for earlier runners of its chain, in ms. */
    public long getTimeoutMs() { return 30_000L; }
    /** The pre-downloaded bytes a pre-file check found, and those taken into the file (the rest are fetched again). */
    public long getDownloadedBytes() { return downloadedBytes; }
    public void setDownloadedBytes(long downloadedBytes) { this.downloadedBytes = downloadedBytes; }
    public long getPendingBytes() { return pendingBytes; }
    public void setPendingBytes(long pendingBytes) { this.pendingBytes = pendingBytes; }
    // The engine's statistics the library's events report. The stand-in engine makes one plain
    // HTTP attempt per task (no retries, backup URL, https degrade or separate process) and
    // measures no times or network quality, so those answer their defaults.
    public String getAppName() { return name; }
    /** The key the task is known under: its URL. */
    public String getDownloadKey() { return url; }
    /** The length the server announced, 0 while unknown. */
    public long getExpectFileLength() { return totalBytes > 0 ? totalBytes : 0; }
    public String getNetworkQuality() { return "UNKNOWN"; }
    public int getRetryCount() { return 0; }
    public int getCurRetryTime() { return 0; }
    public int getTotalRetryCount() { return 0; }
    public int getCurRetryTimeInTotal() { return 0; }
    public int getFailedResumeCount() { return 0; }
    public int getRetryScheduleCount() { return 0; }
    public long getRealDownloadTime() { return 0; }
    public long getFirstSpeedTime() { return 0; }
    public long getAllConnectTime() { return 0; }
    public long getDownloadPrepareTime() { return 0; }
    public boolean isNetworkWifi() { return false; }
    public boolean isNeedHttpsDegrade() { return false; }
    public boolean isHttpsDegradeRetryUsed() { return false; }
    public boolean isBackupUrlUsed() { return false; }
    public boolean isNeedIndependentProcess() { return false; }
    public int getStatusCode() { return 0; }

    /** The task's segments as JSON text. */
    public String getSegmentsJson() { return segmentsJson; }
    public void setSegmentsJson(String segmentsJson) { this.segmentsJson = segmentsJson; }
}
