/*
 * Keeps a process-wide registry of download handlers, keyed either by a download URL or by a task
 * key, so callers can bind to a download, trigger actions on it and release it again. bind looks
 * for an active handler, then reuses one from the idle pool, then creates a new AdDownloadHandler;
 * unbind moves a handler back to the idle pool, and performAction finds the active handler and
 * attaches callbacks to it. The two handler collections and the key-to-URL table in TaskKeyManager
 * are shared by all these paths, so a handler is only found by performAction, getHandler or unbind
 * after bind has registered it. The notify methods post to the main thread and fan events out
 * either to listeners held by one handler or to the global listener list.
 */
package com.ss.android.paidownloadlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ss.android.ad.api.download.AdDownloadInfo;
import com.ss.android.adbase.download.model.TaskKeyActionModel;
import com.ss.android.ad.api.model.ClickModel;
import com.ss.android.paidownload.api.callback.DownloadExtraHandler;
import com.ss.android.paidownload.api.config.DownloadPreprocessor;
import com.ss.android.paidownload.api.callback.DownloadCallback;
import com.ss.android.paidownload.api.download.DownloadController;
import com.ss.android.paidownload.api.model.DownloadEventListener;
import com.ss.android.paidownload.api.model.DownloadInfo;
import com.ss.android.paidownload.api.download.DownloadStateListener;
import com.ss.android.paidownload.api.download.listener.GlobalDownloadListener;
import com.ss.android.paidownload.api.info.DownloadInfoHolder;
import com.ss.android.paidownload.api.config.AdSettings;
import com.ss.android.paidownloadlib.addownload.AdDownloadHandler;
import com.ss.android.paidownloadlib.addownload.AppContextHolder;
import com.ss.android.paidownloadlib.addownload.AppLinkIntentHelper;
import com.ss.android.paidownloadlib.addownload.DownloadRequestBuilder;
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator;
import com.ss.android.paidownloadlib.addownload.ListenerCollector;
import com.ss.android.paidownloadlib.addownload.TaskKeyManager;
import com.ss.android.paidownloadlib.addownload.compliance.AdLpComplianceManager;
import com.ss.android.paidownloadlib.addownload.compliance.ComplianceCache;
import com.ss.android.paidownloadlib.addownload.data.DownloadModelManager;
import com.ss.android.paidownloadlib.util.AppLinkLogger;
import com.ss.android.paidownloadlib.util.DownloadEventLogger;
import com.ss.android.paidownloadlib.util.ExtJsonUtils;
import com.ss.android.paidownloadlib.util.HookOptimizer;
import com.ss.android.socialbase.paidownloader.downloader.Downloader2;
import com.ss.android.socialbase.paidownloader.exception.ChainException;
import com.ss.android.socialbase.paidownloader.model.DownloadConfig;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Singleton entry point; all state lives in instance fields of the single instance returned by
 * getInstance.
 */
public class DownloadDispatcher {

    /**
     * Passed as the tag argument of every AppLinkLogger call below.
     */
    private static final String logTag = "g";

    /**
     * volatile lets the unsynchronized first check in getInstance see a fully constructed object
     * published by another thread.
     */
    private static volatile DownloadDispatcher instance;

    private DownloadDispatcher() {}

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static DownloadDispatcher getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (DownloadDispatcher.class) {
                if (instance == null) {
                    instance = new DownloadDispatcher();
                }
            }
        }
        return instance;
    }


    /**
     * 5 * 60 * 1000 = 300000 ms. Used both as the minimum gap between recycle sweeps and as the
     * age after which an idle handler is released.
     */
    private static final int MAX_IDLE_MS = 5 * 60 * 1000;

    /*
     * 空闲handler
     */
    private final List<DownloadRequestBuilder> idleHandlers = new CopyOnWriteArrayList<>();

    /*
     * 激活handler
     */
    private final Map<String, DownloadRequestBuilder> activeHandlers = new ConcurrentHashMap<>();

    /*
     * 下载状态监听器
     */
    private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    /**
     * Bound to the main looper, so every notify callback below runs on the main thread no matter
     * which thread calls notify.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Starts at 0, so the first recycleIfDue call always passes the throttle and runs a sweep.
     */
    private long lastRecycleTime;

    /**
     * Builds a fresh AdDownloadHandler, gives it the context, stores the controller under
     * cacheType, attaches the info with flag 0, starts it and registers it under the raw info URL.
     * A null info registers nothing.
     */
    private void createAndBind(Context context, int cacheType, DownloadController downloadController, DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        DownloadRequestBuilder downloadRequestBuilder = new AdDownloadHandler();
        downloadRequestBuilder.setContext(context)
                .setOption(cacheType, downloadController)
                .setFlag(downloadInfo, 0).start();
        activeHandlers.put(downloadInfo.getUrl(), downloadRequestBuilder);
    }

    /*
     * @param taskKey taskkey信息
     */
    private void createAndBindWithKey(Context context, int cacheType, DownloadController downloadController, DownloadInfo downloadInfo, String taskKey) {
        if (downloadInfo == null) {
            return;
        }
        // Same construction as createAndBind, but setUrl hands the task key to the handler and the
        // map entry uses the key. Saving key to URL in TaskKeyManager is what lets later URL-based
        // lookups through getTaskKeyByUrl reach this handler.
        DownloadRequestBuilder downloadRequestBuilder = new AdDownloadHandler();
        downloadRequestBuilder.setContext(context)
                .setOption(cacheType, downloadController)
                .setFlag(downloadInfo, 0)
                .setUrl(taskKey).start();
        activeHandlers.put(taskKey, downloadRequestBuilder);
        TaskKeyManager.getInstance().saveTaskKey(taskKey, downloadInfo.getUrl());
    }

    /**
     * The size check runs again inside the lock because bind tests isEmpty without holding it; if
     * another thread emptied the pool in between, this falls back to creating a handler instead of
     * calling remove(0) on an empty list.
     */
    private synchronized void obtainHandler(Context context, int cacheType, DownloadController downloadController, DownloadInfo downloadInfo) {
        if (idleHandlers.size() <= 0) {
            createAndBind(context, cacheType, downloadController, downloadInfo);
        } else {
            // Reuses the oldest idle handler and reconfigures it exactly as a new one would be, so
            // no state from its previous binding decides where it is registered.
            DownloadRequestBuilder downloadRequestBuilder = idleHandlers.remove(0);
            downloadRequestBuilder.setContext(context)
                    .setOption(cacheType, downloadController)
                    .setFlag(downloadInfo, 0).start();
            activeHandlers.put(downloadInfo.getUrl(), downloadRequestBuilder);
        }
    }

    /*
     * @param taskKey taskkey信息
     */
    private synchronized void obtainHandlerWithKey(Context context, int cacheType, DownloadController downloadController, DownloadInfo downloadInfo, String taskKey) {
        // Task-key variant of obtainHandler; the reused handler is registered under the key, and
        // the key-to-URL mapping is saved as in createAndBindWithKey.
        if (idleHandlers.size() <= 0) {
            createAndBindWithKey(context, cacheType, downloadController, downloadInfo, taskKey);
        } else {
            DownloadRequestBuilder downloadRequestBuilder = idleHandlers.remove(0);
            downloadRequestBuilder.setContext(context)
                    .setOption(cacheType, downloadController)
                    .setFlag(downloadInfo, 0)
                    .setUrl(taskKey).start();
            activeHandlers.put(taskKey, downloadRequestBuilder);
            TaskKeyManager.getInstance().saveTaskKey(taskKey, downloadInfo.getUrl());
        }
    }

    /**
     * resolveComplianceUrl returns null for a null info or an empty URL, which rejects the call
     * here. It also copies any cached compliance URL onto an AdDownloadInfo. After that, the
     * handler is looked up in this order: a task key computed from the info, a key already mapped
     * to the URL, a key saved on the ClickModel in the reserved scene, and finally the plain URL.
     */
    public void bind(Context context, int cacheType, DownloadController downloadController, DownloadInfo downloadInfo) {
        if (downloadInfo == null || TextUtils.isEmpty(resolveComplianceUrl(downloadInfo))) {
            return;
        }
        DownloadEventLogger.logEvent("bind", ExtJsonUtils.toLogJson(downloadInfo, null, null));
        AppLinkLogger.INSTANCE.logDebug(logTag, "bind", "传入的DownloadModel信息为:" + ExtJsonUtils.toLogJson(downloadInfo, null, null));
        DownloadRequestBuilder downloadRequestBuilder = null;
        // hasTaskKey and taskKey decide, when no active handler is found, whether the new or
        // reused handler is registered under a key or under the URL.
        boolean hasTaskKey = false;
        String taskKey = "";

        // 获取taskkey数据
        if (downloadInfo instanceof AdDownloadInfo && ((AdDownloadInfo) downloadInfo).getTaskKeyMode() != -1 && ((AdDownloadInfo) downloadInfo).getTaskKeyInfo() != null) {
            // A key is computed only for an AdDownloadInfo whose key mode is not -1 and whose key
            // info is present. An empty result leaves hasTaskKey false.
            taskKey = TaskKeyManager.getInstance().getTaskKey((AdDownloadInfo) downloadInfo);
            if (taskKey != null && !TextUtils.isEmpty(taskKey)) {
                hasTaskKey = true;
                ((AdDownloadInfo) downloadInfo).setTaskKey(taskKey);
            }
        }
        // Always equal to downloadInfo.getUrl(); the compliance URL is only stored on the info and
        // never used as a map key here.
        String finalUrl = resolveComplianceUrl(downloadInfo);

        if (hasTaskKey) {
            AppLinkLogger.INSTANCE.logDebug(logTag, "bind", "使用了taskkey执行了bind逻辑，传入的taskkey为:" + taskKey);
            // The key-to-URL mapping is refreshed even when no handler exists yet for the key, so
            // a handler created further down is still reachable by URL.
            downloadRequestBuilder = activeHandlers.get(taskKey);
            TaskKeyManager.getInstance().saveTaskKey(taskKey, downloadInfo.getUrl());
        } else {
            // The URL was bound earlier through a task key, so that key's handler is reused and
            // the key is stamped onto the info for later getHandler and unbind calls. hasTaskKey
            // stays false in this branch, so if the lookup misses, the new handler is registered
            // under the URL.
            if (!TextUtils.isEmpty(TaskKeyManager.getInstance().getTaskKeyByUrl(finalUrl))) {
                AppLinkLogger.INSTANCE.logDebug(logTag, "bind", "使用downloadUrl绑定，但是之前已经有该downloadUrl对应的taskkey了，因此用taskkey获取handler");
                downloadRequestBuilder = activeHandlers.get(TaskKeyManager.getInstance().getTaskKeyByUrl(finalUrl));
                if (downloadInfo instanceof AdDownloadInfo) {
                    ((AdDownloadInfo) downloadInfo).setTaskKey(TaskKeyManager.getInstance().getTaskKeyByUrl(finalUrl));
                }
            } else {
                // If no ClickModel exists for the model id, or the info is not an AdDownloadInfo,
                // nothing is set here and the URL path below is taken after the lookup misses.
                if (TaskKeyManager.getInstance().isReservedScene(downloadInfo)) {
                    AppLinkLogger.INSTANCE.logDebug(logTag, "bind", "预约下载场景的站内信详情页,需要使用taskkey的能力");
                    ClickModel clickModel = DownloadModelManager.getInstance().getClickModel(downloadInfo.getModelId());
                    if (clickModel != null && downloadInfo instanceof AdDownloadInfo) {
                        hasTaskKey = true;
                        taskKey = clickModel.getTaskKey();
                        AppLinkLogger.INSTANCE.logDebug(logTag, "bind", "能够获取到NativeDownloadModel保存的taskKey信息为" + taskKey);
                        downloadRequestBuilder = activeHandlers.get(taskKey);
                        TaskKeyManager.getInstance().saveTaskKey(taskKey, finalUrl);
                        ((AdDownloadInfo) downloadInfo).setTaskKey(taskKey);
                    }
                } else {
                    // 普遍场景通过downloadurlbind
                    AppLinkLogger.INSTANCE.logDebug(logTag, "bind", "普通场景，使用downloadUrl绑定");
                    // Default case: one handler per download URL.
                    downloadRequestBuilder = activeHandlers.get(finalUrl);
                }
            }
        }

        // A handler already active for this key or URL is reconfigured with the new context and
        // controller and started again, rather than a second handler being created.
        if (downloadRequestBuilder != null) {
            downloadRequestBuilder.setContext(context)
                    .setOption(cacheType, downloadController)
                    .setFlag(downloadInfo, 0).start();
            // 将handlers分类更换下链接
            bindTaskKey(downloadInfo);
            return;
        }

        // The obtain methods take the pool lock and check again; the create methods are called
        // directly only when the pool looked empty.
        if (!idleHandlers.isEmpty()) {
            // A ClickModel whose saved key is empty makes hasTaskKey true but still takes the
            // URL-keyed path.
            if (hasTaskKey && !TextUtils.isEmpty(taskKey)) {
                obtainHandlerWithKey(context, cacheType, downloadController, downloadInfo, taskKey);
            } else {
                obtainHandler(context, cacheType, downloadController, downloadInfo);
            }
        } else if (hasTaskKey && !TextUtils.isEmpty(taskKey)) {
            createAndBindWithKey(context, cacheType, downloadController, downloadInfo, taskKey);
        } else {
            createAndBind(context, cacheType, downloadController, downloadInfo);
        }

        // 将handlers分类更换下链接
        bindTaskKey(downloadInfo);
        // Logs the current number of active handlers.
        AppLinkLogger.INSTANCE.logDebug(logTag, "bind", "当前正在使用的handler数量为:" + activeHandlers.size());
    }


    /**
     * Only when the compliance manager returns 1 for this info, the handler registered under the
     * stored URL hands its controllers to the handler registered under the info URL, and its own
     * map entry is dropped (see moveHandler). Any other result changes nothing.
     */
    private void bindTaskKey(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        int storeStartResult = AdLpComplianceManager.getInstance().handleReturnFromWeb(downloadInfo);
        if (storeStartResult == 1) {
            String storeUrl = ComplianceCache.INSTANCE.getStoredUrl(downloadInfo.getUrl());
            if (!TextUtils.isEmpty(storeUrl)) {
                moveHandler(storeUrl, downloadInfo.getUrl());
            }
        }

    }

    /**
     * The URL is first mapped through the compliance cache. The handler is then looked up by the
     * key on the stored model, then by a key mapped to the URL, then by the ClickModel key in the
     * reserved scene, and last by the URL. Nothing is released when no handler is found.
     */
    public void unbind(String downloadUrl, int cacheType) {
        final String finalUrl = resolveDownloadUrl(downloadUrl);
        if (TextUtils.isEmpty(finalUrl)) return;

        // 根据downloadUrl获取model
        DownloadModelManager downloadModelManager = DownloadModelManager.getInstance();
        DownloadInfo downloadInfo = downloadModelManager.getDownloadModel(finalUrl, true);
        AppLinkLogger.INSTANCE.logDebug(logTag, "unbind", "解析出的DownloadModel信息为:" + ExtJsonUtils.toLogJson(downloadInfo, null, null));
        DownloadRequestBuilder downloadRequestBuilder;
        boolean hasTaskKey = false;
        String taskKey = "";
        // instanceof is false for a null model, so a URL with no stored model goes on to the
        // TaskKeyManager checks.
        if (downloadInfo instanceof AdDownloadInfo && !TextUtils.isEmpty(((AdDownloadInfo) downloadInfo).getTaskKey())) {
            AppLinkLogger.INSTANCE.logDebug(logTag, "unbind", "从DownloadModel中获取到taskkey,使用taskkey解绑");
            hasTaskKey = true;
            taskKey = ((AdDownloadInfo) downloadInfo).getTaskKey();
            downloadRequestBuilder = activeHandlers.get(taskKey);
        } else {
            if (!TextUtils.isEmpty(TaskKeyManager.getInstance().getTaskKeyByUrl(finalUrl))) {
                hasTaskKey = true;
                // Remembering the key here makes the removal below use the same key that found the
                // handler.
                taskKey = TaskKeyManager.getInstance().getTaskKeyByUrl(finalUrl);
                downloadRequestBuilder = activeHandlers.get(taskKey);
            } else if (TaskKeyManager.getInstance().isReservedScene(downloadInfo)) {
                AppLinkLogger.INSTANCE.logDebug(logTag, "unbind", "预约下载场景站内信挽留场景的解绑场景,需要使用taskkey");
                ClickModel clickModel = DownloadModelManager.getInstance().getClickModel(downloadInfo.getModelId());
                if (clickModel != null && !TextUtils.isEmpty(clickModel.getTaskKey())) {
                    AppLinkLogger.INSTANCE.logDebug(logTag, "unbind", "在NativeDownloadModel中持久化存储的taskkey信息为:" + clickModel.getTaskKey());
                    hasTaskKey = true;
                    taskKey = clickModel.getTaskKey();
                    downloadRequestBuilder = activeHandlers.get(taskKey);
                } else {
                    // No saved key on the ClickModel means no handler can be found, and only the
                    // failure log runs.
                    downloadRequestBuilder = null;
                }
            } else {
                downloadRequestBuilder = activeHandlers.get(finalUrl);
            }
        }

        if (downloadRequestBuilder != null) {
            // isEnabled(cacheType) decides whether this caller's release frees the handler. When
            // it returns false, the handler stays active and keeps its map entries.
            if (downloadRequestBuilder.isEnabled(cacheType)) {
                // The handler joins the idle pool before its active entry is removed, so for a
                // moment it is in both collections.
                idleHandlers.add(downloadRequestBuilder);
                if (hasTaskKey) {
                    activeHandlers.remove(taskKey);
                    // Dropping the key from TaskKeyManager as well stops later URL lookups from
                    // reaching a key that has no handler.
                    TaskKeyManager.getInstance().removeTaskKey(taskKey);
                } else {
                    activeHandlers.remove(finalUrl);
                    // Clears any key still mapped to this URL, so a later bind of the same URL
                    // does not take the task-key branch.
                    TaskKeyManager.getInstance().removeTaskKeyByUrl(finalUrl);
                }
            }
            // Runs whenever a handler was found, whether or not it was moved to the pool.
            recycleIfDue();
            AppLinkLogger.INSTANCE.logDebug(logTag, "unbind", "当前正在使用的handler数量为:" + activeHandlers.size());
            return;
        }
        // Nothing is changed when no handler matches; the call only logs.
        AppLinkLogger.INSTANCE.logDebug(logTag, "unbind", "传入的参数无法获取到DownloadHandler,资源释放失败,可以查看文档:https://docs.example/docx/download-handler-guide,如果还有疑问找@sdk.support");

    }

    /**
     * Throttles sweeps to one per MAX_IDLE_MS. With lastRecycleTime = 0 the first call sweeps; a
     * call 100000 ms after a sweep returns, since 100000 < 300000. The timestamp is updated before
     * the pool is checked, so an empty pool still restarts the interval.
     */
    private void recycleIfDue() {
        final long now = System.currentTimeMillis();
        if (now - lastRecycleTime < MAX_IDLE_MS) {
            return;
        }
        lastRecycleTime = now;
        if (!idleHandlers.isEmpty()) {
            recycleIdleHandlers();
        }
    }

    // 释放空闲超过MAX_IDLE_MS的handler
    private void recycleIdleHandlers() {
        // The code treats h.getId() as a millisecond timestamp. With getId() = now - 400000 the
        // age is 400000 > 300000, so the handler is released and removed; with now - 200000 it
        // stays. Cancelled handlers are skipped and remain in the pool. Matches are collected
        // first so that removeAll copies the list's backing array once.
        final long now = System.currentTimeMillis();
        ArrayList<DownloadRequestBuilder> toRemove = new ArrayList<>();
        for (DownloadRequestBuilder h : idleHandlers) {
            if (h.isCancelled()) continue;
            long age = now - h.getId();
            if (age > MAX_IDLE_MS) {
                h.release();
                toRemove.add(h);
            }
        }
        if (!toRemove.isEmpty()) {
            idleHandlers.removeAll(toRemove);
        }
    }

    /**
     * Delegates with no preprocessor, no extra handler and no extra event config.
     */
    public void performAction(String downloadUrl, long adId, int cacheType, DownloadCallback downloadCallback, DownloadEventListener downloadInterceptor) {
        performAction(downloadUrl, adId, cacheType, downloadCallback, downloadInterceptor, null, null, null);
    }

    /**
     * Same as above but passes the extra event config through.
     */
    public void performAction(String downloadUrl, long adId, int cacheType, DownloadCallback downloadCallback, DownloadEventListener downloadInterceptor, JSONObject extraData) {
        performAction(downloadUrl, adId, cacheType, downloadCallback, downloadInterceptor, null, null, extraData);
    }

    /**
     * Two paths. When the interceptor is a TaskKeyActionModel that supports keys, and downloadUrl
     * is itself a registered task key, the handler is looked up directly by that key. Otherwise
     * the URL is resolved and looked up through a mapped key, then a generated key, then the URL
     * itself. In both paths the handler then receives adId, callback, interceptor, listeners and
     * cacheType.
     */
    public void performAction(String downloadUrl,
                              long adId,
                              int cacheType,
                              DownloadCallback downloadCallback,
                              DownloadEventListener downloadInterceptor,
                              DownloadPreprocessor downloadListener,
                              DownloadExtraHandler appDownloadListener,
                              @Nullable JSONObject appDownloadEventConfig
    ) {
        // 用taskkey执行action操作
        if (downloadInterceptor instanceof TaskKeyActionModel && ((TaskKeyActionModel) downloadInterceptor).supportsTaskKey() && TaskKeyManager.getInstance().hasTaskKey(downloadUrl)) {
            AppLinkLogger.INSTANCE.logInfo(logTag, "action", "执行action方法且使用了taskkey");
            // In this branch downloadUrl is the task key itself, so it is used directly as the map
            // key.
            DownloadRequestBuilder downloadRequestBuilder = activeHandlers.get(downloadUrl);
            // 只有taskkey和传进来的downloadUrl一样才执行action
            if (downloadRequestBuilder != null){
                // The model is fetched with the value the handler returns from getTimeout(), and
                // is used only for logging and the union-scene check.
                DownloadInfo downloadInfo = DownloadModelManager.getInstance().getDownloadModel(downloadRequestBuilder.getTimeout());
                // Configuration happens only when the handler's getClickId() matches the passed
                // key; a handler that does not match is left untouched and no log is written.
                if (TextUtils.equals(downloadUrl, downloadRequestBuilder.getClickId())) {
                    DownloadEventLogger.logEvent("action", ExtJsonUtils.toLogJson(downloadInfo, downloadInterceptor, downloadCallback));
                    AppLinkLogger.INSTANCE.logDebug(logTag, "action", "使用taskkey,传入的数据为:" + ExtJsonUtils.toLogJson(downloadInfo, downloadInterceptor, downloadCallback));
                    downloadRequestBuilder.setDeadline(adId)
                            .setCallback(downloadCallback)
                            .setInterceptor(downloadInterceptor)
                            .setDownloadListener(downloadListener)
                            .setAppDownloadListener(appDownloadListener)
                            .setMode(cacheType);
                    // 联运场景设置extra信息
                    if (appDownloadEventConfig != null && AppLinkIntentHelper.isUnionScene(downloadInfo)) {
                        AppLinkLogger.INSTANCE.logDebug(logTag, "action", "联运场景，业务方设置了extra信息");
                        // Extras are applied only when a config was passed and the stored model is
                        // in the union scene; otherwise the config is ignored.
                        downloadRequestBuilder.setExtras(appDownloadEventConfig);
                    }
                }
            } else {
                // No handler is registered under the key, so nothing is configured.
                AppLinkLogger.INSTANCE.logDebug(logTag, "action", "你在使用了taskkey能力后,没有获取到对应的DownloadHandler,无法下载,可以查看文档:https://docs.example/docx/download-handler-guide,如果还有疑问找@sdk.support");
            }
        } else {
            AppLinkLogger.INSTANCE.logInfo(logTag, "action", "执行action方法且没有使用taskkey能力");
            // An empty URL ends the call without any log.
            String finalUrl = resolveDownloadUrl(downloadUrl);
            if (TextUtils.isEmpty(finalUrl)) return;
            DownloadRequestBuilder downloadRequestBuilder;
            // Lookup order: a key already mapped to the URL, then a reserved-scene key generated
            // from the URL, then the URL itself.
            if (!TextUtils.isEmpty(TaskKeyManager.getInstance().getTaskKeyByUrl(finalUrl))) {
                AppLinkLogger.INSTANCE.logDebug(logTag, "action", "当前的下载链接可以检索到相应的taskkey为" + TaskKeyManager.getInstance().getTaskKeyByUrl(finalUrl));
                downloadRequestBuilder = activeHandlers.get(TaskKeyManager.getInstance().getTaskKeyByUrl(finalUrl));
            } else if (!TextUtils.isEmpty(TaskKeyManager.getInstance().generateTaskKey(finalUrl))) {
                AppLinkLogger.INSTANCE.logDebug(logTag, "action", "用当前的下载链接,可以生成相应的预约下载场景的taskkey");
                // generateTaskKey is called once for the check and again for the lookup.
                downloadRequestBuilder = activeHandlers.get(TaskKeyManager.getInstance().generateTaskKey(finalUrl));
            } else {
                downloadRequestBuilder = activeHandlers.get(finalUrl);
            }
            if (downloadRequestBuilder != null) {
                // Same model lookup as in the task-key branch, used here for logging and the
                // union-scene check.
                DownloadInfo downloadInfo = DownloadModelManager.getInstance().getDownloadModel(downloadRequestBuilder.getTimeout());
                DownloadEventLogger.logEvent("action", ExtJsonUtils.toLogJson(downloadInfo, downloadInterceptor, downloadCallback));
                AppLinkLogger.INSTANCE.logDebug(logTag, "action", "传入的数据为:" + ExtJsonUtils.toLogJson(downloadInfo, downloadInterceptor, downloadCallback));
                downloadRequestBuilder.setDeadline(adId)
                        .setCallback(downloadCallback)
                        .setInterceptor(downloadInterceptor)
                        .setDownloadListener(downloadListener)
                        .setAppDownloadListener(appDownloadListener)
                        .setMode(cacheType);
                // 联运场景设置extra信息
                if (appDownloadEventConfig != null && AppLinkIntentHelper.isUnionScene(downloadInfo)) {
                    AppLinkLogger.INSTANCE.logDebug(logTag, "action", "联运场景，业务方设置了extra信息");
                    downloadRequestBuilder.setExtras(appDownloadEventConfig);
                }
                AdSettings adSettings = DownloadServiceLocator.getService(AdSettings.class);
                // optInt defaults to 0, so a missing "is_opt_hook" setting leaves HookOptimizer
                // unused. It runs only on this path and only after a handler was found.
                if (adSettings != null && adSettings.getSettings().optInt("is_opt_hook", 0) == 1) {
                    HookOptimizer.apply();
                }
            } else {
                // No handler is registered under the URL or any key, so nothing is configured.
                AppLinkLogger.INSTANCE.logDebug(logTag, "action", "你在普通的场景下,没有获取到对应的DownloadHandler,无法下载,可以查看文档:https://docs.example/docx/download-handler-guide,如果还有疑问找@sdk.support");
            }
        }
    }


    // 通过传入DownloadInfo的方式修改model内容
    public void performAction(String downloadUrl,
                              long adId,
                              int cacheType,
                              DownloadCallback downloadCallback,
                              DownloadEventListener downloadInterceptor,
                              DownloadInfo modifiedDownloadInfo) {
        // Logs are written before the null checks, so they also appear for calls that do nothing.
        AppLinkLogger.INSTANCE.logDebug(logTag, "action", "执行action方法,使用了允许修改DownloadModel的接口");
        AppLinkLogger.INSTANCE.logDebug(logTag, "action", "传入的数据为:" + ExtJsonUtils.toLogJson(modifiedDownloadInfo, downloadInterceptor, downloadCallback));
        final String finalUrl = resolveDownloadUrl(downloadUrl);
        // A null modified model or an empty URL ends the call before any handler is touched.
        if (TextUtils.isEmpty(finalUrl) || modifiedDownloadInfo == null) return;
        // The lookup uses only the resolved URL and no task key; a handler registered under a key
        // does not get the modified model but is still reached by the delegated call below.
        DownloadRequestBuilder downloadRequestBuilder2 = activeHandlers.get(finalUrl);
        if (downloadRequestBuilder2 != null) {
            // Flag 1 is passed here, whereas binding passes 0.
            downloadRequestBuilder2.setFlag(modifiedDownloadInfo, 1);
        }
        // Delegates to the five-argument overload, so the preprocessor, the extra handler and the
        // extra config are always null here; the delegate resolves the already-resolved URL again.
        performAction(finalUrl,
                adId,
                cacheType,
                downloadCallback,
                downloadInterceptor);
    }


    /**
     * Listeners are looked up when the runnable runs on the main thread, not when it is posted, so
     * a handler unbound in between gets no callback. The second argument is 1 only when the ad
     * extra reports isDirect and the model type is 1, else 0.
     */
    public void notifyDownloadCreated(ClickModel clickModel) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<DownloadStateListener> downloadListeners = DownloadDispatcher.findDownloadListeners(clickModel);
                if (downloadListeners != null) {
                    for (DownloadStateListener downloadStateListener : downloadListeners) {
                        if (clickModel.getAdExtra().isDirect() && clickModel.getModelType() == 1) {
                            // A new DownloadInfoHolder is built for each listener, so listeners
                            // never share one instance.
                            downloadStateListener.onDownloadCreated(createDownloadInfo(clickModel), 1);
                        } else {
                            downloadStateListener.onDownloadCreated(createDownloadInfo(clickModel), 0);
                        }

                    }
                }
            }
        });
    }

    /**
     * Same lookup and timing as notifyDownloadCreated; every listener gets the state unchanged.
     */
    public void notifyDownloadStateChanged(ClickModel clickModel, int state) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<DownloadStateListener> downloadListeners = DownloadDispatcher.findDownloadListeners(clickModel);
                if (downloadListeners != null) {
                    for (DownloadStateListener downloadStateListener : downloadListeners) {
                        downloadStateListener.onDownloadStateChanged(createDownloadInfo(clickModel), state);
                    }
                }
            }
        });
    }

    /**
     * Collects DownloadStateListener entries from the option map of the AdDownloadHandler found
     * through getHandler. Returns null when no handler matches the ClickModel's URL, and the
     * callers skip notification.
     */
    private static List<DownloadStateListener> findDownloadListeners(ClickModel clickModel) {
        DownloadDispatcher dispatcher = DownloadDispatcher.getInstance();
        AdDownloadHandler adDownloadHandler = dispatcher.getHandler(clickModel.getDownloadUrl());
        if (adDownloadHandler != null) {
            return ListenerCollector.collectListeners(DownloadStateListener.class, adDownloadHandler.getOptionMap());
        }
        return null;
    }

    /**
     * Pairs the ClickModel with the downloader's config for its download id, read at call time.
     */
    private DownloadInfoHolder createDownloadInfo(ClickModel clickModel) {
        DownloadInfoHolder downloadInfo = new DownloadInfoHolder();
        DownloadConfig config = Downloader2.getInstance(AppContextHolder.getContext())
                .getDownloadConfig(clickModel.getDownloadId());
        downloadInfo.setConfig(config);
        downloadInfo.setClickModel(clickModel);
        return downloadInfo;
    }


    /**
     * Returns the URL cached for the target in the compliance cache, or the target itself when
     * there is none. If the cache maps A to B, A resolves to B; an uncached A stays A; an empty
     * target gives null.
     */
    public String resolveDownloadUrl(String targetUrl) {
        if (TextUtils.isEmpty(targetUrl)) {
            return null;
        }
        String cachedUrl = ComplianceCache.getInstance().getCachedUrl(targetUrl);
        return !TextUtils.isEmpty(cachedUrl) ? cachedUrl : targetUrl;
    }


    /**
     * The global listener list holds either GlobalDownloadListener objects or SoftReferences to
     * them. A reference whose target was cleared, or any other object, is skipped. Iterating a
     * CopyOnWriteArrayList walks a snapshot, so listeners added or removed meanwhile do not break
     * the loop.
     */
    public void notifyDownloadStart(DownloadInfo downloadInfo, @Nullable DownloadEventListener downloadInterceptor, @Nullable DownloadCallback downloadCallback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Iterator<Object> iterator = listeners.iterator();
                // The loop ends only through the return once the iterator is exhausted.
                while (true) {
                    if (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (item instanceof GlobalDownloadListener) {
                            GlobalDownloadListener fastDownloadListener = (GlobalDownloadListener) item;
                            fastDownloadListener.onDownloadStart(downloadInfo, downloadInterceptor, downloadCallback);
                        } else if (item instanceof SoftReference) {
                            SoftReference sf = (SoftReference) item;
                            if (sf.get() instanceof GlobalDownloadListener) {
                                ((GlobalDownloadListener) sf.get()).onDownloadStart(downloadInfo, downloadInterceptor, downloadCallback);
                            }
                        }
                    } else {
                        return;
                    }
                }
            }
        });
    }

    /**
     * Same dispatch as notifyDownloadStart, forwarding the config and file path as a finished
     * event.
     */
    public void notifyDownloadFinished(DownloadConfig downloadInfo, String filePath) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Iterator<Object> iterator = listeners.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (item instanceof GlobalDownloadListener) {
                            GlobalDownloadListener fastDownloadListener = (GlobalDownloadListener) item;
                            fastDownloadListener.onDownloadFinished(downloadInfo, filePath);
                        } else if (item instanceof SoftReference) {
                            SoftReference sf = (SoftReference) item;
                            if (sf.get() instanceof GlobalDownloadListener) {
                                ((GlobalDownloadListener) sf.get()).onDownloadFinished(downloadInfo, filePath);
                            }
                        }
                    } else {
                        return;
                    }
                }
            }
        });
    }

    /**
     * Same dispatch, forwarding the config, the ChainException and the file path as an error
     * event.
     */
    public void notifyDownloadError(DownloadConfig downloadInfo, ChainException error, String filePath) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Iterator<Object> iterator = listeners.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (item instanceof GlobalDownloadListener) {
                            GlobalDownloadListener fastDownloadListener = (GlobalDownloadListener) item;
                            fastDownloadListener.onDownloadError(downloadInfo, error, filePath);
                        } else if (item instanceof SoftReference) {
                            SoftReference sf = (SoftReference) item;
                            if (sf.get() instanceof GlobalDownloadListener) {
                                ((GlobalDownloadListener) sf.get()).onDownloadError(downloadInfo, error, filePath);
                            }
                        }
                    } else {
                        return;
                    }
                }
            }
        });
    }

    /**
     * Same dispatch, forwarding only the config as a state change to the global listeners.
     */
    public void notifyDownloadStateChanged2(DownloadConfig downloadInfo) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Iterator<Object> iterator = listeners.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (item instanceof GlobalDownloadListener) {
                            GlobalDownloadListener fastDownloadListener = (GlobalDownloadListener) item;
                            fastDownloadListener.onDownloadStateChanged(downloadInfo);
                        } else if (item instanceof SoftReference) {
                            SoftReference sf = (SoftReference) item;
                            if (sf.get() instanceof GlobalDownloadListener) {
                                ((GlobalDownloadListener) sf.get()).onDownloadStateChanged(downloadInfo);
                            }
                        }
                    } else {
                        return;
                    }
                }
            }
        });
    }

    /**
     * Same dispatch, forwarding the config and file path as a status event.
     */
    public void notifyDownloadStatus(DownloadConfig downloadInfo, String filePath) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Iterator<Object> iterator = listeners.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (item instanceof GlobalDownloadListener) {
                            GlobalDownloadListener fastDownloadListener = (GlobalDownloadListener) item;
                            fastDownloadListener.onDownloadStatus(downloadInfo, filePath);
                        } else if (item instanceof SoftReference) {
                            SoftReference sf = (SoftReference) item;
                            if (sf.get() instanceof GlobalDownloadListener) {
                                ((GlobalDownloadListener) sf.get()).onDownloadStatus(downloadInfo, filePath);
                            }
                        }
                    } else {
                        return;
                    }
                }
            }
        });
    }

    /**
     * Lets other code post work to the same main-thread handler that runs the notify callbacks.
     */
    public Handler getMainHandler() {
        return this.mainHandler;
    }

    /**
     * Lookup order: the task key on the stored model, then a key mapped to the URL, then the
     * compliance-resolved URL, then the raw URL. Returns null for an empty URL, an empty registry,
     * or a match that is not an AdDownloadHandler.
     */
    public AdDownloadHandler getHandler(String downloadUrl) {
        Map<String, DownloadRequestBuilder> handlers = this.activeHandlers;
        if (handlers == null || handlers.size() == 0 || TextUtils.isEmpty(downloadUrl)) {
            return null;
        }
        DownloadInfo downloadInfo = DownloadModelManager.getInstance().getDownloadModel(downloadUrl, true);
        DownloadRequestBuilder downloadRequestBuilder;
        // 优先使用taskkey查找handler
        if (downloadInfo != null && downloadInfo instanceof AdDownloadInfo && !TextUtils.isEmpty(((AdDownloadInfo) downloadInfo).getTaskKey())) {
            downloadRequestBuilder = activeHandlers.get(((AdDownloadInfo) downloadInfo).getTaskKey());
        } else if (!TextUtils.isEmpty(TaskKeyManager.getInstance().getTaskKeyByUrl(downloadUrl))) {
            downloadRequestBuilder = activeHandlers.get(TaskKeyManager.getInstance().getTaskKeyByUrl(downloadUrl));
        } else {
            // Both URL forms are tried, resolved first, so either the raw or the compliance URL
            // finds a handler registered under the other form as well.
            downloadRequestBuilder = activeHandlers.get(resolveDownloadUrl(downloadUrl));
            if (downloadRequestBuilder == null) {
                downloadRequestBuilder = activeHandlers.get(downloadUrl);
            }
        }
        if (downloadRequestBuilder instanceof AdDownloadHandler) {
            return (AdDownloadHandler) downloadRequestBuilder;
        }
        return null;
    }

    /**
     * Three outcomes. If a handler is registered directly under the old URL, it takes the new
     * model and is re-registered under the new URL. If a handler already sits under the new URL,
     * nothing changes. Otherwise a new handler is created and given the callback and interceptor
     * stored for the model id. Returns false only when even the new handler cannot be found.
     */
    public boolean rebindHandler(String downloadUrl, DownloadInfo downloadInfo) {
        if (TextUtils.isEmpty(downloadUrl) || downloadInfo == null) return false;
        AdDownloadHandler adDownloadHandler = DownloadDispatcher.getInstance().getHandler(downloadUrl);
        // containsKey limits the re-keying to handlers registered under the URL itself; a handler
        // found only through a task key is not moved.
        if (adDownloadHandler != null && activeHandlers.containsKey(downloadUrl)) {
            activeHandlers.remove(downloadUrl);
            adDownloadHandler.updateDownloadInfo(downloadInfo, 0);
            activeHandlers.put(downloadInfo.getUrl(), adDownloadHandler);
            return true;
        }

        if (DownloadDispatcher.getInstance().getHandler(downloadInfo.getUrl()) != null && activeHandlers.containsKey(downloadInfo.getUrl())) {
            return true;
        }

        DownloadEventListener downloadEventListener =
                DownloadModelManager.getInstance().getEventListener(downloadInfo.getId());
        DownloadCallback callback =
                DownloadModelManager.getInstance().getCallback(downloadInfo.getId());
        // Created with the application context, cacheType 0 and no controller, because no caller
        // component is involved here.
        createAndBind(AppContextHolder.getContext(), 0, null, downloadInfo);
        adDownloadHandler = DownloadDispatcher.getInstance().getHandler(downloadInfo.getUrl());
        if (adDownloadHandler != null) {
            // setDeadline receives the model id, and setFlag repeats the binding done by
            // createAndBind before the stored callback and interceptor are attached.
            adDownloadHandler.setDeadline(downloadInfo.getId())
                    .setFlag(downloadInfo, 0)
                    .setCallback(callback)
                    .setInterceptor(downloadEventListener);
            return true;
        }
        return false;
    }

    /**
     * Copies every controller in the old handler's option map to the new handler under the same
     * key, then drops the old URL's entry. For example, {0: A, 2: SoftReference(B)} leads to
     * setOption(0, A) and setOption(2, B); a cleared reference is skipped. Returns false when
     * either URL has no handler, or when the old one is not an AdDownloadHandler.
     */
    public boolean moveHandler(String oldDownloadUrl, String newDownloadUrl) {
        if (TextUtils.isEmpty(oldDownloadUrl) || TextUtils.isEmpty(newDownloadUrl))
            return false;

        if (activeHandlers == null || activeHandlers.size() == 0) return false;
        DownloadRequestBuilder oldDownloadRequestBuilder = activeHandlers.get(oldDownloadUrl);
        DownloadRequestBuilder newDownloadRequestBuilder = activeHandlers.get(newDownloadUrl);
        if (oldDownloadRequestBuilder == null || newDownloadRequestBuilder == null) {
            return false;
        }

        Set<Map.Entry<Integer, Object>> entrySet = null;
        if (oldDownloadRequestBuilder instanceof AdDownloadHandler) {
            entrySet = ((AdDownloadHandler) oldDownloadRequestBuilder).getOptionMap().entrySet();
        }
        if (entrySet == null) return false;
        for (Map.Entry<Integer, Object> entry : entrySet) {
            Integer type = entry.getKey();
            Object obj = entry.getValue();
            if (obj instanceof DownloadController) {
                newDownloadRequestBuilder.setOption(type, (DownloadController) obj);
            } else if (obj instanceof SoftReference) {
                SoftReference reference = (SoftReference) obj;
                if (reference.get() instanceof DownloadController) {
                    newDownloadRequestBuilder.setOption(type, (DownloadController) reference.get());
                }
            }
        }

        // Only the map entry is removed; the old handler is neither put in the idle pool nor
        // released.
        activeHandlers.remove(oldDownloadUrl);
        return true;
    }

    /**
     * 设置compliance url，并返回下载链接
     */
    public String resolveComplianceUrl(DownloadInfo downloadInfo) {
        // Despite the name, returns the original info URL, or null for a null info or an empty
        // URL, which is how bind rejects such input. A cached compliance URL is only recorded on
        // an AdDownloadInfo as a side effect.
        if (downloadInfo == null || TextUtils.isEmpty(downloadInfo.getUrl())) return null;
        String complianceUrl = ComplianceCache.getInstance().getCachedUrl(downloadInfo.getUrl());
        if (!TextUtils.isEmpty(complianceUrl) && downloadInfo instanceof AdDownloadInfo) {
            ((AdDownloadInfo) downloadInfo).setComplianceUrl(complianceUrl);
        }
        return downloadInfo.getUrl();
    }



}
