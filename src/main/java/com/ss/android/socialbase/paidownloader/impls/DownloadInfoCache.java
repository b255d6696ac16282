/*
 * Keeps download records and their chunk maps in memory only, in two concurrent maps keyed by
 * download id, and implements the cache contract without persistence (isPersistable returns
 * false). Most record operations call syncCache first. That includes the mark and resume methods,
 * because they look the record up through getInfo. Those methods then change the status code and
 * offsets in place and return the same object, or null for an unknown id. Chunk maps are stored
 * and cleared separately from records, and removeTask clears both. collectNotifiableTasks walks a
 * sorted snapshot of the records to post notifications and pick tasks whose tag is active.
 */
package com.ss.android.socialbase.paidownloader.impls;

import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.socialbase.paidownloader.chunk.DownloadChunk;
import com.ss.android.socialbase.paidownloader.downloader.DownloadCache;
import com.ss.android.socialbase.paidownloader.downloader.DownloadContext;
import com.ss.android.socialbase.paidownloader.downloader.DownloadInfoBackend;
import com.ss.android.socialbase.paidownloader.downloader.DownloadScheduler;
import com.ss.android.socialbase.paidownloader.downloader.Downloader;
import com.ss.android.socialbase.paidownloader.downloader.TagSource;
import com.ss.android.socialbase.paidownloader.model.DownloadConfig;
import com.ss.android.socialbase.paidownloader.notification.NotificationHelper;
import com.ss.android.socialbase.paidownloader.setting.DownloadSetting;
import com.ss.android.socialbase.paidownloader.scheduling.StatusUtils;
import com.ss.android.socialbase.paidownloader.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadInfoCache implements DownloadCache {
    /**
     * Records are keyed by each config's h() value. Iterating a ConcurrentHashMap does not throw
     * when other threads put or remove records during the find methods, but it may or may not see
     * those changes. The map rejects null keys and values.
     */
    private final Map<Integer, DownloadConfig> downloadInfos = new ConcurrentHashMap();
    /**
     * Chunk maps are stored as the reference the caller passed, so getChunkMap hands back that
     * same map and changes made through it affect the cached copy.
     */
    private final Map<Integer, Map<Long, DownloadChunk>> chunkMaps = new ConcurrentHashMap();
    /**
     * Set only in the constructor, when the setting "active_load_download_cache" is above zero;
     * syncCache reads it on every call.
     */
    private boolean activeLoad = false;

    private final DownloadInfoBackend backend;

    public DownloadInfoCache(DownloadContext context) {
        // A null context leaves backend null, and getBackend then returns null.
        this.backend = context != null ? context.getBackend() : null;
        if (DownloadSetting.b().optInt("active_load_download_cache") > 0) {
            this.activeLoad = true;
        }
    }

    @Override
    public DownloadConfig getInfo(int id) {
        syncCache();
        return (DownloadConfig) this.downloadInfos.get(Integer.valueOf(id));
    }

    @Override
    public boolean putInfo(DownloadConfig downloadConfig) {
        syncCache();
        boolean hasExists = true;
        if (downloadConfig == null) {
            return true;
        }
        // The lookup must come before the put, otherwise the record would always be found.
        if (this.downloadInfos.get(Integer.valueOf(downloadConfig.h())) == null) {
            hasExists = false;
        }
        this.downloadInfos.put(Integer.valueOf(downloadConfig.h()), downloadConfig);
        return hasExists;
    }

    @Override
    public boolean putChunks(int id, Map<Long, DownloadChunk> chunks) {
        // A null map is ignored because the concurrent map cannot hold null; the method returns
        // false in every case.
        if (chunks != null) {
            this.chunkMaps.put(Integer.valueOf(id), chunks);
        }
        return false;
    }

    @Override
    public List<DownloadChunk> getChunks(int downloadId) {
        Map<Long, DownloadChunk> chunkMap = (Map) this.chunkMaps.get(Integer.valueOf(downloadId));
        if (chunkMap == null || chunkMap.isEmpty()) {
            return null;
        }
        return new ArrayList(chunkMap.values());
    }

    @Override
    public Map<Long, DownloadChunk> getChunkMap(int downloadId) {
        return (Map) this.chunkMaps.get(Integer.valueOf(downloadId));
    }

    @Override
    public void removeChunks(int downloadId) {
        this.chunkMaps.remove(Integer.valueOf(downloadId));
    }

    /**
     * Same replace as putInfo, but it skips syncCache and reports nothing about an earlier record.
     */
    public void cacheInfo(DownloadConfig downloadConfig) {
        if (downloadConfig != null) {
            this.downloadInfos.put(Integer.valueOf(downloadConfig.h()), downloadConfig);
        }
    }

    /**
     * Returns true even when no record had that id.
     */
    public boolean removeInfo(int downloadId) {
        syncCache();
        this.downloadInfos.remove(Integer.valueOf(downloadId));
        return true;
    }

    @Override
    public List<DownloadConfig> getAllInfos() {
        syncCache();
        // An empty cache yields null rather than an empty list; otherwise the list is a copy, so
        // later puts do not change it.
        if (this.downloadInfos.isEmpty()) {
            return null;
        }
        List<DownloadConfig> finalInfos = new ArrayList();
        for (DownloadConfig info : this.downloadInfos.values()) {
            finalInfos.add(info);
        }
        return finalInfos;
    }

    @Override
    public List<DownloadConfig> findByFileName(String fileName) {
        syncCache();
        // Matching is by suffix on i(), so "a.apk" also matches a record whose i() is "data.apk".
        // An empty name or empty cache gives null; otherwise the list may be empty.
        if (TextUtils.isEmpty(fileName) || this.downloadInfos.isEmpty()) {
            return null;
        }
        List<DownloadConfig> infos = new ArrayList();
        for (DownloadConfig info : this.downloadInfos.values()) {
            if (!(info == null || TextUtils.isEmpty(info.i()) || !info.i().endsWith(fileName))) {
                infos.add(info);
            }
        }
        return infos;
    }

    public List<String> getTaskUrls() {
        return null;
    }

    @Override
    public List<DownloadConfig> findByTagAndState(String tag) {
        syncCache();
        if (TextUtils.isEmpty(tag) || this.downloadInfos.isEmpty()) {
            return null;
        }
        List<DownloadConfig> infos = new ArrayList();
        for (DownloadConfig info : this.downloadInfos.values()) {
            // Keeps exact tag matches whose status code is -3, the code markCompletedAtOffset
            // writes.
            if (!TextUtils.isEmpty(info.aT()) && info.aT().equals(tag) && info.t() == -3) {
                infos.add(info);
            }
        }
        return infos;
    }

    @Override
    public List<DownloadConfig> findByTagAndActive(String tag) {
        syncCache();
        if (TextUtils.isEmpty(tag) || this.downloadInfos.isEmpty()) {
            return null;
        }
        List<DownloadConfig> infos = new ArrayList();
        for (DownloadConfig info : this.downloadInfos.values()) {
            // Keeps exact tag matches whose status code passes StatusUtils.f.
            if (!(info == null || TextUtils.isEmpty(info.aT()) || !info.aT().equals(tag) || !StatusUtils.f(info.t()))) {
                infos.add(info);
            }
        }
        return infos;
    }

    @Override
    public List<DownloadConfig> findByUrl(String url) {
        syncCache();
        List<DownloadConfig> downloadInfos = new ArrayList();
        // Unlike the other finders, an empty url gives an empty list, not null; records are
        // compared on k().
        if (TextUtils.isEmpty(url)) {
            return downloadInfos;
        }
        for (DownloadConfig info : this.downloadInfos.values()) {
            if (url.equals(info.k())) {
                downloadInfos.add(info);
            }
        }
        return downloadInfos;
    }

    public HashMap<Integer, Integer> getStatusCounts() {
        return null;
    }

    @Override
    public void saveInfo(DownloadConfig info) {
        // Delegates to putInfo, so it syncs, replaces any record with the same id and discards the
        // existed flag.
        putInfo(info);
    }

    @Override
    public DownloadConfig markPaused(int downloadId) {
        DownloadConfig info = getInfo(downloadId);
        if (info != null) {
            info.g(2);
        }
        return info;
    }

    @Override
    public DownloadConfig markStarted(int downloadId, long totalBytes, String etag, String tempFileName) {
        DownloadConfig info = getInfo(downloadId);
        if (info != null) {
            info.h(totalBytes);
            info.e(etag);
            // The temp file name fills i() only when i() is still empty, so a name already set is
            // kept.
            if (TextUtils.isEmpty(info.i()) && !TextUtils.isEmpty(tempFileName)) {
                info.f(tempFileName);
            }
            info.g(3);
        }
        return info;
    }

    @Override
    public DownloadConfig markFinished(int downloadId) {
        DownloadConfig info = getInfo(downloadId);
        if (info != null) {
            // Status 5 with k cleared; markCanceledAtOffset does the same with -1 after writing
            // the offset.
            info.g(5);
            info.k(false);
        }
        return info;
    }

    @Override
    public DownloadConfig markAsDeleting(int downloadId) {
        DownloadConfig info = getInfo(downloadId);
        if (info != null) {
            info.g(-7);
        }
        return info;
    }

    @Override
    public DownloadConfig markCanceledAtOffset(int downloadId, long currentOffset) {
        DownloadConfig info = getInfo(downloadId);
        if (info != null) {
            // The offset is written before the status in each offset-taking mark method.
            info.a(currentOffset, false);
            info.g(-1);
            info.k(false);
        }
        return info;
    }

    @Override
    public DownloadConfig markCompletedAtOffset(int downloadId, long currentOffset) {
        DownloadConfig info = getInfo(downloadId);
        if (info != null) {
            info.a(currentOffset, false);
            info.g(-3);
            // Completion also clears l, which the cancel and pause variants leave untouched.
            info.k(false);
            info.l(false);
        }
        return info;
    }

    @Override
    public DownloadConfig markPausedAtOffset(int downloadId, long currentOffset) {
        DownloadConfig info = getInfo(downloadId);
        if (info != null) {
            info.a(currentOffset, false);
            info.g(-2);
        }
        return info;
    }

    @Override
    public DownloadConfig markPending(int downloadId) {
        DownloadConfig info = getInfo(downloadId);
        if (info != null) {
            info.g(1);
        }
        return info;
    }

    @Override
    public DownloadConfig resumeAtOffset(int downloadId, long resumeOffset) {
        DownloadConfig info = getInfo(downloadId);
        if (info != null) {
            // The offset is written even when the status is kept. Example: a record at -2 gets the
            // new offset but stays at -2.
            info.a(resumeOffset, false);
            // only move to the running state if the task is not already in a terminal or paused state
            if (!(info.t() == -3 || info.t() == -2 || StatusUtils.g(info.t()) || info.t() == -4)) {
                info.g(4);
            }
        }
        return info;
    }

    @Override
    public void onTaskDeleted(int downloadId) {
    }

    @Override
    public boolean removeTask(int downloadId) {
        // Record first, then chunks; true is returned whether or not either existed.
        removeInfo(downloadId);
        removeChunks(downloadId);
        return true;
    }

    @Override
    public boolean isPersistable() {
        return false;
    }

    // Makes sure pending work is flushed and, when active loading is on, the cache is loaded.
    public void syncCache() {
        DownloadScheduler downloadScheduler = Downloader.K();
        if (downloadScheduler != null) {
            downloadScheduler.a();
        }
        // Loading through Downloader.C().b() happens only when active loading is on and
        // NetworkUtils.a() returns false.
        if (this.activeLoad && !NetworkUtils.a()) {
            Downloader.C().b();
        }
    }

    public void copyValidEntries(SparseArray<DownloadConfig> dst) {
        for (Map.Entry<Integer, DownloadConfig> entry : this.downloadInfos.entrySet()) {
            // Key 0 and null values are skipped, so callers of this snapshot never see id 0.
            if (!(((Integer) entry.getKey()).intValue() == 0 || entry.getValue() == null)) {
                dst.put(((Integer) entry.getKey()).intValue(), entry.getValue());
            }
        }
    }

    public List<DownloadConfig> collectNotifiableTasks() {
        // Tags come from Downloader.B(); without any tags finalInfos stays null, yet notifications
        // are still posted.
        List<String> activeTags = null;
        TagSource tagSource = Downloader.B();
        if (tagSource != null) {
            activeTags = tagSource.a();
        }
        List<DownloadConfig> finalInfos = null;
        if (activeTags != null && !activeTags.isEmpty()) {
            finalInfos = new ArrayList();
        }
        // The SparseArray keeps keys in ascending order, so records are visited by increasing id.
        SparseArray<DownloadConfig> infos = new SparseArray();
        copyValidEntries(infos);
        if (infos.size() == 0) {
            // An empty snapshot returns null before any notification is posted.
            return null;
        }
        for (int i = 0; i < infos.size(); i++) {
            int downloadId = infos.keyAt(i);
            if (downloadId != 0) {
                DownloadConfig info = (DownloadConfig) infos.get(downloadId);
                if (info != null) {
                    int status = info.z();
                    int finalStatus = info.bW();
                    // Any final status from 1 to 11 inclusive posts a notification with code -5,
                    // whatever the tag.
                    if (finalStatus >= 1 && finalStatus <= 11) {
                        NotificationHelper.a(Downloader.e(), null, info, null, -5);
                    }
                    // A record with an active tag is kept unless the per-id setting
                    // "enable_notification_ui" is below 2, z() is -2 and ab() is false. Example:
                    // with the setting at 1, a record at -2 with ab() false is dropped; with the
                    // setting at 2 it is kept. Kept records have f set to false.
                    if (!(activeTags == null || finalInfos == null || info.aT() == null || !activeTags.contains(info.aT()) || (DownloadSetting.a(info.h()).b("enable_notification_ui") < 2 && status == -2 && !info.ab()))) {
                        info.f(false);
                        finalInfos.add(info);
                    }
                }
            }
        }
        return finalInfos;
    }

    /** The backend the records persist to (the engine proxy asks it for running tasks). */
    public DownloadInfoBackend getBackend() {
        return backend;
    }

    public boolean isActiveLoad() {
        return this.activeLoad;
    }
}
