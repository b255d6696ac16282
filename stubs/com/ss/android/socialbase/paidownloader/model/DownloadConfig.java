// Stand-in for the socialbase download engine's DownloadConfig (the engine core, which can't be had
// here): the engine's record of one task as its store and chain steps see it; the same concept as
// the engine's DownloadInfo, so it is one. The short names are the engine's obfuscated accessors
// that the in-tree DownloadInfoCache calls, mapped onto the record's fields.
package com.ss.android.socialbase.paidownloader.model;

import android.text.TextUtils;

public class DownloadConfig extends DownloadInfo {
    private String tempName;
    private String tag;
    private String eTag;
    private boolean active;
    private boolean resumable;
    private boolean notificationShown;

    public DownloadConfig(int id, String url, String name, String savePath) {
        super(id, url, name, savePath);
    }

    /** The id. */
    public int h() { return getId(); }

    /** The URL. */
    public String k() { return getUrl(); }

    /** The name the file is written under (a temporary name until the final one is known). */
    public String i() { return !TextUtils.isEmpty(tempName) ? tempName : getName(); }

    public void f(String tempName) { this.tempName = tempName; }

    /** The task's tag (the group it was started under). */
    public String aT() { return tag; }

    public void setTag(String tag) { this.tag = tag; }

    /** The status. */
    public int t() { return getStatus(); }

    /** The status, as the notification code reads it. */
    public int z() { return getStatus(); }

    public void g(int status) { setStatus(status); }

    /** The total length. */
    public void h(long totalBytes) { setTotalBytes(totalBytes); }

    /** The server's ETag of the file. */
    public void e(String eTag) { this.eTag = eTag; }

    public String getETag() { return eTag; }

    /** The bytes done; fromDb marks a value restored from storage rather than counted. */
    public void a(long curBytes, boolean fromDb) { setCurBytes(curBytes); }

    /** A run of the task is in progress. */
    public void k(boolean active) { this.active = active; }

    public boolean isActive() { return active; }

    /** The task may resume from its part file. */
    public void l(boolean resumable) { this.resumable = resumable; }

    public boolean isResumable() { return resumable; }

    /** The status the task's notification last showed: the stand-in engine shows none (0). */
    public int bW() { return 0; }

    /** The notification stays while the task is paused: no (the stand-in engine shows none). */
    public boolean ab() { return false; }

    /** Whether the task's notification has been shown since it was last collected. */
    public void f(boolean shown) { this.notificationShown = shown; }

    public boolean isNotificationShown() { return notificationShown; }
}
