/*
 * Schedules delayed retention pushes for downloads that are paused or finished but not installed,
 * and records which downloads were pushed so the same kind is not shown again that day. Settings
 * choose one of two modes per model. In the daily mode, today's pushed download ids are first
 * restored from the "sp_download_retain" preferences, and then one subjective or one
 * non-subjective push per kind is allowed per day. In the per-record mode, each task's ClickModel
 * is capped at one push per day, and check start times are kept in JSON maps so checks can resume
 * after a cold start. Each delayed check reads the download status again before pushing, and the
 * volatile fields are the state shared between callers and the posted tasks.
 */
package com.ss.android.paidownloadlib.addownload;

import format.TextFormatter;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.camera.camera2.internal.a0_2;

import com.ss.android.ad.api.model.ClickModel;
import com.ss.android.paidownload.api.model.DownloadModel;
import com.ss.android.paidownloadlib.ThreadHelper;
import com.ss.android.paidownloadlib.addownload.data.DownloadModelManager;
import com.ss.android.paidownloadlib.addownload.data.SpProvider;
import com.ss.android.paidownloadlib.event.DownloadEventManager;
import com.ss.android.paidownloadlib.monitor.ExceptionMonitor;
import com.ss.android.paidownloadlib.util.AppLinkLogger;
import com.ss.android.paidownloadlib.util.AppLinkSettings;
import com.ss.android.paidownloadlib.util.ExtJsonUtils;
import com.ss.android.socialbase.paidownloader.downloader.Downloader;
import com.ss.android.socialbase.paidownloader.model.DownloadInfo;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadRetainManager {
    /**
     * Download whose subjective unfinished push was shown today in daily mode, or restored from
     * preferences when its stored day equals today; while this or
     * nonSubjectiveUnfinishedModelPushed is non-null, no new daily unfinished check is posted.
     */
    private volatile DownloadInfo unfinishedModelPushedInToday = null;
    /**
     * Non-subjective counterpart of the field above; a non-null value also stops the subjective
     * branch from pushing for the rest of the day.
     */
    private volatile DownloadInfo nonSubjectiveUnfinishedModelPushed = null;
    /**
     * Download whose subjective uninstalled push was shown today, set by the daily install check
     * or restored by recoverUninstalledRetainRecord; blocks further daily uninstalled checks while
     * non-null.
     */
    private volatile DownloadInfo unInstalledModelPushedInToday = null;
    /**
     * Non-subjective counterpart for uninstalled downloads; it is read back from the
     * unfinished_non_subjective_uninstalled_pushed_* preference keys.
     */
    private volatile DownloadInfo nonSubjectiveUninstalledModelPushed = null;
    /**
     * Filled only during unfinished recovery, from unfinished_pop_up_id, when
     * unfinished_pop_up_update_time equals today.
     */
    private volatile DownloadInfo unfinishedPopUpModel = null;
    /**
     * Filled only during uninstalled recovery, from uninstalled_pop_up_id, when its stored day
     * equals today.
     */
    private volatile DownloadInfo uninstalledPopUpModel = null;
    /**
     * One flag shared by both recovery methods: once either recovery task finishes, both methods
     * run their callback at once.
     */
    private volatile boolean recovered = false;
    /**
     * These four flags are raised when a daily-mode check is posted; a subjective push clears the
     * matching DelayChecking flag and a non-subjective push clears the matching PushPending flag.
     */
    private volatile boolean unfinishedDelayChecking = false;
    private volatile boolean uninstalledDelayChecking = false;
    private volatile boolean unfinishedPushPending = false;
    private volatile boolean uninstalledPushPending = false;
    /**
     * Maps a model id (decimal string) to the epoch-millis string at which its per-record
     * unfinished check started; the whole map is mirrored as a JSON object under
     * unfinished_push_retain_models_timestamp.
     */
    private final ConcurrentHashMap<String, String> unfinishedRetainTimes = new ConcurrentHashMap<>();
    /**
     * Same shape as the unfinished map, for per-record uninstalled checks, mirrored under
     * uninstalled_push_retain_models_timestamp.
     */
    private final ConcurrentHashMap<String, String> uninstalledRetainTimes = new ConcurrentHashMap<>();
    /**
     * Makes the stored unfinished records merge into the map on the first save only, so that the
     * first write does not replace the stored string with just the new entry.
     */
    private volatile boolean unfinishedRetainTimesLoaded = false;
    private static final String TAG = "p";

    /**
     * Returns the instance the holder created when its class was loaded, so every caller shares
     * the same flags and maps.
     */
    public static DownloadRetainManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private DownloadRetainManager() {
    }

    /** Told once the unfinished-download records have been read back. */
    public interface UnfinishedRetainCallback {
        void execute();
    }

    /** Told once the uninstalled-app records have been read back. */
    public interface UninstalledRetainCallback {
        void execute();
    }

    /**
     * Entry point for a paused download. It does nothing unless unfinished_retain_with_push is
     * non-zero for the model, and the delay defaults to 300000 ms (five minutes). Per-record mode
     * handles the task by itself; daily mode first waits for recovery, so that today's pushed ids
     * are known before it decides.
     */
    public void delayNotifyResumeDownload(final DownloadModel model, final DownloadInfo info, final boolean subjective) {
        if (AppLinkSettings.forModel(model).optInt("unfinished_retain_with_push", 0) == 0) {
            return;
        }
        final long delay = AppLinkSettings.forModel(model).optLong("unfinished_push_delay_time", 300000L);
        if (AppLinkSettings.forModel(model).optInt("whether_unfinished_retain_push_per_download_record", 0) == 1) {
            AppLinkLogger.INSTANCE.log(TAG, "delayNotifyResumeDownload", "---走入每天每个下载任务可以弹一次push的逻辑");
            delayNotifyResumeDownloadPerRecord(model, info, subjective, delay);
        } else {
            // The check runs only from the recovery callback; if recovery has not finished and
            // neither retain switch is 1 in the global settings, the callback never runs and
            // nothing is scheduled.
            recoverUnfinishedRetainRecord(new UnfinishedRetainCallback() {
                @Override
                public void execute() {
                    realDelayNotifyResumeDownload(model, info, subjective, delay);
                }
            });
        }
    }

    /**
     * Daily-mode pause check. If no unfinished push of either kind is recorded for today, it posts
     * a task that runs after the delay, needs a push handler and a paused status, and then tries a
     * subjective or non-subjective push according to the flag. A successful push stores the info
     * in the matching field and persists its id and day, so later calls and a restart skip today.
     */
    private void realDelayNotifyResumeDownload(final DownloadModel model, final DownloadInfo info, final boolean subjective, long delay) {
        // A missing model for the info ends the check before any flag is set or task posted.
        if (DownloadModelManager.getInstance().getModelByInfo(info) == null || info == null) {
            AppLinkLogger.INSTANCE.log(TAG, "realDelayNotifyResumeDownload", "---无法获取NativeDownloadModel / downloadInfo，缺少关键数据，检测结束---");
            return;
        }
        // Tested here on the calling thread and again inside the task, because another check may
        // have pushed during the delay.
        if (this.unfinishedModelPushedInToday == null && this.nonSubjectiveUnfinishedModelPushed == null) {
            this.unfinishedDelayChecking = true;
            this.unfinishedPushPending = true;
            ThreadHelper.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // All four conditions are needed; otherwise only a log line is written and
                    // nothing is shown.
                    if (unfinishedModelPushedInToday == null && nonSubjectiveUnfinishedModelPushed == null && info != null && AppContextHolder.getPushHandler() != null) {
                        if (hasPausedStatus(info)) {
                            if (TextUtils.isEmpty(model.getAppIcon())) {
                                AppLinkLogger.INSTANCE.log(TAG, "realDelayNotifyResumeDownload", "---model内传入的appIcon为空---");
                            }
                            JSONObject json = new JSONObject();
                            // Each branch also requires that the other kind has not pushed today,
                            // so one push of either kind blocks the other for the rest of the day;
                            // the field is set only when the handler returns true.
                            if (subjective && nonSubjectiveUnfinishedModelPushed == null && AppContextHolder.getPushHandler().showUnfinishedPush(model)) {
                                unfinishedDelayChecking = false;
                                unfinishedModelPushedInToday = info;
                                // Persists the id and the current day off-thread;
                                // recoverUnfinishedRetainRecord reads them to refill
                                // unfinishedModelPushedInToday after a restart.
                                saveUnfinishedPushedId(info.getId());
                                AppLinkLogger.INSTANCE.log(TAG, "realDelayNotifyResumeDownload", "---弹主观暂停push，弹push时间为：" + System.currentTimeMillis());
                                // show_push_timestamp is the epoch-millis time of the push, sent
                                // as a string in the model event.
                                ExtJsonUtils.putSafely(json, "show_push_timestamp", String.valueOf(System.currentTimeMillis()));
                                DownloadEventManager.getInstance().sendEvent("download_unfinished_push_retain", model.getId());
                                DownloadEventManager.getInstance().sendModelEvent("bdal_download_unfinished_push_retain", json, DownloadModelManager.getInstance().getModelByInfo(info));
                            } else if (!subjective && unfinishedModelPushedInToday == null && AppContextHolder.getPushHandler().showNonSubjectiveUnfinishedPush(model)) {
                                unfinishedPushPending = false;
                                nonSubjectiveUnfinishedModelPushed = info;
                                // Written under the unfinished_non_subjective_unfinished_pushed_*
                                // keys, which recovery compares with today.
                                saveNonSubjectiveUnfinishedPushedId(info.getId());
                                AppLinkLogger.INSTANCE.log(TAG, "realDelayNotifyResumeDownload", "---弹非主观暂停push，弹push时间为：" + System.currentTimeMillis());
                                ExtJsonUtils.putSafely(json, "show_push_timestamp", String.valueOf(System.currentTimeMillis()));
                                DownloadEventManager.getInstance().sendModelEvent("bdal_non_subjective_download_unfinished_push_retain", json, DownloadModelManager.getInstance().getModelByInfo(info));
                            }
                        }
                        return;
                    }
                    AppLinkLogger.INSTANCE.log(TAG, "realDelayNotifyResumeDownload", "---已有数据或未注入能力，不弹push---");
                }
            }, delay);
            return;
        }
        AppLinkLogger.INSTANCE.log(TAG, "realDelayNotifyResumeDownload", "---已有弹push记录，不弹push---");
    }

    /**
     * Entry point for a finished download whose app is not installed. It is gated by
     * uninstalled_retain_with_push, and its delay defaults to 300000 ms. Per-record mode goes
     * straight to the task check; daily mode waits for recovery of today's uninstalled records.
     */
    public void delayNotifyInstallDownload(final DownloadModel model, final DownloadInfo info) {
        if (AppLinkSettings.forModel(model).optInt("uninstalled_retain_with_push", 0) == 0) {
            return;
        }
        final long delay = AppLinkSettings.forModel(model).optLong("uninstalled_push_delay_time", 300000L);
        if (AppLinkSettings.forModel(model).optInt("whether_uninstalled_retain_push_per_download_record", 0) == 1) {
            AppLinkLogger.INSTANCE.log(TAG, "delayNotifyInstallDownload", "---走入每天每个下载任务可以弹一次push的逻辑");
            delayNotifyInstallDownloadPerRecord(model, info, delay);
        } else {
            recoverUninstalledRetainRecord(new UninstalledRetainCallback() {
                @Override
                public void execute() {
                    realDelayNotifyInstallDownload(model, info, delay);
                }
            });
        }
    }

    /**
     * Daily-mode install check. Unlike the pause check, the kind is decided inside the task from
     * ClickModel.isSubjectiveInstallCancel rather than from a parameter. The posted task pushes
     * only when the status is finished and the app is not installed, and only if neither kind was
     * pushed today.
     */
    private void realDelayNotifyInstallDownload(final DownloadModel model, final DownloadInfo info, long delay) {
        AppLinkLogger.INSTANCE.log(TAG, "realDelayNotifyInstallDownload", "---开始正式检测未安装行为---");
        if (DownloadModelManager.getInstance().getModelByInfo(info) == null || info == null) {
            AppLinkLogger.INSTANCE.log(TAG, "realDelayNotifyInstallDownload", "---无法获取NativeDownloadModel / downloadInfo，缺少关键数据，检测结束---");
            return;
        }
        if (this.unInstalledModelPushedInToday == null && this.nonSubjectiveUninstalledModelPushed == null) {
            AppLinkLogger.INSTANCE.log(TAG, "realDelayNotifyInstallDownload", TextFormatter.concat("---延时检测时间为---", delay));
            this.uninstalledDelayChecking = true;
            this.uninstalledPushPending = true;
            ThreadHelper.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (unInstalledModelPushedInToday == null && nonSubjectiveUninstalledModelPushed == null && info != null && AppContextHolder.getPushHandler() != null) {
                        // Looked up again when the task runs; a null ClickModel fails both
                        // branches, so no push is shown.
                        ClickModel clickModel = DownloadModelManager.getInstance().getModelByInfo(info);
                        if (hasUninstalledStatus(info, model)) {
                            if (TextUtils.isEmpty(model.getAppIcon())) {
                                AppLinkLogger.INSTANCE.log(TAG, "realDelayNotifyInstallDownload", "---model内传入的appIcon为空---");
                            }
                            JSONObject json = new JSONObject();
                            // The two branches test opposite values of isSubjectiveInstallCancel,
                            // so at most one handler method is called per run.
                            if (clickModel != null && !clickModel.isSubjectiveInstallCancel() && unInstalledModelPushedInToday == null && AppContextHolder.getPushHandler().showNonSubjectiveUninstalledPush(model)) {
                                uninstalledPushPending = false;
                                nonSubjectiveUninstalledModelPushed = info;
                                // Persists under the
                                // unfinished_non_subjective_uninstalled_pushed_* keys, which
                                // recoverUninstalledRetainRecord reads back.
                                saveNonSubjectiveUninstalledPushedId(info.getId());
                                AppLinkLogger.INSTANCE.log(TAG, "realDelayNotifyInstallDownload", "---弹非主观取消安装push，弹push时间为：" + System.currentTimeMillis());
                                ExtJsonUtils.putSafely(json, "show_push_timestamp", String.valueOf(System.currentTimeMillis()));
                                DownloadEventManager.getInstance().sendModelEvent("bdal_non_subjective_download_uninstalled_push_retain", json, clickModel);
                            } else if (clickModel != null && nonSubjectiveUninstalledModelPushed == null && clickModel.isSubjectiveInstallCancel() && AppContextHolder.getPushHandler().showUninstalledPush(model)) {
                                uninstalledDelayChecking = false;
                                unInstalledModelPushedInToday = info;
                                // Persists the id and day so that recovery refills
                                // unInstalledModelPushedInToday after a restart on the same day.
                                saveUninstalledPushedId(info.getId());
                                AppLinkLogger.INSTANCE.log(TAG, "realDelayNotifyInstallDownload", "---弹主观取消安装push，弹push时间为：" + System.currentTimeMillis());
                                ExtJsonUtils.putSafely(json, "show_push_timestamp", String.valueOf(System.currentTimeMillis()));
                                DownloadEventManager.getInstance().sendEvent("download_uninstalled_push_retain", model.getId());
                                DownloadEventManager.getInstance().sendModelEvent("bdal_download_uninstalled_push_retain", json, clickModel);
                            }
                        }
                        return;
                    }
                    AppLinkLogger.INSTANCE.log(TAG, "realDelayNotifyInstallDownload", "---已有数据或未注入能力，不弹push---");
                }
            }, delay);
            return;
        }
        AppLinkLogger.INSTANCE.log(TAG, "realDelayNotifyInstallDownload", "---已有弹push记录，不弹push---");
    }

    /**
     * Per-record install check. It captures today's day once and refuses when the task already has
     * a pending check or any push today. It then records the check's start time and posts a task
     * that, after the delay, either drops the record (app installed or status changed) or spends
     * the day and tries one push chosen by isSubjectiveInstallCancel.
     */
    private void delayNotifyInstallDownloadPerRecord(final DownloadModel model, final DownloadInfo info, final long delay) {
        AppLinkLogger.INSTANCE.log(TAG, "delayNotifyInstallDownloadPerRecord", "---开始正式以下载任务维度，检测跳安装页面行为---");
        final long today = ExtJsonUtils.getCurrentDay();
        final ClickModel clickModel = DownloadModelManager.getInstance().getModelByInfo(info);
        // A null info also ends here; restart calls rely on this when the downloader no longer
        // knows the download.
        if (clickModel == null || info == null) {
            AppLinkLogger.INSTANCE.log(TAG, "delayNotifyInstallDownloadPerRecord", "---无法获取NativeDownloadModel / downloadInfo，缺少关键数据，检测结束---");
            return;
        }
        // The ClickModel's in-flight flag stops a second call for the same task from posting a
        // duplicate check while one is waiting.
        if (clickModel.isUninstalledDelayChecking()) {
            AppLinkLogger.INSTANCE.log(TAG, "delayNotifyInstallDownloadPerRecord", "---正在延时检测中，检测结束---");
        } else {
            // Either kind of push today blocks this one, so a task gets at most one retain push
            // per day counting both kinds.
            if (clickModel.getUninstalledPushDay() == today || clickModel.getUnfinishedPushDay() == today) {
                AppLinkLogger.INSTANCE.log(TAG, "delayNotifyInstallDownloadPerRecord", "---当前任务当天已经发过push了(未下载完成和未安装完成都算)，不能再发了---");
                return;
            }
            // Set before posting; the task clears it first, so a later call can schedule again
            // even when the task returns early.
            clickModel.setUninstalledDelayChecking(true);
            // Records this model's start time (the first one is kept) under the uninstalled map,
            // which recoverUninstalledRetainTimestamps uses to resume the check after a cold
            // start.
            setNonSubjectiveUninstalledPushedIdInternalSafe(clickModel);
            AppLinkLogger.INSTANCE.log(TAG, "delayNotifyInstallDownloadPerRecord", TextFormatter.concat("延时检测时间为:", delay));
            ThreadHelper.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickModel.setUninstalledDelayChecking(false);
                    if (AppContextHolder.getPushHandler() == null) {
                        AppLinkLogger.INSTANCE.log(TAG, "delayNotifyInstallDownloadPerRecord", "---未注入能力，不弹push---");
                        return;
                    }
                    // When the status is no longer finished-and-not-installed, the stored start
                    // time is removed so a restart will not resume this check.
                    if (!hasUninstalledStatus(info, model)) {
                        removeUninstalledRetainTimestamp(clickModel);
                        return;
                    }
                    JSONObject json = new JSONObject();
                    // The day compared and stored is the one captured when the check was
                    // scheduled, not when the task runs.
                    if (clickModel.getUninstalledPushDay() != today) {
                        // The day is stored before the handler is asked, so a declined push still
                        // uses up the task's day.
                        clickModel.setUninstalledPushDay(today);
                        if (TextUtils.isEmpty(model.getAppIcon())) {
                            AppLinkLogger.INSTANCE.log(TAG, "delayNotifyInstallDownloadPerRecord", "---model内传入的appIcon为空---");
                        }
                        if (clickModel.isSubjectiveInstallCancel() && AppContextHolder.getPushHandler().showUninstalledPush(model)) {
                            AppLinkLogger.INSTANCE.log(TAG, "delayNotifyInstallDownloadPerRecord", "---弹主观未安装push(per下载任务的)，弹push时间为：" + System.currentTimeMillis());
                            ExtJsonUtils.putSafely(json, "show_push_timestamp", String.valueOf(System.currentTimeMillis()));
                            // Lists the names of every model in the uninstalled map, not only this
                            // one.
                            ExtJsonUtils.putSafely(json, "uninstalled_model_list_string", buildUninstalledModelNames());
                            DownloadEventManager.getInstance().sendModelEvent("bdal_download_uninstalled_push_per_download_retain", null, DownloadModelManager.getInstance().getModelByInfo(info));
                        } else if (!clickModel.isSubjectiveInstallCancel() && AppContextHolder.getPushHandler().showNonSubjectiveUninstalledPush(model)) {
                            AppLinkLogger.INSTANCE.log(TAG, "delayNotifyInstallDownloadPerRecord", "---弹非主观未安装push(per下载任务的)，弹push时间为：" + System.currentTimeMillis());
                            ExtJsonUtils.putSafely(json, "show_push_timestamp", String.valueOf(System.currentTimeMillis()));
                            ExtJsonUtils.putSafely(json, "uninstalled_model_list_string", buildUninstalledModelNames());
                            DownloadEventManager.getInstance().sendModelEvent("bdal_download_non_subjective_uninstalled_push_per_download_retain", null, DownloadModelManager.getInstance().getModelByInfo(info));
                        }
                        // Hands the ClickModel with its new push day to SpProvider.saveModel; this
                        // only happens when the day was not already today.
                        SpProvider.getInstance().saveModel(clickModel);
                    }
                }
            }, delay);
        }
    }

    /**
     * Per-record pause check, the same sequence as the install version. The subjective flag comes
     * from the caller, and the status test is paused (-2). Start times go to the unfinished map,
     * which is loaded from preferences on first use.
     */
    private void delayNotifyResumeDownloadPerRecord(final DownloadModel model, final DownloadInfo info, final boolean subjective, final long delay) {
        AppLinkLogger.INSTANCE.log(TAG, "delayNotifyResumeDownloadPerRecord", "---开始正式以下载任务维度，检测暂停行为---");
        final long today = ExtJsonUtils.getCurrentDay();
        final ClickModel clickModel = DownloadModelManager.getInstance().getModelByInfo(info);
        if (clickModel == null || info == null) {
            AppLinkLogger.INSTANCE.log(TAG, "delayNotifyResumeDownloadPerRecord", "---无法获取NativeDownloadModel / downloadInfo，缺少关键数据，检测结束---");
            return;
        }
        if (clickModel.isUnfinishedDelayChecking()) {
            AppLinkLogger.INSTANCE.log(TAG, "delayNotifyResumeDownloadPerRecord", "---正在延时检测中，检测结束---");
        } else {
            // A push of either kind today blocks this task, matching the rule in the install
            // version.
            if (clickModel.getUnfinishedPushDay() == today || clickModel.getUninstalledPushDay() == today) {
                AppLinkLogger.INSTANCE.log(TAG, "delayNotifyResumeDownloadPerRecord", "---当前任务当天已经发过push了(未下载完成和未安装完成都算)，不能再发了---");
                return;
            }
            clickModel.setUnfinishedDelayChecking(true);
            // Keeps the first start time for this model id; restartUnfinishedPushRetain later
            // counts the remaining delay from it.
            saveUnfinishedRetainTimestamp(clickModel);
            AppLinkLogger.INSTANCE.log(TAG, "delayNotifyResumeDownloadPerRecord", TextFormatter.concat("延时检测时间为:", delay));
            ThreadHelper.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Cleared before any early return, so the task never leaves the ClickModel
                    // marked as checking.
                    clickModel.setUnfinishedDelayChecking(false);
                    if (AppContextHolder.getPushHandler() == null) {
                        AppLinkLogger.INSTANCE.log(TAG, "delayNotifyResumeDownloadPerRecord", "---未注入能力，不弹push---");
                        return;
                    }
                    // When the download is no longer paused, the start time is dropped and no push
                    // is tried.
                    if (!hasPausedStatus(info)) {
                        removeUnfinishedRetainTimestamp(clickModel);
                        return;
                    }
                    JSONObject json = new JSONObject();
                    // Returns before touching the day, so a task that already pushed today gets no
                    // second push.
                    if (clickModel.getUnfinishedPushDay() == today) {
                        return;
                    }
                    // Stored before the handler is asked, so even a declined push spends the day
                    // for this task.
                    clickModel.setUnfinishedPushDay(today);
                    if (TextUtils.isEmpty(model.getAppIcon())) {
                        AppLinkLogger.INSTANCE.log(TAG, "delayNotifyResumeDownloadPerRecord", "---model内传入的appIcon为空---");
                    }
                    if (subjective && AppContextHolder.getPushHandler().showUnfinishedPush(model)) {
                        AppLinkLogger.INSTANCE.log(TAG, "delayNotifyResumeDownloadPerRecord", "---弹主观暂停push(per下载任务的)，弹push时间为：" + System.currentTimeMillis());
                        ExtJsonUtils.putSafely(json, "show_push_timestamp", String.valueOf(System.currentTimeMillis()));
                        // Joined names of all models in the unfinished map, or null when none
                        // resolve.
                        ExtJsonUtils.putSafely(json, "unfinished_model_list_string", buildUnfinishedModelNames());
                        DownloadEventManager.getInstance().sendModelEvent("bdal_download_unfinished_push_per_download_retain", json, DownloadModelManager.getInstance().getModelByInfo(info));
                    } else if (!subjective && AppContextHolder.getPushHandler().showNonSubjectiveUnfinishedPush(model)) {
                        AppLinkLogger.INSTANCE.log(TAG, "delayNotifyResumeDownloadPerRecord", "---弹非主观暂停push(per下载任务的)，弹push时间为：" + System.currentTimeMillis());
                        ExtJsonUtils.putSafely(json, "show_push_timestamp", String.valueOf(System.currentTimeMillis()));
                        ExtJsonUtils.putSafely(json, "unfinished_model_list_string", buildUnfinishedModelNames());
                        DownloadEventManager.getInstance().sendModelEvent("bdal_download_non_subjective_unfinished_push_per_download_retain", json, DownloadModelManager.getInstance().getModelByInfo(info));
                    }
                    // Passes the ClickModel with its updated push day to SpProvider.saveModel.
                    SpProvider.getInstance().saveModel(clickModel);
                }
            }, delay);
        }
    }

    /**
     * Cold-start resume for per-record uninstalled checks. It runs 20000 ms after the call, and
     * only if the global whether_uninstalled_retain_push_per_download_record is 1. It then reads
     * the stored id-to-start-time JSON on another async task and restarts each check with its
     * remaining delay.
     */
    public void recoverUninstalledRetainTimestamps() {
        ThreadHelper.getInstance().executeAsyncDelayed(new Runnable() {
            @Override
            public void run() {
                JSONObject settings = AppLinkSettings.getGlobalSettings();
                if (settings != null && settings.optInt("whether_uninstalled_retain_push_per_download_record") == 1) {
                    ThreadHelper.getInstance().executeAsync(new Runnable() {
                        @Override
                        public void run() {
                            SharedPreferences preferences = SpProvider.getSharedPreferences("sp_download_retain", 0);
                            if (preferences == null) {
                                return;
                            }
                            try {
                                // Default "" means no stored records, and the loop is skipped.
                                String str = preferences.getString("uninstalled_push_retain_models_timestamp", "");
                                AppLinkLogger.INSTANCE.log(TAG, "recoverUnInstalledPushRetainTimeStamp", "冷启后恢复，读sp得到的未安装models字符串为:" + str);
                                if (!TextUtils.isEmpty(str)) {
                                    JSONObject records = new JSONObject(str);
                                    Iterator<String> keys = records.keys();
                                    while (keys.hasNext()) {
                                        String next = keys.next();
                                        // Entries whose value is "-1" are skipped; keys and values
                                        // are parsed as longs for the model id and the start
                                        // millis.
                                        String startTime = records.optString(next, "-1");
                                        if (!TextUtils.equals(startTime, "-1")) {
                                            restartUninstalledPushRetain(Long.parseLong(next), Long.parseLong(startTime));
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // A malformed stored string fails in the JSONObject constructor,
                                // so none of its entries restart and the error goes to
                                // ExceptionMonitor.
                                ExceptionMonitor.getInstance().report(false, e, "unInstalled retain recover exception");
                            }
                        }
                    });
                }
            }
        }, 20000L);
    }

    /**
     * Unfinished counterpart of recoverUninstalledRetainTimestamps. It waits 15000 ms and checks
     * the per-record unfinished switch, then restarts each stored check through
     * restartUnfinishedPushRetain.
     */
    public void recoverUnfinishedRetainTimestamps() {
        ThreadHelper.getInstance().executeAsyncDelayed(new Runnable() {
            @Override
            public void run() {
                JSONObject settings = AppLinkSettings.getGlobalSettings();
                if (settings != null && settings.optInt("whether_unfinished_retain_push_per_download_record") == 1) {
                    ThreadHelper.getInstance().executeAsync(new Runnable() {
                        @Override
                        public void run() {
                            SharedPreferences preferences = SpProvider.getSharedPreferences("sp_download_retain", 0);
                            if (preferences == null) {
                                return;
                            }
                            try {
                                String str = preferences.getString("unfinished_push_retain_models_timestamp", "");
                                AppLinkLogger.INSTANCE.log(TAG, "recoverUnFinishedPushRetainTimeStamp", "冷启后恢复，读sp得到的未下载完成models字符串为:" + str);
                                if (!TextUtils.isEmpty(str)) {
                                    JSONObject records = new JSONObject(str);
                                    Iterator<String> keys = records.keys();
                                    while (keys.hasNext()) {
                                        String next = keys.next();
                                        String startTime = records.optString(next, "-1");
                                        if (!TextUtils.equals(startTime, "-1")) {
                                            restartUnfinishedPushRetain(Long.parseLong(next), Long.parseLong(startTime));
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                ExceptionMonitor.getInstance().report(false, e, "unFinished retain recover exception");
                            }
                        }
                    });
                }
            }
        }, 15000L);
    }

    /**
     * Keeps a started order download for the retention push: its start time is recorded under the
     * ad's id, as the unfinished-download checks read it.
     */
    public void retain(com.ss.android.paidownloadad.api.model.ClickModel clickModel, int downloadId) {
        // downloadId is only logged; the stored record is keyed by the ClickModel's id.
        AppLinkLogger.INSTANCE.log(TAG, "retain", "---预约下载开始，记录下载任务" + downloadId + "---");
        // Builds a local ClickModel from the other package's ClickModel, using its model and
        // controller, then records its unfinished start time as a per-record check would.
        saveUnfinishedRetainTimestamp(new ClickModel(clickModel.getModel(), clickModel.getController()));
    }

    /**
     * Adds this model's start time to the unfinished map, merging the stored records in on first
     * use, and writes the whole map back as JSON.
     */
    private void saveUnfinishedRetainTimestamp(ClickModel clickModel) {
        String key = String.valueOf(clickModel.getId());
        // Set before loading, so only the first call merges; entries stored later by other code
        // are not reloaded.
        if (!this.unfinishedRetainTimesLoaded) {
            this.unfinishedRetainTimesLoaded = true;
            loadStoredRetainTimes(this.unfinishedRetainTimes, "unfinished_push_retain_models_timestamp");
        }
        // An existing key keeps its first start time. For example, calls for id 42 at 1000 ms and
        // then 5000 ms leave "1000", so the restart delay counts from the first call and nothing
        // is written the second time.
        if (!this.unfinishedRetainTimes.containsKey(key)) {
            AppLinkLogger.INSTANCE.log(TAG, "saveUnFinishedRetainTimeStamp", "---执行添加操作---");
            this.unfinishedRetainTimes.put(key, String.valueOf(System.currentTimeMillis()));
            // The serialized map replaces the whole stored string, so the map must already hold
            // the stored entries.
            String records = new JSONObject(this.unfinishedRetainTimes).toString();
            AppLinkLogger.INSTANCE.log(TAG, "saveUnFinishedRetainTimeStamp", "---进行添加未下载完成记录操作后的整体记录" + records);
            saveRetainModelsToSp(records, "unfinished_push_retain_models_timestamp");
        }
    }

    /**
     * Merges the JSON object stored under key into times. It returns without change when the
     * preferences are missing or the string is empty, and reports a parse failure without merging
     * anything.
     */
    private void loadStoredRetainTimes(ConcurrentHashMap<String, String> times, String key) {
        SharedPreferences preferences = SpProvider.getSharedPreferences("sp_download_retain", 0);
        if (preferences == null) {
            return;
        }
        String recordString = preferences.getString(key, "");
        if (TextUtils.isEmpty(recordString)) {
            return;
        }
        try {
            JSONObject records = new JSONObject(recordString);
            Iterator<String> keys = records.keys();
            while (keys.hasNext()) {
                String recordKey = keys.next();
                // putIfAbsent keeps in-memory values, so an entry added before the load is not
                // replaced by its stored value.
                times.putIfAbsent(recordKey, records.optString(recordKey));
            }
        } catch (JSONException e) {
            ExceptionMonitor.getInstance().report(false, e, "unFinished retain load exception");
        }
    }

    /**
     * Adds the current time for this model id to the uninstalled map if the id is absent, then
     * writes the whole map as JSON under uninstalled_push_retain_models_timestamp.
     */
    private void setNonSubjectiveUninstalledPushedIdInternalSafe(ClickModel clickModel) {
        String key = String.valueOf(clickModel.getId());
        if (!this.uninstalledRetainTimes.containsKey(key)) {
            AppLinkLogger.INSTANCE.log(TAG, "saveUnInstalledRetainTimeStamp", "---执行添加操作---");
            // A present key keeps its first start time, so repeated calls do not push the resume
            // deadline back.
            this.uninstalledRetainTimes.put(key, String.valueOf(System.currentTimeMillis()));
            String records = new JSONObject(this.uninstalledRetainTimes).toString();
            AppLinkLogger.INSTANCE.log(TAG, "saveUnInstalledRetainTimeStamp", "---进行添加未安装完成记录操作后的整体记录" + records);
            saveRetainModelsToSp(records, "uninstalled_push_retain_models_timestamp");
        }
    }

    /**
     * Removes this model's unfinished start time and rewrites the stored JSON. An absent key
     * changes nothing and writes nothing.
     */
    public void removeUnfinishedRetainTimestamp(ClickModel clickModel) {
        String key = String.valueOf(clickModel.getId());
        if (!this.unfinishedRetainTimes.isEmpty() && this.unfinishedRetainTimes.containsKey(key)) {
            AppLinkLogger.INSTANCE.log(TAG, "removeUnFinishedRetainTimeStamp", "---执行删除操作---");
            this.unfinishedRetainTimes.remove(key);
            String records = new JSONObject(this.unfinishedRetainTimes).toString();
            AppLinkLogger.INSTANCE.log(TAG, "removeUnFinishedRetainTimeStamp", "---进行删除未下载完成记录操作后的整体记录" + records);
            saveRetainModelsToSp(records, "unfinished_push_retain_models_timestamp");
        }
    }

    /**
     * Removes this model's uninstalled start time and rewrites the stored JSON. Called from the
     * per-record install task when the download is no longer waiting for installation.
     */
    public void removeUninstalledRetainTimestamp(ClickModel clickModel) {
        String key = String.valueOf(clickModel.getId());
        if (!this.uninstalledRetainTimes.isEmpty() && this.uninstalledRetainTimes.containsKey(key)) {
            AppLinkLogger.INSTANCE.log(TAG, "removeUnInstalledRetainTimeStamp", "---执行删除操作---");
            this.uninstalledRetainTimes.remove(key);
            String records = new JSONObject(this.uninstalledRetainTimes).toString();
            AppLinkLogger.INSTANCE.log(TAG, "removeUnInstalledRetainTimeStamp", "---进行删除未安装完成记录操作后的整体记录" + records);
            saveRetainModelsToSp(records, "uninstalled_push_retain_models_timestamp");
        }
    }

    /**
     * Joins the names of models whose ids are in the unfinished map, using commas. Ids that
     * resolve to no model are skipped, and the order follows the map's iteration.
     */
    private String buildUnfinishedModelNames() {
        StringBuilder builder = new StringBuilder();
        if (!unfinishedRetainTimes.isEmpty()) {
            for (String key : unfinishedRetainTimes.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    ClickModel clickModel = DownloadModelManager.getInstance().getModelById(Long.valueOf(key).longValue());
                    if (clickModel != null) {
                        builder.append(clickModel.getName());
                        builder.append(",");
                    }
                }
            }
            if (builder.length() > 0) {
                // Strips the trailing comma: "A,B," becomes "A,B".
                return builder.substring(0, builder.length() - 1);
            }
        }
        // Null when the map is empty or no id resolves; that null is what gets passed to
        // putSafely.
        return null;
    }

    private String buildUninstalledModelNames() {
        StringBuilder builder = new StringBuilder();
        if (!uninstalledRetainTimes.isEmpty()) {
            for (String key : uninstalledRetainTimes.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    ClickModel clickModel = DownloadModelManager.getInstance().getModelById(Long.valueOf(key).longValue());
                    if (clickModel != null) {
                        builder.append(clickModel.getName());
                        builder.append(",");
                    }
                }
            }
            if (builder.length() > 0) {
                return builder.substring(0, builder.length() - 1);
            }
        }
        return null;
    }

    /**
     * Writes the pushed download id and the current day as strings, off the calling thread; apply
     * also schedules the disk write asynchronously.
     */
    private void saveUnfinishedPushedId(final long downloadId) {
        ThreadHelper.getInstance().executeAsync(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = SpProvider.getSharedPreferences("sp_download_retain", 0).edit();
                editor.putString("unfinished_pushed_id", String.valueOf(downloadId));
                // The day is written with String.valueOf, the same form recovery builds today
                // with, so the equals test matches on the same day.
                editor.putString("unfinished_pushed_update_time", String.valueOf(ExtJsonUtils.getCurrentDay()));
                editor.apply();
            }
        });
    }

    /**
     * Same pattern as the subjective version, under the
     * unfinished_non_subjective_unfinished_pushed_* keys.
     */
    private void saveNonSubjectiveUnfinishedPushedId(final long downloadId) {
        ThreadHelper.getInstance().executeAsync(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = SpProvider.getSharedPreferences("sp_download_retain", 0).edit();
                editor.putString("unfinished_non_subjective_unfinished_pushed_id", String.valueOf(downloadId));
                editor.putString("unfinished_non_subjective_unfinished_pushed_update_time", String.valueOf(ExtJsonUtils.getCurrentDay()));
                editor.apply();
            }
        });
    }

    /**
     * Stores the subjective uninstalled push id and day under uninstalled_pushed_id and
     * uninstalled_pushed_update_time.
     */
    private void saveUninstalledPushedId(final long downloadId) {
        ThreadHelper.getInstance().executeAsync(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = SpProvider.getSharedPreferences("sp_download_retain", 0).edit();
                editor.putString("uninstalled_pushed_id", String.valueOf(downloadId));
                editor.putString("uninstalled_pushed_update_time", String.valueOf(ExtJsonUtils.getCurrentDay()));
                editor.apply();
            }
        });
    }

    /**
     * Stores the non-subjective uninstalled push, using keys prefixed
     * unfinished_non_subjective_uninstalled; recovery reads exactly these names.
     */
    private void saveNonSubjectiveUninstalledPushedId(final long downloadId) {
        ThreadHelper.getInstance().executeAsync(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = SpProvider.getSharedPreferences("sp_download_retain", 0).edit();
                editor.putString("unfinished_non_subjective_uninstalled_pushed_id", String.valueOf(downloadId));
                editor.putString("unfinished_non_subjective_uninstalled_pushed_update_time", String.valueOf(ExtJsonUtils.getCurrentDay()));
                editor.apply();
            }
        });
    }

    /**
     * Resumes one stored uninstalled check after a cold start. It needs the model to exist and its
     * per-record switch to be 1, and it re-posts with the part of the configured delay that is
     * left.
     */
    private void restartUninstalledPushRetain(long id, long startTime) {
        long elapsed = System.currentTimeMillis() - startTime;
        AppLinkLogger.INSTANCE.log(TAG, "tryRestartUnInstalledPushRetainRunnable", TextFormatter.concat("冷启后距离未安装完成开始检测的时间为:", elapsed));
        ClickModel clickModel = DownloadModelManager.getInstance().getModelById(id);
        if (clickModel != null && AppLinkSettings.forClickModel(clickModel).optInt("whether_uninstalled_retain_push_per_download_record", 0) == 1) {
            AppLinkLogger.INSTANCE.log(TAG, "tryRestartUnInstalledPushRetainRunnable", "检测的任务为:" + clickModel.getTaskDescription());
            long delay = AppLinkSettings.forClickModel(clickModel).optLong("uninstalled_push_delay_time", 300000L);
            DownloadInfo info = Downloader.getInstance(AppContextHolder.getContext()).getDownloadInfo(clickModel.getDownloadId());
            // Remaining = delay - elapsed is used when it is 0 or at least 60000 ms, or when info
            // is null (the call then ends at its missing-data check). Otherwise 60000 ms is used.
            // With delay 300000: elapsed 100000 gives 200000; elapsed 280000 leaves 20000, so
            // 60000; elapsed 400000 is past due, so 60000.
            if (elapsed - delay <= 0L && (delay <= elapsed || delay - elapsed >= 60000L) || info == null) {
                delayNotifyInstallDownloadPerRecord(clickModel.getModel(), info, delay - elapsed);
            } else {
                delayNotifyInstallDownloadPerRecord(clickModel.getModel(), info, 60000L);
            }
        }
    }

    /**
     * Pause counterpart of restartUninstalledPushRetain. The subjective flag comes from the stored
     * ClickModel's isSubjectivePause, and the same remaining-delay rule applies.
     */
    private void restartUnfinishedPushRetain(long id, long startTime) {
        long elapsed = System.currentTimeMillis() - startTime;
        AppLinkLogger.INSTANCE.log(TAG, "tryRestartUnFinishedPushRetainRunnable", TextFormatter.concat("冷启后距离开始未下载完成检测的时间为:", elapsed));
        ClickModel clickModel = DownloadModelManager.getInstance().getModelById(id);
        if (clickModel != null && AppLinkSettings.forClickModel(clickModel).optInt("whether_unfinished_retain_push_per_download_record", 0) == 1) {
            AppLinkLogger.INSTANCE.log(TAG, "tryRestartUnFinishedPushRetainRunnable", "检测的任务为:" + clickModel.getTaskDescription());
            long delay = AppLinkSettings.forClickModel(clickModel).optLong("unfinished_push_delay_time", 300000L);
            DownloadInfo info = Downloader.getInstance(AppContextHolder.getContext()).getDownloadInfo(clickModel.getDownloadId());
            // Same choice as the install restart; for example, delay 300000 and elapsed 300000
            // give a remaining delay of 0, so the check is posted with no wait.
            if (elapsed - delay <= 0L && (delay <= elapsed || delay - elapsed >= 60000L) || info == null) {
                delayNotifyResumeDownloadPerRecord(clickModel.getModel(), info, clickModel.isSubjectivePause(), delay - elapsed);
            } else {
                delayNotifyResumeDownloadPerRecord(clickModel.getModel(), info, clickModel.isSubjectivePause(), 60000L);
            }
        }
    }

    /**
     * Writes one string to the retain preferences off-thread; if the preferences cannot be
     * obtained, the value is silently dropped.
     */
    private void saveRetainModelsToSp(final String value, final String key) {
        ThreadHelper.getInstance().executeAsync(new Runnable() {
            @Override
            public void run() {
                SharedPreferences preferences = SpProvider.getSharedPreferences("sp_download_retain", 0);
                if (preferences == null) {
                    return;
                }
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(key, value);
                editor.apply();
            }
        });
    }

    /**
     * Restores today's daily-mode unfinished records from preferences, then runs the callback. If
     * recovery is already done, the callback runs immediately. The recovery task runs only when
     * either retain switch is 1 in the global settings; otherwise, before recovery, the callback
     * is never called.
     */
    public void recoverUnfinishedRetainRecord(final UnfinishedRetainCallback callback) {
        if (callback != null) {
            if (recovered) {
                callback.execute();
            }
            JSONObject settings = AppLinkSettings.getGlobalSettings();
            // Missing settings skip the recovery. Either
            // retain switch being on is enough to trigger the recovery of the unfinished records.
            if (settings != null && (settings.optInt("unfinished_retain_with_push") == 1 || settings.optInt("uninstalled_retain_with_push") == 1)) {
                ThreadHelper.getInstance().executeAsync(new Runnable() {
                    @Override
                    public void run() {
                        // Today as a decimal string, compared with the stored day strings below.
                        String today = String.valueOf(ExtJsonUtils.getCurrentDay());
                        if (TextUtils.isEmpty(today)) {
                            return;
                        }
                        AppLinkLogger.INSTANCE.log(TAG, "recoverUnFinishedRetainRecord", "正式开始恢复天维度频控策略的记录");
                        SharedPreferences preferences = SpProvider.getSharedPreferences("sp_download_retain", 0);
                        // Default "0" means no record, so the field stays null and today's first
                        // push is allowed.
                        String pushedTime = preferences.getString("unfinished_pushed_update_time", "0");
                        AppLinkLogger.INSTANCE.log(TAG, "recoverUnFinishedRetainRecord", "主观未下载完成任务时间记录:" + pushedTime);
                        if (today.equals(pushedTime)) {
                            // The id is parsed with Integer.parseInt; a 0 id is only logged, and
                            // the lookup is still tried.
                            int downloadId = Integer.parseInt(preferences.getString("unfinished_pushed_id", "0"));
                            if (downloadId == 0) {
                                AppLinkLogger.INSTANCE.log(TAG, "recoverUnFinishedRetainRecord", "主观暂停,恢复数据,downloadId为0");
                            }
                            // Null when the downloader has no such id; the field then stays null
                            // and does not block a push.
                            unfinishedModelPushedInToday = Downloader.getInstance(AppContextHolder.getContext()).getDownloadInfo(downloadId);
                            if (unfinishedModelPushedInToday == null) {
                                AppLinkLogger.INSTANCE.log(TAG, "recoverUnFinishedRetainRecord", a0_2.c("主观暂停,恢复数据,用downloadId:", downloadId, "获取downloadInfo为空"));
                            } else {
                                AppLinkLogger.INSTANCE.log(TAG, "recoverUnFinishedRetainRecord", "主观暂停，为unfinishedModelPushedInToday注入了DownloadInfo信息");
                            }
                        }
                        String nonSubjectivePushedTime = preferences.getString("unfinished_non_subjective_unfinished_pushed_update_time", "0");
                        AppLinkLogger.INSTANCE.log(TAG, "recoverUnFinishedRetainRecord", "非主观未下载完成任务时间记录" + nonSubjectivePushedTime);
                        if (today.equals(nonSubjectivePushedTime)) {
                            int downloadId = Integer.parseInt(preferences.getString("unfinished_non_subjective_unfinished_pushed_id", "0"));
                            if (downloadId == 0) {
                                AppLinkLogger.INSTANCE.log(TAG, "recoverUnFinishedRetainRecord", "非主观暂停,恢复数据,downloadId为0");
                            }
                            nonSubjectiveUnfinishedModelPushed = Downloader.getInstance(AppContextHolder.getContext()).getDownloadInfo(downloadId);
                            if (nonSubjectiveUnfinishedModelPushed == null) {
                                AppLinkLogger.INSTANCE.log(TAG, "recoverUnFinishedRetainRecord", a0_2.c("非主观暂停,恢复数据,用downloadId:", downloadId, "获取downloadInfo为空"));
                            } else {
                                AppLinkLogger.INSTANCE.log(TAG, "recoverUnFinishedRetainRecord", "非主观暂停，为nonSubjectiveUnfinishedModelPushedInToday注入了DownloadInfo信息");
                            }
                        }
                        // The pop-up record is restored on the same same-day rule, without
                        // logging.
                        if (today.equals(preferences.getString("unfinished_pop_up_update_time", "0"))) {
                            int downloadId = Integer.parseInt(preferences.getString("unfinished_pop_up_id", "0"));
                            unfinishedPopUpModel = Downloader.getInstance(AppContextHolder.getContext()).getDownloadInfo(downloadId);
                        }
                        // Set before the callback, so any later call to either recover method runs
                        // its callback at once.
                        recovered = true;
                        callback.execute();
                    }
                });
            }
        }
    }

    /**
     * Uninstalled counterpart of recoverUnfinishedRetainRecord. It refills the two uninstalled
     * pushed fields and the pop-up field from same-day records, then sets recovered and runs the
     * callback. It uses the same switch gate and the same immediate callback when already
     * recovered.
     */
    public void recoverUninstalledRetainRecord(final UninstalledRetainCallback callback) {
        if (recovered) {
            callback.execute();
        }
        JSONObject settings = AppLinkSettings.getGlobalSettings();
        // Missing settings skip the recovery; otherwise either retain switch triggers it.
        if (settings != null && (settings.optInt("unfinished_retain_with_push") == 1
                || settings.optInt("uninstalled_retain_with_push") == 1)) {
            ThreadHelper.getInstance().executeAsync(new Runnable() {
                @Override
                public void run() {
                    String today = String.valueOf(ExtJsonUtils.getCurrentDay());
                    if (TextUtils.isEmpty(today)) {
                        return;
                    }
                    AppLinkLogger.INSTANCE.log(TAG, "recoverUnInstalledRetainRecord", "正式开始恢复天维度频控策略的记录");
                    SharedPreferences preferences = SpProvider.getSharedPreferences("sp_download_retain", 0);
                    String pushedTime = preferences.getString("uninstalled_pushed_update_time", "0");
                    AppLinkLogger.INSTANCE.log(TAG, "recoverUnInstalledRetainRecord", "主观未安装完成时间记录为:" + pushedTime);
                    if (today.equals(pushedTime)) {
                        // Integer.parseInt of the stored id; a missing id is "0", which is looked
                        // up anyway.
                        int downloadId = Integer.parseInt(preferences.getString("uninstalled_pushed_id", "0"));
                        if (downloadId == 0) {
                            AppLinkLogger.INSTANCE.log(TAG, "recoverUnInstalledRetainRecord", "主观取消安装,恢复数据,downloadId为0");
                        }
                        unInstalledModelPushedInToday = Downloader.getInstance(AppContextHolder.getContext()).getDownloadInfo(downloadId);
                        if (unInstalledModelPushedInToday == null) {
                            AppLinkLogger.INSTANCE.log(TAG, "recoverUnInstalledRetainRecord", a0_2.c("主观取消安装,恢复数据,用downloadId:", downloadId, "获取downloadInfo为空"));
                        } else {
                            AppLinkLogger.INSTANCE.log(TAG, "recoverUnInstalledRetainRecord", "主观取消安装，为unInstalledModelPushedInToday注入了DownloadInfo信息");
                        }
                    }
                    String nonSubjectivePushedTime = preferences.getString("unfinished_non_subjective_uninstalled_pushed_update_time", "0");
                    AppLinkLogger.INSTANCE.log(TAG, "recoverUnInstalledRetainRecord", "非主观未安装完成时间记录为:" + nonSubjectivePushedTime);
                    if (today.equals(nonSubjectivePushedTime)) {
                        // Read from the unfinished_non_subjective_uninstalled_pushed_id key
                        // written by saveNonSubjectiveUninstalledPushedId.
                        int downloadId = Integer.parseInt(preferences.getString("unfinished_non_subjective_uninstalled_pushed_id", "0"));
                        if (downloadId == 0) {
                            AppLinkLogger.INSTANCE.log(TAG, "recoverUnInstalledRetainRecord", "非主观取消安装,恢复数据,downloadId为0");
                        }
                        nonSubjectiveUninstalledModelPushed = Downloader.getInstance(AppContextHolder.getContext()).getDownloadInfo(downloadId);
                        if (nonSubjectiveUninstalledModelPushed == null) {
                            AppLinkLogger.INSTANCE.log(TAG, "recoverUnInstalledRetainRecord", a0_2.c("非主观取消安装,恢复数据,用downloadId:", downloadId, "获取downloadInfo为空"));
                        }
                    }
                    if (today.equals(preferences.getString("uninstalled_pop_up_update_time", "0"))) {
                        int downloadId = Integer.parseInt(preferences.getString("uninstalled_pop_up_id", "0"));
                        uninstalledPopUpModel = Downloader.getInstance(AppContextHolder.getContext()).getDownloadInfo(downloadId);
                    }
                    // Shared with the unfinished recovery, so completing this also makes
                    // recoverUnfinishedRetainRecord run its callback at once.
                    recovered = true;
                    callback.execute();
                }
            });
        }
    }

    // Status -2: the download is paused
    private boolean hasPausedStatus(DownloadInfo info) {
        // A null info counts as not paused, so the delayed checks treat a lost download as nothing
        // to push.
        if (info == null) {
            return false;
        }
        return info.getStatus() == -2;
    }

    // Status -3: the download finished, but the app is not installed yet
    private boolean hasUninstalledStatus(DownloadInfo info, DownloadModel model) {
        // All three must hold: a non-null info and model, status -3, and ExtJsonUtils.isInstalled
        // reporting the app absent.
        return info != null && model != null && info.getStatus() == -3 && !ExtJsonUtils.isInstalled(model);
    }

    /**
     * Holds the single instance; the private constructor leaves this as the only creator.
     */
    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, which happens on the first getInstance
         * call.
         */
        private static DownloadRetainManager INSTANCE = new DownloadRetainManager();

        public static DownloadRetainManager getInstance() {
            return INSTANCE;
        }
    }
}
