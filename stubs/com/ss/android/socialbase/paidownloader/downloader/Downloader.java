// Stand-in for the socialbase download engine's Downloader (the engine core, which can't be had
// here). It really downloads: a task's URL over HTTP (OkHttp) to savePath/name, resuming a paused
// task with a Range request, and tells the task's listeners start, progress, pause, success or
// failure on the main thread. Ids are a hash of url + savePath. Tasks reach it from
// DownloadTaskBuilder.download() through the engine proxy (the in-tree impls.DownloadDispatcher) and
// DownloadComponents' service handler.
package com.ss.android.socialbase.paidownloader.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.android.socialbase.paiappdownloader.DownloadTaskBuilder;
import com.ss.android.socialbase.paidownloader.listener.DownloadListener;
import com.ss.android.socialbase.paidownloader.model.DownloadInfo;
import com.ss.android.socialbase.paidownloader.model.HttpHeader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Downloader {
    private static volatile Downloader instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final OkHttpClient client = new OkHttpClient();
    private final Map<Integer, Task> tasks = new ConcurrentHashMap<>();
    private volatile Context context;

    public static Downloader getInstance() {
        if (instance == null) {
            synchronized (Downloader.class) {
                if (instance == null) instance = new Downloader();
            }
        }
        return instance;
    }

    public static Downloader getInstance(Context context) {
        Downloader downloader = getInstance();
        if (context != null) {
            Context app = context.getApplicationContext();
            downloader.context = app != null ? app : context;
        }
        return downloader;
    }

    public Context getContext() { return context; }

    private static final com.ss.android.socialbase.paidownloader.db.DownloadDatabase DATABASE = new com.ss.android.socialbase.paidownloader.db.DownloadDatabase();

    /** The engine's context. */
    public static Context e() { return getInstance().context; }

    /** The host's scheduler: none here. */
    public static DownloadScheduler K() { return null; }

    /** The host's source of active notification tags: none here. */
    public static TagSource B() { return null; }

    /** The backend the records persist to. */
    public static DownloadInfoBackend C() { return DATABASE; }

    public static int makeId(String url, String savePath) {
        return Math.abs((url + "|" + savePath).hashCode());
    }

    /** Starts (or restarts) the task the builder describes; returns its id, 0 when it can't start. */
    public int download(DownloadTaskBuilder builder) {
        if (builder == null || TextUtils.isEmpty(builder.getUrl()) || TextUtils.isEmpty(builder.getSavePath())) return 0;
        if (builder.getContext() != null && context == null) getInstance(builder.getContext());
        String name = !TextUtils.isEmpty(builder.getFileName()) ? builder.getFileName() : fileNameOf(builder.getUrl());
        int id = makeId(builder.getUrl(), builder.getSavePath());
        Task task = tasks.get(id);
        if (task == null) {
            com.ss.android.socialbase.paidownloader.config.DownloadConfig info =
                    new com.ss.android.socialbase.paidownloader.config.DownloadConfig(id, builder.getUrl(), name, builder.getSavePath());
            info.setTaskKey((String) builder.options().get("downloadKey"));
            info.setMd5((String) builder.options().get("md5"));
            info.setMimeType((String) builder.options().get("mimeType"));
            info.setExtra(builder.getExtra());
            task = new Task(info, builder.getHeaders());
            tasks.put(id, task);
        }
        if (builder.getListener() != null && !task.listeners.contains(builder.getListener())) task.listeners.add(builder.getListener());
        int status = task.info.getStatus();
        if (status == 4 || status == 1) return id;
        if (status == -3 && task.info.getTargetFile().exists()) {
            notifyFinished(task);
            return id;
        }
        task.start(status == -2);
        return id;
    }

    public DownloadInfo getDownloadInfo(int id) {
        Task task = tasks.get(id);
        return task != null ? task.info : null;
    }

    public DownloadInfo getDownloadInfo(String url, String savePath) {
        return getDownloadInfo(makeId(url, savePath));
    }

    /** The task started under the download key [key], null when none. */
    public DownloadInfo findByKey(String key) {
        if (key == null) return null;
        for (Task task : tasks.values()) {
            if (task.info instanceof com.ss.android.socialbase.paidownloader.config.DownloadConfig
                    && key.equals(((com.ss.android.socialbase.paidownloader.config.DownloadConfig) task.info).taskKey())) {
                return task.info;
            }
        }
        return null;
    }

    /** Every task record of the engine. */
    public java.util.List<DownloadInfo> getAllInfos() {
        java.util.List<DownloadInfo> result = new java.util.ArrayList<>();
        for (Task task : tasks.values()) result.add(task.info);
        return result;
    }

    /** Stores a record made elsewhere (an idle task); false when the engine already had it. */
    public boolean putInfo(DownloadInfo info) {
        if (info == null) return false;
        if (tasks.containsKey(info.getId())) return false;
        tasks.put(info.getId(), new Task(info, null));
        return true;
    }

    public void addListener(int id, DownloadListener listener) {
        Task task = tasks.get(id);
        if (task != null && listener != null && !task.listeners.contains(listener)) task.listeners.add(listener);
    }

    public void removeListener(int id, DownloadListener listener) {
        Task task = tasks.get(id);
        if (task != null) task.listeners.remove(listener);
    }

    /** Stops and forgets the task, deleting its files when deleteFile; false when there was none. */
    public boolean cancel(int id, boolean deleteFile) {
        Task task = tasks.remove(id);
        if (task == null) return false;
        task.cancelRequested = true;
        task.info.setStatus(-4);
        if (deleteFile) {
            task.partFile().delete();
            task.info.getTargetFile().delete();
        }
        return true;
    }

    /** Starts the task again from the first byte. */
    public void restart(int id) {
        Task task = tasks.get(id);
        if (task != null && task.info.getStatus() != 4 && task.info.getStatus() != 1) task.start(false);
    }

    public void pauseAll() {
        for (Task task : tasks.values()) task.pauseRequested = true;
    }

    public boolean isDownloading(int id) {
        Task task = tasks.get(id);
        return task != null && (task.info.getStatus() == 4 || task.info.getStatus() == 1);
    }

    public void pause(int id) {
        Task task = tasks.get(id);
        if (task != null) task.pauseRequested = true;
    }

    public void resume(int id) {
        Task task = tasks.get(id);
        if (task != null && task.info.getStatus() == -2) task.start(true);
    }

    /** Starts a failed task again from the beginning. */
    public void retry(int id) {
        Task task = tasks.get(id);
        if (task != null && task.info.getStatus() == -1) task.start(false);
    }

    private static String fileNameOf(String url) {
        String last = android.net.Uri.parse(url).getLastPathSegment();
        if (last == null || last.isEmpty()) return "download.apk";
        return last.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    private void notifyFinished(Task task) {
        for (DownloadListener l : task.listeners) main.post(() -> l.onSuccessed(task.info));
    }

    private final class Task {
        final DownloadInfo info;
        final List<HttpHeader> headers;
        final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
        volatile boolean pauseRequested;
        volatile boolean cancelRequested;

        Task(DownloadInfo info, List<HttpHeader> headers) {
            this.info = info;
            this.headers = headers;
        }

        File partFile() { return new File(info.getSavePath(), info.getName() + ".part"); }

        void start(boolean resume) {
            pauseRequested = false;
            info.setErrorMessage(null);
            info.setStatus(1);
            if (!resume) {
                partFile().delete();
                info.setCurBytes(0);
            }
            for (DownloadListener l : listeners) main.post(() -> l.onStart(info));
            executor.execute(this::run);
        }

        private void run() {
            info.setStatus(4);
            try {
                File dir = new File(info.getSavePath());
                if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                File part = partFile();
                long offset = part.exists() ? part.length() : 0L;
                Request.Builder rb = new Request.Builder().url(info.getUrl());
                if (headers != null) {
                    for (HttpHeader h : headers) {
                        if (h != null && h.getName() != null && h.getValue() != null) rb.header(h.getName(), h.getValue());
                    }
                }
                if (offset > 0) rb.header("Range", "bytes=" + offset + "-");
                try (Response response = client.newCall(rb.build()).execute()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    ResponseBody body = response.body();
                    if (body == null) throw new IOException("empty body");
                    boolean append = offset > 0 && response.code() == 206;
                    long current = append ? offset : 0;
                    long length = body.contentLength();
                    info.setCurBytes(current);
                    info.setTotalBytes(length >= 0 ? current + length : -1);
                    int lastPercent = -1;
                    try (FileOutputStream out = new FileOutputStream(part, append); InputStream in = body.byteStream()) {
                        byte[] buf = new byte[16 * 1024];
                        while (true) {
                            if (cancelRequested) return;
                            if (pauseRequested) {
                                info.setStatus(-2);
                                for (DownloadListener l : listeners) main.post(() -> l.onPause(info));
                                return;
                            }
                            int n = in.read(buf);
                            if (n < 0) break;
                            out.write(buf, 0, n);
                            current += n;
                            info.setCurBytes(current);
                            int percent = info.getProgress();
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                for (DownloadListener l : listeners) main.post(() -> l.onProgress(info));
                            }
                        }
                    }
                    if (info.getTotalBytes() < 0) info.setTotalBytes(current);
                    File target = info.getTargetFile();
                    if (target.exists()) target.delete();
                    if (!part.renameTo(target)) throw new IOException("cannot move " + part.getName());
                    info.setStatus(-3);
                    notifyFinished(this);
                }
            } catch (Exception e) {
                info.setErrorMessage(e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName());
                info.setStatus(-1);
                for (DownloadListener l : listeners) main.post(() -> l.onFailed(info, info.getErrorMessage()));
            }
        }
    }
}
