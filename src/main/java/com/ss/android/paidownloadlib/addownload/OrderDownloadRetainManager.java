/*
 * Reminds users about finished downloads whose package is not yet installed, in two ways: a push
 * sent through the download controller, and an in-app message that is shown only after a server
 * check passes. Callers start both flows through pushOrderDownloadUnInstalledMsg and
 * showOrderDownloadUnInstalledMessage, which schedule delayed checks on ThreadHelper. The two
 * recover methods run after a cold start: they re-read the persisted records and then resume,
 * retry or drop each one. Both flows share one SharedPreferences file with two JSON records, each
 * mapping a download info id to a timestamp, and each record is mirrored in an in-memory map that
 * is loaded lazily before its first add or remove. Each outcome is sent as an event that carries a
 * numeric result code.
 */
package com.ss.android.paidownloadlib.addownload;

import format.TextFormatter;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ss.android.ad.api.model.ClickModel;
import com.ss.android.paidownload.api.network.ApiCallback;
import com.ss.android.paidownload.api.model.DownloadModel;
import com.ss.android.paidownload.api.config.VersionSettings;
import com.ss.android.paidownloadlib.ThreadHelper;
import com.ss.android.paidownloadlib.addownload.data.DownloadModelManager;
import com.ss.android.paidownloadlib.addownload.data.SpProvider;
import com.ss.android.paidownloadlib.event.DownloadEventManager;
import com.ss.android.paidownloadlib.monitor.ExceptionMonitor;
import com.ss.android.paidownloadlib.util.AppLinkLogger;
import com.ss.android.paidownloadlib.util.AppLinkSettings;
import com.ss.android.paidownloadlib.util.ExtJsonUtils;
import com.ss.android.socialbase.paidownloader.downloader.Downloader2;
import com.ss.android.socialbase.paidownloader.model.DownloadConfig;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约下载挽留
 */
public class OrderDownloadRetainManager {

    private static final String TAG = "ad";

    /**
     * Push records keyed by download info id as a decimal string, each valued with the
     * ExtJsonUtils.getTodayMills() value taken when the push was recorded. The whole map is
     * serialized into preferences on every add, and recoverUnInstalledPush deletes an entry once
     * its cold-start push fires.
     */
    private final ConcurrentHashMap<String, String> pushedModels = new ConcurrentHashMap<>();

    /**
     * Message records in the same id-to-timestamp form. An entry exists while an in-app message is
     * pending, so a cold start can resume it. It is removed when the message is shown, the package
     * is installed, the click model is missing, or the record is older than the valid-days window.
     */
    private final ConcurrentHashMap<String, String> messageModels = new ConcurrentHashMap<>();

    /**
     * Set once a load from preferences has run. loadModels returns false only when the preferences
     * object is null, so a missing file leaves the flag false and the next add or remove retries
     * the load. A second load cannot overwrite entries already in memory because loadModels uses
     * putIfAbsent.
     */
    private volatile boolean pushedModelsLoaded;

    private volatile boolean messageModelsLoaded;

    private final int initialValue = 0;

    private final int activeValue = 1;

    public static String getTag() {
        return TAG;
    }

    /**
     * 尝试恢复站内信
     */
    public void recoverUnInstalledMessage() {
        // The check runs 60 seconds after this call on the delayed handler, then moves the
        // preferences read and JSON parsing onto ThreadHelper.execute. Nothing happens unless the
        // app-wide settings hold an ad object whose order_download_message_retain_opt equals 1.
        AppLinkLogger.INSTANCE.logDebug(TAG, "recoverUnInstalledOrderDownloadMessageTimeStamp", "尝试在冷启的场景,展示预约下载挽留的站内信");

        ThreadHelper.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppLinkSettings.getConfig() != null) {
                    final JSONObject adJsonObject = AppContextHolder.getAdSettings().optJSONObject("ad");
                    if(adJsonObject != null) {
                        final int optSwitch = adJsonObject.optInt("order_download_message_retain_opt", 0);
                        if(optSwitch == 1) {
                            AppLinkLogger.INSTANCE.logDebug(TAG, "recoverUnInstalledOrderDownloadMessageTimeStamp",
                                    "开启开关,尝试展示站内信信息");
                            ThreadHelper.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    SharedPreferences sharedPreferences = SpProvider.getPreferences("sp_order_download_retain", 0);
                                    if(sharedPreferences != null) {
                                        try {
                                            // The record is a JSON object mapping id strings to
                                            // stored timestamps; an empty string means no message
                                            // is pending and the loop is skipped.
                                            String modelRecordString = sharedPreferences.getString("order_download_uninstalled_message_models_timestamp", "");
                                            AppLinkLogger.INSTANCE.logDebug(TAG, "recoverUnInstalledOrderDownloadMessageTimeStamp", "冷启恢复读sp得到的需要进行站内信检测的model信息为:" + modelRecordString);
                                            if(!TextUtils.isEmpty(modelRecordString)) {
                                                final JSONObject modelRecordJsonObject = new JSONObject(modelRecordString);
                                                final Iterator<String> keys = modelRecordJsonObject.keys();
                                                while (keys.hasNext()) {
                                                    String key = keys.next();
                                                    if (!TextUtils.isEmpty(key)) {
                                                        // A fresh event object is built for each entry, so
                                                        // fields written for one record never appear in
                                                        // another record's report.
                                                        final JSONObject modelJsonObject = new JSONObject();
                                                        final int infoId = Integer.parseInt(key);
                                                        ClickModel clickModel = DownloadModelManager.getInstance().getModel(infoId);
                                                        ExtJsonUtils.put(modelJsonObject, "download_info_id", infoId);
                                                        if (clickModel != null) {
                                                            AppLinkLogger.INSTANCE.logDebug(TAG, "recoverUnInstalledOrderDownloadMessageTimeStamp", "当前的下载任务的taskkey为:" + clickModel.getTaskKey());

                                                            // The default of 7200000 ms (two hours) matches the
                                                            // first-run path in
                                                            // showOrderDownloadUnInstalledMessage, so a restart
                                                            // keeps the same schedule.
                                                            final long delayTime = AppLinkSettings.getSettings(clickModel).getLong("order_download_message_retain_delay_time", 7200000L);
                                                            ExtJsonUtils.put(modelJsonObject, "order_download_message_retain_delay_check_timestamp", delayTime);
                                                            ExtJsonUtils.put(modelJsonObject, "order_download_message_retain_check_start_timestamp", clickModel.getRetainCheckStartTime());

                                                            // Still inside the original delay, so only the
                                                            // remaining time is scheduled. Example: the check
                                                            // started at 10:00 with the two-hour default and the
                                                            // app restarts at 10:30, giving restDelayTime of 90
                                                            // minutes; the check then fires at 12:00, as it
                                                            // would have without the restart.
                                                            if (System.currentTimeMillis() - clickModel.getRetainCheckStartTime() < delayTime) {
                                                                final long restDelayTime = clickModel.getRetainCheckStartTime() + delayTime - System.currentTimeMillis();
                                                                AppLinkLogger.INSTANCE.logDebug(TAG, "recoverUnInstalledOrderDownloadMessageTimeStamp", "冷启后的时间未到达延时检测的阈值,设置剩下的时间进行延时检测");
                                                                ExtJsonUtils.put(modelJsonObject, "order_download_message_retain_check_scene", 2);
                                                                ExtJsonUtils.put(modelJsonObject, "order_download_message_retain_delay_check_timestamp_for_reboot", restDelayTime);
                                                                scheduleRealShow(clickModel, infoId, restDelayTime, modelJsonObject);
                                                            } else {
                                                                AppLinkLogger.INSTANCE.logDebug(TAG, "recoverUnInstalledOrderDownloadMessageTimeStamp", "冷启的时间超过了原有的延时检测时间间隔,检查是否在指定天数内");
                                                                ExtJsonUtils.put(modelJsonObject, "order_download_message_retain_check_scene", 3);

                                                                // The stored value is the timestamp written by
                                                                // saveMessageModel. A missing value parses as -1,
                                                                // which makes the elapsed time far larger than the
                                                                // default seven-day window, so the entry is dropped
                                                                // with code 4.
                                                                final long restoredTimeStamp = Long.parseLong(modelRecordJsonObject.optString(key, "-1"));
                                                                final int intervalDays = adJsonObject.optInt("order_download_message_retain_max_valid_days", 7);
                                                                // The valid-days limit comes from the app-wide ad
                                                                // settings, not from per-model settings. The int day
                                                                // count is multiplied in long arithmetic, so large
                                                                // values do not overflow; the default of 7 gives
                                                                // 604800000 ms.
                                                                if (System.currentTimeMillis() - restoredTimeStamp < intervalDays * 86400L * 1000L) {
                                                                    AppLinkLogger.INSTANCE.logDebug(TAG, "recoverUnInstalledOrderDownloadMessageTimeStamp", "在指定的天数内,可以展示站内信,访问站内信接口");
                                                                    // Counts whole days since the stored timestamp,
                                                                    // truncated: 3.5 days elapsed gives 3. The value is
                                                                    // added to the event only when the message is
                                                                    // actually shown.
                                                                    final int showDelayDays = (int) ((System.currentTimeMillis() - restoredTimeStamp) / (24 * 60 * 60 * 1000L));

                                                                    final DownloadConfig downloadConfig = Downloader2.getInstance(AppContextHolder.getContext()).getDownloadConfig(infoId);
                                                                    // Unlike the scene-2 path, the server request goes
                                                                    // out immediately here, because the original delay
                                                                    // has already passed.
                                                                    if (isNotInstalled(downloadConfig, clickModel.getModel())) {
                                                                        requestRetainCheck(clickModel, new RetainCheckCallback() {
                                                                            @Override
                                                                            public void onResult(boolean check) {
                                                                                if (check) {
                                                                                    ExtJsonUtils.put(modelJsonObject, "order_download_message_retain_show_delay_days", showDelayDays);
                                                                                    AppLinkLogger.INSTANCE.logDebug(TAG, "recoverUnInstalledOrderDownloadMessageTimeStamp", "冷启恢复场景,成功展示了站内信,距离开始下载过去了多少天" + showDelayDays);
                                                                                    removeMessageModel(infoId);
                                                                                    clickModel.setShowTimestamp(System.currentTimeMillis());
                                                                                    SpProvider.getInstance().save(clickModel);
                                                                                    reportMessageResult(0, modelJsonObject, clickModel);
                                                                                } else {
                                                                                    AppLinkLogger.INSTANCE.logDebug(TAG, "recoverUnInstalledOrderDownloadMessageTimeStamp", "冷启恢复场景,访问站内信接口失败,暂时不删除记录,下次冷启再次检测");
                                                                                    // The record is kept, so the next cold start tries
                                                                                    // again, still bounded by the valid-days window.
                                                                                    reportMessageResult(2, modelJsonObject, clickModel);
                                                                                }
                                                                            }
                                                                        });
                                                                    } else {
                                                                        // Reached when the package is installed, and also
                                                                        // when the config or download model is missing,
                                                                        // since isNotInstalled returns false for either
                                                                        // null. In both cases the record is removed.
                                                                        AppLinkLogger.INSTANCE.logDebug(TAG, "realShowOrderDownloadUnInstalledMessage", "已完成安装, 无需展示站内信息");
                                                                        removeMessageModel(infoId);
                                                                        reportMessageResult(3, modelJsonObject, clickModel);
                                                                    }
                                                                } else {
                                                                    AppLinkLogger.INSTANCE.logDebug(TAG, "recoverUnInstalledOrderDownloadMessageTimeStamp", "超过指定天数,不能展示站内信");
                                                                    removeMessageModel(infoId);
                                                                    reportMessageResult(4, modelJsonObject, clickModel);
                                                                }
                                                            }
                                                        } else {
                                                            AppLinkLogger.INSTANCE.logDebug(TAG, "recoverUnInstalledOrderDownloadMessageTimeStamp", "NativeDownloadModel为空,不执行相应的逻辑");
                                                            // Without a click model there is no delay setting or
                                                            // start time to work from, so the record is
                                                            // discarded with code 1.
                                                            removeMessageModel(infoId);
                                                            reportMessageResult(1, modelJsonObject, clickModel);
                                                        }
                                                    } else {
                                                        AppLinkLogger.INSTANCE.logDebug(TAG, "recoverUnInstalledOrderDownloadMessageTimeStamp", "遍历得到了空的DownloadInfo的id, 不符合预期");
                                                    }
                                                }
                                            }
                                        } catch (JSONException exception) {
                                            // A malformed record ends the whole loop for this
                                            // start; entries handled earlier keep the outcome they
                                            // already received.
                                            ExceptionMonitor.getInstance().report(false, exception, "unInstalled order download message retain recover exception");
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }, 60000L);
    }


    /**
     * 冷启恢复
     */
    public void recoverUnInstalledPush() {
        // Runs 25 seconds after the call, with no settings switch, and visits every stored push
        // record. One event object is shared by all entries, so each report carries the fields
        // written by the latest tryShowPush call.
        AppLinkLogger.INSTANCE.logDebug(TAG, "recoverUnInstalledOrderDownloadPushTimeStamp", "尝试在冷启的场景，展示预约下载挽留push");
        final JSONObject pushOpenObject = new JSONObject();
        ThreadHelper.getInstance().executeDelayed(new Runnable() {
            @Override
            public void run() {
                final SharedPreferences sharedPreferences = SpProvider.getPreferences("sp_order_download_retain", 0);
                if (sharedPreferences == null) {
                    return;
                }
                try {
                    final String pushRecordString = sharedPreferences.getString("order_download_uninstalled_pushed_models_timestamp", "");
                    if (TextUtils.isEmpty(pushRecordString)) {
                        return;
                    }
                    final JSONObject pushRecordJsonObject = new JSONObject(pushRecordString);
                    final Iterator<String> keys = pushRecordJsonObject.keys();
                    // Tracks whether any entry was removed, so preferences are rewritten only when
                    // something changed.
                    boolean changed = false;
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (TextUtils.isEmpty(key)) {
                            continue;
                        }
                        final int infoId = Integer.parseInt(key);
                        // A missing value parses as -1. Its elapsed time is above the two-day
                        // upper bound, so no push fires and the entry stays.
                        final long pushTimestamp = Long.parseLong(pushRecordJsonObject.optString(key, "-1"));
                        // showTimes of 1 allows a second push only between 24 and 48 hours after
                        // the recorded one; records outside that window are left in place.
                        if (tryShowPush(infoId, pushTimestamp, 1, pushOpenObject)) {
                            // 已展示过冷启push的记录不再保留
                            keys.remove();
                            // The entry is removed both from the iterated JSON and from the
                            // in-memory map, so a later savePushedModel does not write it back.
                            // The event is reported without a click model.
                            pushedModels.remove(key);
                            changed = true;
                            reportPushResult(0, pushOpenObject, null);
                        }
                    }
                    if (changed) {
                        // The pruned JSON replaces the whole stored record; entries not yet shown
                        // survive for a later cold start.
                        saveToPreferences(pushRecordJsonObject.toString(), "order_download_uninstalled_pushed_models_timestamp");
                    }
                } catch (JSONException exception) {
                    ExceptionMonitor.getInstance().report(false, exception, "unInstalled order download push retain recover exception");
                }
            }
        }, 25000L);
    }

    /**
     * 预约下载任务下载完成但未安装时, 延时弹出挽留push
     */
    public void pushOrderDownloadUnInstalledMsg(final ClickModel clickModel, final DownloadConfig downloadConfig) {
        // Result codes sent: 1 when either argument is null, 2 when the model's push switch is 0,
        // 3 when a push was already shown today, 4 when no download controller exists at run time,
        // and 0 on success. If the package is installed by the time the delayed task runs, no
        // event is sent.
        AppLinkLogger.INSTANCE.logDebug(TAG, "pushOrderDownloadUnInstalledMsg", "进入预约下载的弹窗push场景");
        final JSONObject pushJsonObject = new JSONObject();
        if (clickModel != null && downloadConfig != null) {
            ExtJsonUtils.put(pushJsonObject, "download_info_id", downloadConfig.getId());
            if (AppLinkSettings.getSettings(clickModel).getInt("order_download_push_retain_opt", 0) == 0) {
                reportPushResult(2, pushJsonObject, clickModel);
                return;
            }
            // Falls back to 1000 ms when the model's settings give no delay.
            final long pushDelayTime = AppLinkSettings.getSettings(clickModel).getLong("order_download_push_retain_delay_time", 1000L);
            ExtJsonUtils.put(pushJsonObject, "order_download_push_show_delay_time", pushDelayTime);
            AppLinkLogger.INSTANCE.logDebug(TAG, "pushOrderDownloadUnInstalledMsg", "设置的弹push时间为: " + pushDelayTime);
            // Equality with ExtJsonUtils.getTodayMills() means a push was already recorded for
            // today, which limits each model to one push per day value.
            if (clickModel.getPushShowDayMills() == ExtJsonUtils.getTodayMills()) {
                AppLinkLogger.INSTANCE.logDebug(TAG, "pushOrderDownloadUnInstalledMsg", "当天已针对预约下载任务弹过push了，不能再弹了");
                reportPushResult(3, pushJsonObject, clickModel);
                return;
            }
            ThreadHelper.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AppContextHolder.getDownloadController() == null) {
                        reportPushResult(4, pushJsonObject, clickModel);
                        return;
                    }
                    // Installation is checked again after the delay, because the state may have
                    // changed while the task waited.
                    if (isNotInstalled(downloadConfig, clickModel.getModel())) {
                        AppLinkLogger.INSTANCE.logDebug(TAG, "pushOrderDownloadUnInstalledMsg", "当前预约下载任务处于下载未安装状态");
                        // Status 5 goes to the download controller; tryShowPush makes the same
                        // call for a cold-start push.
                        AppContextHolder.getDownloadController().updateStatus(clickModel.getModel(), 5);
                        ExtJsonUtils.put(pushJsonObject, "order_download_push_show_timestamp", System.currentTimeMillis());
                        ExtJsonUtils.put(pushJsonObject, "order_download_push_show_scene", 0);
                        // Recording the id lets recoverUnInstalledPush offer a second push after a
                        // cold start. This call must come before reportPushResult so the record
                        // string it adds appears in the success event.
                        savePushedModel(downloadConfig.getId(), pushJsonObject);
                        reportPushResult(0, pushJsonObject, clickModel);
                    }
                }
            }, pushDelayTime);
            // Returning here means the code-1 report below runs only when an argument is null.
            return;
        }
        reportPushResult(1, pushJsonObject, clickModel);
    }

    /**
     * 预约下载广告的站内信展示检测
     */
    public void showOrderDownloadUnInstalledMessage(ClickModel clickModel, int infoId) {
        // Two guards run in order, and each returns without an event: a check already in flight
        // for this model, then a message already shown, which a positive show timestamp marks.
        AppLinkLogger.INSTANCE.logDebug(TAG, "showOrderDownloadUnInstalledMessage", "进入预约下载广告展示站内信的场景");
        AppLinkLogger.INSTANCE.logDebug(TAG, "showOrderDownloadUnInstalledMessage", "当前下载任务的taskKey为" + clickModel.getTaskKey());
        if (clickModel.isMessageChecking()) {
            AppLinkLogger.INSTANCE.logDebug(TAG, "showOrderDownloadUnInstalledMessage", "正在进行预约下载站内信挽留的检测,不重复检测");
            return;
        }
        if (clickModel.getShowTimestamp() > 0L) {
            AppLinkLogger.INSTANCE.logDebug(TAG, "showOrderDownloadUnInstalledMessage", "有展示站内信的时间戳,代表已展示站内信,不再检测");
            return;
        }
        final JSONObject modelJsonObject = new JSONObject();
        // Uses the same two-hour default as the cold-start path, so resumed checks line up with
        // this one.
        final long delayTime = AppLinkSettings.getSettings(clickModel).getLong("order_download_message_retain_delay_time", 7200000L);
        ExtJsonUtils.put(modelJsonObject, "download_info_id", infoId);
        ExtJsonUtils.put(modelJsonObject, "order_download_message_retain_delay_check_timestamp", delayTime);
        ExtJsonUtils.put(modelJsonObject, "order_download_message_retain_check_start_timestamp", clickModel.getRetainCheckStartTime());
        DownloadEventManager.getInstance().sendEvent("bdal_try_show_order_download_message", modelJsonObject, clickModel);
        // The flag is set before scheduling, so a second call during the delay stops at the first
        // guard.
        clickModel.setMessageChecking(true);
        // Persisting the id lets recoverUnInstalledMessage resume or expire the check if the
        // process ends before the delay runs out.
        saveMessageModel(infoId);
        // Scene 1 marks this first-run path; the cold-start paths use 2 when part of the delay
        // remains and 3 when it has passed.
        ExtJsonUtils.put(modelJsonObject, "order_download_message_retain_check_scene", 1);
        scheduleRealShow(clickModel, infoId, delayTime, modelJsonObject);
    }

    /**
     * 落库到sp
     */
    private void saveToPreferences(final String value, final String key) {
        // Writes on a ThreadHelper worker using apply(), so this method returns before the value
        // is stored. Each write replaces the whole record under the given key.
        ThreadHelper.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final SharedPreferences sharedPreferences = SpProvider.getPreferences("sp_order_download_retain", 0);
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(key, value);
                    editor.apply();
                }
            }
        });
    }

    /**
     * 尝试进行预约下载的冷启push展示, 校验时间间隔与安装状态
     */
    private boolean tryShowPush(final int downloadInfoTaskId, long restartTimestamp, int showTimes, JSONObject pushRestartJsonObject) {
        // Decides whether a cold-start push is due for one record and, if so, triggers it. The
        // window is exclusive at both ends: with showTimes 1 the elapsed time must be over
        // 86400000 ms and under 172800000 ms. Example: 30 hours elapsed is 108000000 ms, which is
        // inside, so the push fires; 20 hours is 72000000 ms, which is outside, so false is
        // returned and the caller keeps the record.
        AppLinkLogger.INSTANCE.logDebug(TAG, "tryShowUnInstalledOrderDownloadPush", "当前检测的infoId为:" + downloadInfoTaskId);

        final long diff = System.currentTimeMillis() - restartTimestamp;
        AppLinkLogger.INSTANCE.logDebug(TAG, "tryShowUnInstalledOrderDownloadPush", TextFormatter.concat("时间间隔为:", diff));
        final long timestampForShowPush = showTimes * 86400L * 1000L;
        final long diffShowMaxValue = (showTimes + 1) * 86400L * 1000L;
        // The elapsed time and both bounds go into the caller's event object even when the check
        // fails.
        ExtJsonUtils.put(pushRestartJsonObject, "order_download_push_restart_diff_time", diff);
        ExtJsonUtils.put(pushRestartJsonObject, "order_download_push_restart_diff_max_check_value", diffShowMaxValue);
        ExtJsonUtils.put(pushRestartJsonObject, "order_download_push_restart_diff_min_check_value", timestampForShowPush);
        ExtJsonUtils.put(pushRestartJsonObject, "order_download_push_show_scene", 1);

        if (diff > timestampForShowPush && diff < diffShowMaxValue) {
            final DownloadConfig downloadConfig = Downloader2.getInstance(AppContextHolder.getContext()).getDownloadConfig(downloadInfoTaskId);
            // Returns false when the config, its click model or its download model is missing, or
            // when the package is installed.
            if (downloadConfig != null) {
                final ClickModel clickModel = DownloadModelManager.getInstance().getModel(downloadConfig);
                // 是否已经给安装了
                if (clickModel != null && isNotInstalled(downloadConfig, clickModel.getModel())) {
                    AppLinkLogger.INSTANCE.logDebug(TAG, "tryShowUnInstalledOrderDownloadPush", "校验成功，准备弹冷启的push且当前包名为:" + clickModel.getPackageName());
                    // The same controller status update as the live push path.
                    AppContextHolder.getDownloadController().updateStatus(clickModel.getModel(), 5);
                    AppLinkLogger.INSTANCE.logDebug(TAG, "tryShowUnInstalledOrderDownloadPush", "准备进行删除的infoId为:" + downloadInfoTaskId);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 延时检测后展示站内信
     */
    private void scheduleRealShow(ClickModel model, final int infoId, final long delayTimeStamp, final JSONObject modelJsonObject) {
        // The download config is looked up now, at scheduling time. The click model's installation
        // state is read only when the delayed task runs.
        AppLinkLogger.INSTANCE.logDebug(TAG, "realShowOrderDownloadUnInstalledMessage", TextFormatter.concat("当前检测站内信的延时时间为:", delayTimeStamp));
        final DownloadConfig downloadConfig = Downloader2.getInstance(AppContextHolder.getContext()).getDownloadConfig(infoId);
        ThreadHelper.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If not installed, the server is asked. On success the record is removed and the
                // show timestamp is set and persisted, which makes later
                // showOrderDownloadUnInstalledMessage calls return early. On failure the record
                // stays for the next cold start. When the package is installed, or the config or
                // model is missing, the record is dropped with code 3.
                if (isNotInstalled(downloadConfig, model.getModel())) {
                    requestRetainCheck(model, new RetainCheckCallback() {
                        @Override
                        public void onResult(boolean check) {
                            if (check) {
                                removeMessageModel(infoId);
                                model.setShowTimestamp(System.currentTimeMillis());
                                SpProvider.getInstance().save(model);
                                reportMessageResult(0, modelJsonObject, model);
                            } else {
                                reportMessageResult(2, modelJsonObject, model);
                            }
                        }
                    });
                } else {
                    AppLinkLogger.INSTANCE.logDebug(TAG, "realShowOrderDownloadUnInstalledMessage", "已完成安装, 无需展示站内信息");
                    removeMessageModel(infoId);
                    reportMessageResult(3, modelJsonObject, model);
                }
            }
        }, delayTimeStamp);
    }

    /**
     * 往本地保存推送的model
     */
    private void savePushedModel(int infoId, JSONObject pushObject) {
        // Stored records are loaded once before the first add, so the rewrite below includes
        // entries from earlier sessions instead of overwriting them.
        if (!pushedModelsLoaded) {
            pushedModelsLoaded = loadModels(pushedModels, "order_download_uninstalled_pushed_models_timestamp");
        }
        // An id already recorded keeps its first timestamp, and preferences are not rewritten.
        if (!pushedModels.containsKey(String.valueOf(infoId))) {
            AppLinkLogger.INSTANCE.logDebug(TAG, "saveUnInstalledOrderDownloadPushedModel", "执行添加记录的操作");
            pushedModels.put(String.valueOf(infoId), String.valueOf(ExtJsonUtils.getTodayMills()));
            final String modelString = new JSONObject(pushedModels).toString();
            // The serialized record is also added to the push event object.
            ExtJsonUtils.put(pushObject, "order_download_push_record_string", modelString);
            saveToPreferences(modelString, "order_download_uninstalled_pushed_models_timestamp");
        }
    }

    /**
     * 往本地保存站内信的model
     */
    private void saveMessageModel(int infoId) {
        // The same lazy load as savePushedModel, so older message records are kept in the
        // rewritten string.
        if (!messageModelsLoaded) {
            messageModelsLoaded = loadModels(messageModels, "order_download_uninstalled_message_models_timestamp");
        }
        // Only the first save for an id stores a timestamp; the cold-start valid-days check
        // measures from that value.
        if (!messageModels.containsKey(String.valueOf(infoId))) {
            AppLinkLogger.INSTANCE.logDebug(TAG, "saveUnInstalledOrderDownloadMessageModel", "正式执行添加操作");
            messageModels.put(String.valueOf(infoId), String.valueOf(ExtJsonUtils.getTodayMills()));
            final String modelString = new JSONObject(messageModels).toString();
            AppLinkLogger.INSTANCE.logDebug(TAG, "saveUnInstalledOrderDownloadMessageModel", "添加后的整体记录信息为:" + modelString);
            saveToPreferences(modelString, "order_download_uninstalled_message_models_timestamp");
        }
    }

    /**
     * 从站内信的model中删除相应的记录
     */
    private void removeMessageModel(int infoId) {
        // Stored entries are loaded into the in-memory map before removal. Each change rewrites
        // the full record to preferences.
        if (!messageModelsLoaded) {
            messageModelsLoaded = loadModels(messageModels, "order_download_uninstalled_message_models_timestamp");
        }
        // An id that is not present leaves preferences untouched.
        if (!messageModels.isEmpty() && messageModels.containsKey(String.valueOf(infoId))) {
            AppLinkLogger.INSTANCE.logDebug(TAG, "removeUnInstalledOrderDownloadMessageModel", "执行删除操作");
            messageModels.remove(String.valueOf(infoId));
            final String modelString = new JSONObject(messageModels).toString();
            AppLinkLogger.INSTANCE.logDebug(TAG, "removeUnInstalledOrderDownloadMessageModel", "完成删除操作后的整体记录为:" + modelString);
            saveToPreferences(modelString, "order_download_uninstalled_message_models_timestamp");
        }
    }


    /**
     * 从sp读取已保存的记录到内存
     */
    private boolean loadModels(final ConcurrentHashMap<String, String> models, final String key) {
        // Copies each stored entry into the map with putIfAbsent, so entries already in memory win
        // over stored ones.
        final SharedPreferences sharedPreferences = SpProvider.getPreferences("sp_order_download_retain", 0);
        if (sharedPreferences == null) {
            // Only a missing preferences object returns false, which leaves the caller's loaded
            // flag unset so the load is retried.
            return false;
        }
        try {
            final String recordString = sharedPreferences.getString(key, "");
            if (!TextUtils.isEmpty(recordString)) {
                final JSONObject recordJsonObject = new JSONObject(recordString);
                final Iterator<String> keys = recordJsonObject.keys();
                while (keys.hasNext()) {
                    final String recordKey = keys.next();
                    models.putIfAbsent(recordKey, recordJsonObject.optString(recordKey));
                }
            }
        } catch (JSONException exception) {
            // A parse error is reported, but the method still returns true, so the caller does not
            // read the record again.
            ExceptionMonitor.getInstance().report(false, exception, "order download retain record load exception");
        }
        return true;
    }

    /**
     * 安装状态的判断
     */
    private boolean isNotInstalled(final DownloadConfig config, final DownloadModel info) {
        // Returns false when either argument is null, so callers handle missing data the same way
        // as an installed package.
        return config != null && info != null && !(ExtJsonUtils.isInstalled(info));
    }

    /**
     * 正式的接口请求
     */
    private void requestRetainCheck(final ClickModel clickModel, final RetainCheckCallback callback) {
        // Sends check_id from the version config and the model's order id as JSON, and the result
        // reaches the callback through postData. If the network factory or the version config is
        // missing, an exception is reported and the callback is not called, so the caller sends no
        // result event and any message record remains.
        final VersionSettings versionSettings = DownloadServiceLocator.get(VersionSettings.class);
        if (AppContextHolder.getDownloadNetworkFactory() == null) {
            ExceptionMonitor.getInstance().report("getDownloadNetworkFactory == NULL");
            return;
        }

        if (versionSettings != null && versionSettings.getConfig() != null) {
            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("check_id", versionSettings.getConfig().getCheckId());
                jsonObject.put("order_id", clickModel.getOrderId());
            } catch (JSONException e) {
                // The error is reported, but the request is still sent with whatever fields were
                // already set.
                ExceptionMonitor.getInstance().report("json数据处理错误");
                e.printStackTrace();
            }
            final String content = jsonObject.toString();

            // The network call is posted to ThreadHelper instead of running on the caller's
            // thread.
            ThreadHelper.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    postData("https://service.example/booking/notify", content.getBytes(), callback);
                }
            });

        } else {
            ExceptionMonitor.getInstance().report("getUserInfoListener == NULL");
        }
    }

    /**
     * 向站内信接口发送数据, 返回的code为0时视为成功
     */
    private void postData(final String url, final byte[] content, final RetainCheckCallback callback) {
        // Each failure path gives false: a network failure, an empty body, or JSON that cannot be
        // parsed.
        AppContextHolder.getDownloadNetworkFactory().post(url, content, "application/json; charset=utf-8", 0, new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                AppLinkLogger.INSTANCE.logDebug(TAG, "postOrderDownloadMessageRetainData", "访问站内信接口返回的数据为:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        // A missing code field defaults to 0 and counts as success; any non-zero
                        // code counts as failure.
                        final int errorCode = new JSONObject(result).optInt("code", 0);
                        callback.onResult(errorCode == 0);
                    } catch (JSONException e) {
                        ExceptionMonitor.getInstance().report("站内信服务接口返回的数据结构异常,无法解析");
                        callback.onResult(false);
                    }
                } else {
                    callback.onResult(false);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                AppLinkLogger.INSTANCE.logDebug(TAG, "postOrderDownloadMessageRetainData", "访问失败,失败信息为:" + e.getMessage());
                callback.onResult(false);
            }
        });
    }

    /**
     * 上报push弹窗的结果
     */
    private void reportPushResult(final int code, final JSONObject pushResultJsonObject, final ClickModel clickModel) {
        // Writes the code and the getTodayMills value into the caller's object before sending, so
        // that object still holds them afterwards. Push codes: 0 shown, 1 null argument, 2 switch
        // off, 3 already shown today, 4 no download controller.
        try {
            pushResultJsonObject.putOpt("order_download_push_result_code", code);
            pushResultJsonObject.putOpt("today_mills", ExtJsonUtils.getTodayMills());
            DownloadEventManager.getInstance().sendEvent("bdal_order_download_push_retain_result", pushResultJsonObject, clickModel);
        } catch (JSONException jsonException) {
            ExceptionMonitor.getInstance().report(false, jsonException, "order download push retain jsonobject exception");
        }
    }

    /**
     * 上报站内信的结果
     */
    private void reportMessageResult(final int code, final JSONObject messageResultObject, final ClickModel clickModel) {
        // Message codes: 0 shown, 1 click model missing, 2 server check failed, 3 installed or
        // data missing, 4 past the valid-days window.
        try {
            messageResultObject.putOpt("order_download_message_retain_result_code", code);
            messageResultObject.putOpt("today_mills", ExtJsonUtils.getTodayMills());
            DownloadEventManager.getInstance().sendEvent("bdal_order_download_message_retain_result", messageResultObject, clickModel);
        } catch (JSONException jsonException) {
            ExceptionMonitor.getInstance().report(false, jsonException, "order download message retain jsonobject exception");
        }
    }

    /**
     * Private, so the instance held by InstanceHolder is the only one.
     */
    private OrderDownloadRetainManager() {
    }

    public static OrderDownloadRetainManager getInstance() {
        return OrderDownloadRetainManager.InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        /**
         * Created when the JVM initializes InstanceHolder, which happens once and under the
         * class-initialization lock.
         */
        private static OrderDownloadRetainManager instance = new OrderDownloadRetainManager();

        public static OrderDownloadRetainManager getInstance() {
            return instance;
        }
    }
}
