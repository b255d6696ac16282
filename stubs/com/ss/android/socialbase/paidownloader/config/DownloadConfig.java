// Stand-in for the socialbase download engine's config.DownloadConfig (the engine core, which can't
// be had here): the engine's task record under the package the library's chain info names; the
// same record as model.DownloadConfig (through setting.DownloadConfig), with the members the chain
// handlers read.
package com.ss.android.socialbase.paidownloader.config;

public class DownloadConfig extends com.ss.android.socialbase.paidownloader.setting.DownloadConfig {
    private final long createTime = System.currentTimeMillis();
    private boolean resumeFlag;
    private volatile boolean reserveWifi;
    private String taskKey;

    public DownloadConfig(int id, String url, String name, String savePath) {
        super(id, url, name, savePath);
    }

    public int status() { return getStatus(); }

    /** When the record was made. */
    public long getCreateTime() { return createTime; }

    /** The task resumes by itself (set while an automatic resume is pending). */
    public boolean isResumeFlag() { return resumeFlag; }

    public void setResumeFlag(boolean resumeFlag) { this.resumeFlag = resumeFlag; }

    /** The task waits for Wi-Fi (a reserved download); the stand-in engine reserves none itself. */
    public boolean isReserveWifi() { return reserveWifi; }

    /** Drops the Wi-Fi reservation: the task runs on any network. */
    public void cancelReserveWifi() { reserveWifi = false; }

    /** The key the task was started under (its download key). */
    public String taskKey() { return taskKey; }

    public void setTaskKey(String taskKey) { this.taskKey = taskKey; }
}
