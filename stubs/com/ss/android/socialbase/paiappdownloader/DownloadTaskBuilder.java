// Stand-in for the socialbase app downloader's DownloadTaskBuilder (the engine core, which can't be
// had here): describes one download task; download() hands it to the engine (through the engine
// proxy to the stand-in Downloader), which fetches url into savePath/name and tells the listener. Options the stand-in engine doesn't act on
// (notification, retry, wifi, priority...) are kept in options() as given.
package com.ss.android.socialbase.paiappdownloader;

import android.content.Context;

import com.ss.android.socialbase.paidownloader.downloader.Downloader;
import com.ss.android.socialbase.paidownloader.listener.DownloadListener;
import com.ss.android.socialbase.paidownloader.model.DownloadTask;
import com.ss.android.socialbase.paidownloader.model.HttpHeader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the settings of one download task through chained setters, each returning the same
 * builder, and download() hands the builder, wrapped in a DownloadTask, to DownloadDispatcher.
 * Only url, extra, file name, save path, headers and listener have fields of their own; every
 * other setter stores its value in the options map under the setter's name, replacing any earlier
 * value. name() keeps the previous name when given null, an empty string or one containing a
 * slash.
 */
public class DownloadTaskBuilder {
    private final Context context;
    private final String url;
    private final String extra;
    private String fileName;
    private String savePath;
    private List<HttpHeader> headers;
    private DownloadListener listener;
    private final Map<String, Object> options = new HashMap<>();

    public DownloadTaskBuilder(Context context, String url, String extra) {
        this.context = context;
        this.url = url;
        this.extra = extra;
    }

    public Context getContext() { return context; }
    public String getUrl() { return url; }
    public String getExtra() { return extra; }
    public String getFileName() { return fileName; }
    public String getSavePath() { return savePath; }
    public List<HttpHeader> getHeaders() { return headers; }
    public DownloadListener getListener() { return listener; }
    public Map<String, Object> options() { return options; }

    /** The file name the download is saved under (a path, the save folder, names no file). */
    public DownloadTaskBuilder name(String name) {
        if (name != null && !name.isEmpty() && !name.contains("/")) this.fileName = name;
        return this;
    }

    public DownloadTaskBuilder savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadTaskBuilder headers(List<HttpHeader> headers) {
        this.headers = headers;
        return this;
    }

    public DownloadTaskBuilder listener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public DownloadTaskBuilder title(String value) {
        options.put("title", value);
        return this;
    }

    public DownloadTaskBuilder downloadKey(String value) {
        options.put("downloadKey", value);
        return this;
    }

    public DownloadTaskBuilder showNotification(boolean value) {
        options.put("showNotification", value);
        return this;
    }

    public DownloadTaskBuilder onlyWifi(boolean value) {
        options.put("onlyWifi", value);
        return this;
    }

    public DownloadTaskBuilder packageName(String value) {
        options.put("packageName", value);
        return this;
    }

    public DownloadTaskBuilder md5(String value) {
        options.put("md5", value);
        return this;
    }

    public DownloadTaskBuilder downloadScene(String value) {
        options.put("downloadScene", value);
        return this;
    }

    public DownloadTaskBuilder expectFileLength(long value) {
        options.put("expectFileLength", value);
        return this;
    }

    public DownloadTaskBuilder needIndependentProcess(boolean value) {
        options.put("needIndependentProcess", value);
        return this;
    }

    public DownloadTaskBuilder autoInstall(boolean value) {
        options.put("autoInstall", value);
        return this;
    }

    public DownloadTaskBuilder showProcessNotification(boolean value) {
        options.put("showProcessNotification", value);
        return this;
    }

    public DownloadTaskBuilder iconUrl(String value) {
        options.put("iconUrl", value);
        return this;
    }

    public DownloadTaskBuilder progressInterval(int value) {
        options.put("progressInterval", value);
        return this;
    }

    public DownloadTaskBuilder maxProgressCount(int value) {
        options.put("maxProgressCount", value);
        return this;
    }

    public DownloadTaskBuilder downloadSettings(org.json.JSONObject value) {
        options.put("downloadSettings", value);
        return this;
    }

    public DownloadTaskBuilder autoResumed(boolean value) {
        options.put("autoResumed", value);
        return this;
    }

    public DownloadTaskBuilder enableMonitor(boolean value) {
        options.put("enableMonitor", value);
        return this;
    }

    public DownloadTaskBuilder retryCount(int value) {
        options.put("retryCount", value);
        return this;
    }

    public DownloadTaskBuilder backUpUrlRetryCount(int value) {
        options.put("backUpUrlRetryCount", value);
        return this;
    }

    public DownloadTaskBuilder needHeadConnection(boolean value) {
        options.put("needHeadConnection", value);
        return this;
    }

    public DownloadTaskBuilder needHttpsToHttpRetry(boolean value) {
        options.put("needHttpsToHttpRetry", value);
        return this;
    }

    public DownloadTaskBuilder needChunkDowngradeRetry(boolean value) {
        options.put("needChunkDowngradeRetry", value);
        return this;
    }

    public DownloadTaskBuilder needRetryDelay(boolean value) {
        options.put("needRetryDelay", value);
        return this;
    }

    public DownloadTaskBuilder retryDelayTimeArray(String value) {
        options.put("retryDelayTimeArray", value);
        return this;
    }

    public DownloadTaskBuilder needReuseRunnable(boolean value) {
        options.put("needReuseRunnable", value);
        return this;
    }

    public DownloadTaskBuilder downloadMode(int value) {
        options.put("downloadMode", value);
        return this;
    }

    public DownloadTaskBuilder retainPush(boolean value) {
        options.put("retainPush", value);
        return this;
    }

    public DownloadTaskBuilder acquireWakeLock(boolean value) {
        options.put("acquireWakeLock", value);
        return this;
    }

    public DownloadTaskBuilder executorGroup(int value) {
        options.put("executorGroup", value);
        return this;
    }

    public DownloadTaskBuilder mimeType(String value) {
        options.put("mimeType", value);
        return this;
    }

    public DownloadTaskBuilder hideInDownloadList(boolean value) {
        options.put("hideInDownloadList", value);
        return this;
    }

    public DownloadTaskBuilder cdnStatsListener(com.ss.android.socialbase.paidownloader.listener.DownloadStatsListener value) {
        options.put("cdnStatsListener", value);
        return this;
    }

    public DownloadTaskBuilder priority(int value) {
        options.put("priority", value);
        return this;
    }

    public DownloadTaskBuilder diskSpaceHandler(com.ss.android.socialbase.paidownloader.depend.DiskSpaceHandler value) {
        options.put("diskSpaceHandler", value);
        return this;
    }

    public DownloadTaskBuilder backUpUrl(String value) {
        options.put("backUpUrl", value);
        return this;
    }

    /**
     * Starts the task through the engine proxy (the in-tree impls.DownloadDispatcher, which hands it
     * to the engine's service handler); the engine's id of it, 0 when it can't start.
     */
    public int download() {
        // A null or empty url returns 0 before the engine is touched; a missing save path still
        // dispatches the task but returns 0, because the id comes from Downloader.makeId over url
        // and save path.
        if (url == null || url.isEmpty()) return 0;
        Downloader.getInstance(context);
        new com.ss.android.socialbase.paidownloader.impls.DownloadDispatcher().tryDownload(new DownloadTask(this));
        if (savePath == null || savePath.isEmpty()) return 0;
        return Downloader.makeId(url, savePath);
    }
}
