/*
 * Assembles download-funnel analytics events and sends them to the host's EventLogger. Each public
 * report method builds a label object of categorical fields and an extValue object of metrics.
 * Their values come from a caller-supplied extras JSON, from a DownloadConfig through the private
 * builders, or from both. Every method then goes through reportEvent, which merges in base fields
 * read from the ClickModel and passes the result to sendEvent. The single instance keeps no
 * fields, so calls share no state and need no set order.
 */
package com.ss.android.paidownloadlib.event;

import android.os.Build;
import android.text.TextUtils;

import com.ss.android.ad.api.model.ClickModel;
import com.ss.android.paidownload.api.config.AdSettings;
import com.ss.android.paidownload.api.config.EventLogger;
import com.ss.android.paidownloadlib.AdDownloadContext;
import com.ss.android.paidownloadlib.addownload.AppContextHolder;
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator;
import com.ss.android.paidownloadlib.addownload.compliance.ComplianceCache;
import com.ss.android.paidownloadlib.addownload.data.DownloadModelManager;
import com.ss.android.paidownloadlib.util.ExtJsonUtils;
import com.ss.android.socialbase.paiappdownloader.utils.AppDownloaderUtils;
import com.ss.android.socialbase.paiappdownloader.utils.HarmonyUtils;
import com.ss.android.socialbase.paidownloader.log.Logger;
import com.ss.android.socialbase.paidownloader.model.DownloadConfig;
import com.ss.android.socialbase.paidownloader.network.NetworkQualityMonitor;
import com.ss.android.socialbase.paidownloader.util.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadEventReporter {

    /**
     * Holder idiom: the JVM creates the instance only when InstanceHolder is first initialized,
     * which happens on the first getInstance call, so no locking code is needed here.
     */
    private static class InstanceHolder {
        private static DownloadEventReporter instance = new DownloadEventReporter();

        public static DownloadEventReporter getInstance() {
            return instance;
        }
    }

    /**
     * Public entry point for the shared instance; it always returns the same object that
     * InstanceHolder created.
     */
    public static DownloadEventReporter getInstance() {
        return DownloadEventReporter.InstanceHolder.getInstance();
    }

    /**
     * Private so that InstanceHolder's field is the only instance.
     */
    private DownloadEventReporter() {
    }

    // 点击
    public void reportClick(JSONObject extras, ClickModel clickModel) {
        // data
        JSONObject label = new JSONObject();

        // getInt throws JSONException when a key is missing or not numeric, which skips the
        // remaining puts in this block. The event is still sent, with only the fields written
        // before the failing key. A null extras throws NullPointerException, which is not caught
        // here.
        try {
            // data 判断
            label.putOpt("permission_notification", extras.getInt("permission_notification"));
            label.putOpt("download_click_type", extras.getInt("download_click_type"));
            label.putOpt("network_available", extras.getInt("network_available"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        reportEvent("click", label, null, clickModel);
    }

    // 继续
    public void reportClickContinue(ClickModel clickModel, DownloadConfig config) {
        // data
        JSONObject label = buildDownloadStatusJson(config);

        // extra
        JSONObject extValue = buildDownloadFileJson(config);

        // Scene 0 sends the plain event name and scene 1 sends the "_detail" variant; any other
        // scene value sends nothing. clickModel must be non-null because getDownloadScene is
        // called before any try block.
        if (clickModel.getDownloadScene() == 0) {
            reportEvent("click_continue", label, extValue, clickModel);
        } else if (clickModel.getDownloadScene() == 1) {
            reportEvent("click_continue_detail", label, extValue, clickModel);
        }
    }

    //通知栏继续
    public void reportDownloadNotificationContinue(ClickModel clickModel) {
        // Passes no label or extValue of its own; reportEvent still adds the ClickModel base
        // fields.
        reportEvent("download_notification_continue", null, null, clickModel);
    }

    //点击暂停
    public void reportClickPause(JSONObject extras, ClickModel clickModel, DownloadConfig config) {
        // data
        JSONObject label = buildDownloadStatusJson(config);

        // extra
        JSONObject extValue = buildDownloadFileJson(config);

        // label already holds the status fields from buildDownloadStatusJson and extValue the file
        // fields from config. A missing extras key stops filling at that key, but the event is
        // still reported.
        try {
            // data 判断
            label.putOpt("fail_status", extras.getInt("fail_status"));
            label.putOpt("can_show_notification", extras.getInt("can_show_notification"));

            // extra
            extValue.putOpt("time_after_click", extras.getLong("time_after_click"));
            extValue.putOpt("download_length", extras.getLong("download_length"));
            extValue.putOpt("download_apk_size", extras.getLong("download_apk_size"));
            extValue.putOpt("click_pause_times", extras.getInt("click_pause_times"));
            extValue.putOpt("download_percent", extras.getDouble("download_percent"));
            extValue.putOpt("time_from_start_download", extras.getLong("time_from_start_download"));
            extValue.putOpt("time_from_download_resume", extras.getLong("time_from_download_resume"));
            extValue.putOpt("download_failed_times", extras.getInt("download_failed_times"));
            //first_speed_time::number：开始下载到拿到此时网速的届耗时
            extValue.putOpt("first_speed_time", extras.getLong("first_speed_time"));
            //开始下载到连接成功的总耗时
            extValue.putOpt("all_connect_time", extras.getLong("all_connect_time"));
            //开始下载到首次连接成功的的耗时
            extValue.putOpt("download_prepare_time", extras.getLong("download_prepare_time"));
            //下载总耗时
            extValue.putOpt("download_time", extras.getLong("download_time"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (clickModel.getDownloadScene() == 0) {
            reportEvent("click_pause", label, extValue, clickModel);
        } else if (clickModel.getDownloadScene() == 1) {
            reportEvent("click_pause_detail", label, extValue, clickModel);
        }
    }

    //点击取消
    public void reportDownloadCancel(JSONObject extras, ClickModel clickModel, DownloadConfig config) {
        // data
        JSONObject label = buildNetworkJson(config);

        // extra
        JSONObject extValue = buildDownloadJson(config);

        // label comes from buildNetworkJson and extValue from buildDownloadJson, and both are
        // empty when config is null. The extras fields below are added either way.
        try {
            // data 判断
            label.putOpt("fail_status", extras.getInt("fail_status"));
            label.putOpt("is_update_download", extras.getInt("is_update_download"));
            label.putOpt("can_show_notification", extras.getInt("can_show_notification"));
            label.putOpt("has_send_download_failed_finally", extras.getInt("has_send_download_failed_finally"));

            // extra
            extValue.putOpt("download_failed_times", extras.getInt("download_failed_times"));
            extValue.putOpt("download_percent", extras.getDouble("download_percent"));
            extValue.putOpt("time_from_start_download", extras.getLong("time_from_start_download"));
            extValue.putOpt("time_from_download_resume", extras.getLong("time_from_download_resume"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        reportEvent("download_cancel", label, extValue, clickModel);
    }

    //下载失败
    public void reportDownloadFailed(JSONObject extras, ClickModel clickModel, DownloadConfig config) {
        // data
        JSONObject label = buildNetworkJson(config);

        // extra
        JSONObject extValue = buildDownloadJson(config);

        // A missing or wrongly typed key ends this block early; any fields already written,
        // including those from config, are still sent.
        try {
            // data 判断
            label.putOpt("permission_notification", extras.getInt("permission_notification"));
            // putOpt replaces the network_is_wifi value that buildNetworkJson set as 1/0 from
            // config with the caller's value.
            label.putOpt("network_is_wifi", extras.getInt("network_is_wifi"));
            label.putOpt("fail_status", extras.getInt("fail_status"));
            label.putOpt("has_send_download_failed_finally", extras.getInt("has_send_download_failed_finally"));
            label.putOpt("is_patch_apply_handled", extras.getInt("is_patch_apply_handled"));
            label.putOpt("origin_mime_type", extras.getString("origin_mime_type"));
            label.putOpt("is_update_download", extras.getInt("is_update_download"));

            // extra
            extValue.putOpt("app_name", extras.getString("app_name"));
            // These file fields come from extras because buildDownloadJson, used for extValue
            // here, does not write them.
            extValue.putOpt("save_path", extras.getString("save_path"));
            extValue.putOpt("file_name", extras.getString("file_name"));
            extValue.putOpt("click_download_time", extras.getLong("click_download_time"));
            extValue.putOpt("click_download_size", extras.getLong("click_download_size"));

            extValue.putOpt("fail_msg", extras.getString("fail_msg"));
            extValue.putOpt("download_failed_times", extras.getInt("download_failed_times"));
            extValue.putOpt("download_percent", extras.getDouble("download_percent"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        reportEvent("download_failed", label, extValue, clickModel);
    }

    //最终下载失败
    public void reportDownloadFailedFinally(JSONObject extras, ClickModel clickModel, DownloadConfig config) {
        // data
        JSONObject label = buildNetworkJson(config);

        // extra
        JSONObject extValue = buildDownloadJson(config);

        // download_status comes from extras here, since buildNetworkJson does not write that key.
        try {
            // data 判断
            label.putOpt("download_status", extras.getInt("download_status"));
            label.putOpt("fail_status", extras.getInt("fail_status"));
            label.putOpt("is_update_download", extras.getInt("is_update_download"));

            // extra
            extValue.putOpt("fail_msg", extras.getString("fail_msg"));
            extValue.putOpt("download_failed_times", extras.getInt("download_failed_times"));
            extValue.putOpt("download_percent", extras.getDouble("download_percent"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        reportEvent("download_failed_finally", label, extValue, clickModel);
    }

    //点击开始
    public void reportClickStart(JSONObject extras, ClickModel clickModel, DownloadConfig config) {
        // data
        JSONObject label = buildDownloadStatusJson(config);

        // extra
        JSONObject extValue = buildDownloadFileJson(config);

        // The extras keys are read in order, so the first missing or non-numeric one leaves it and
        // all later fields out of the label.
        try {
            label.putOpt("is_update_download", extras.getInt("is_update_download"));
            label.putOpt("is_patch_apply_handled", extras.getInt("is_patch_apply_handled"));
            label.putOpt("origin_mime_type", extras.getInt("origin_mime_type"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same scene split as the other click events: 0 sends the plain name, 1 sends "_detail",
        // and any other value reports nothing.
        if (clickModel.getDownloadScene() == 0) {
            reportEvent("click_start", label, extValue, clickModel);
        } else if (clickModel.getDownloadScene() == 1) {
            reportEvent("click_start_detail", label, extValue, clickModel);
        }
    }

    //下载状态相关json
    private JSONObject buildDownloadStatusJson(DownloadConfig config) {

        // Config fields are added only when config is non-null. The permission and network fields
        // read live device state and are added either way.
        JSONObject label = new JSONObject();

        try {
            if (config != null) {
                label.putOpt("network_quality", config.getNetworkQuality());
                label.putOpt("download_status", config.getStatus());
            }
            // Flags in this object are encoded as 1 for true and 2 for false, not 1/0.
            label.putOpt("permission_notification", com.ss.android.paidownloadlib.notification.NotificationPermissionChecker.isNotificationEnabled() ? 1 : 2);
            // Despite its key name, download_click_type carries current network availability (1
            // available, 2 not).
            label.putOpt("download_click_type", NetworkUtils.isNetworkAvailable(AppContextHolder.getContext()) ? 1 : 2);
            label.putOpt("network_is_wifi", NetworkUtils.isWifi(AppContextHolder.getContext()) ? 1 : 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return label;
    }

    //下载文件相关json1
    private JSONObject buildDownloadFileJson(DownloadConfig config) {

        // Returns an empty object when config is null. putOpt skips null values, so a null app
        // name or path simply omits that key.
        JSONObject extValue = new JSONObject();
        if (config != null) {
            try {
                extValue.putOpt("total_bytes", config.getTotalBytes());
                extValue.putOpt("cur_bytes", config.getCurBytes());
                extValue.putOpt("app_name", config.getAppName());
                extValue.putOpt("save_path", config.getSavePath());
                extValue.putOpt("file_name", config.getName());

                // Looks up the ClickModel registered for this download id, which may differ from
                // the caller's model. The click fields are added only when a model is found.
                ClickModel clickModel = DownloadModelManager.getInstance().getModelByDownloadId(config.getId());
                if (clickModel != null) {
                    extValue.putOpt("click_download_time", clickModel.getClickDownloadTime());
                    extValue.putOpt("click_download_size", clickModel.getClickDownloadSize());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return extValue;
    }

    //下载文件相关json2
    private JSONObject buildDownloadJson(DownloadConfig config) {

        JSONObject extValue = new JSONObject();

        // A null config yields an empty extValue, so the event still goes out with only the base
        // metric fields.
        if (config == null) {
            return extValue;
        }

        try {
            // put with a null value removes the key instead of storing null, so a config with no
            // name omits "name".
            extValue.put("download_id", config.getId());
            extValue.put("name", config.getName());
            extValue.put("cur_bytes", config.getCurBytes());
            extValue.put("total_bytes", config.getTotalBytes());
            extValue.put("retry_count", config.getRetryCount());
            extValue.put("cur_retry_time", config.getCurRetryTime());
            extValue.put("total_retry_count", config.getTotalRetryCount());
            extValue.put("cur_retry_time_in_total", config.getCurRetryTimeInTotal());

            // Restart count is looked up from ClearSpaceManager by the config's download key, not
            // by download id.
            extValue.put("clear_space_restart_times", com.ss.android.paidownloadlib.addownload.space.ClearSpaceManager.getInstance().getRestartTimes(config.getDownloadKey()));
            //real_download_time::number：真实下载耗时（带宽耗时）
            extValue.put("real_download_time", config.getRealDownloadTime());
            //first_speed_time::number：开始下载到拿到此时网速的届耗时
            extValue.put("first_speed_time", config.getFirstSpeedTime());
            //开始下载到连接成功的总耗时
            extValue.put("all_connect_time", config.getAllConnectTime());
            //开始下载到首次连接成功的的耗时
            extValue.put("download_prepare_time", config.getDownloadPrepareTime());
            //下载总耗时：真实下载耗时（带宽耗时）+ 网络连接/预处理的耗时
            extValue.put("download_time", config.getRealDownloadTime() + config.getAllConnectTime() + config.getDownloadPrepareTime());
            //失败恢复次数
            extValue.put("failed_resume_count", config.getFailedResumeCount());
            //期望文件长度
            extValue.put("expect_file_length", config.getExpectFileLength());
            //重试调度的次数
            extValue.put("retry_schedule_count", config.getRetryScheduleCount());

            // Bytes to MB and real download time to seconds. For example, 52428800 bytes is 50.0
            // MB and 20000 ms is 20.0 s, giving a speed of 2.5 MB/s.
            double downloadSize = ((double) config.getCurBytes()) / (1024.0 * 1024.0);
            double downloadTime = (double) ((double) config.getRealDownloadTime()) / (1000.0);
            // Both parts must be positive, so there is no division by zero; with zero bytes or
            // zero time download_speed is left out.
            if (downloadSize > 0 && downloadTime > 0) {
                double speed = downloadSize / downloadTime;
                // Any failure in this put is ignored so the space and size fields below are still
                // written.
                try {
                    extValue.put("download_speed", speed);
                } catch (Exception e9) {
                }

                Logger.debug("ToolUtils", "download speed : " + speed + "MB/s");
            }

            long availableBytes = ExtJsonUtils.getAvailableSpace(0);
            // The formatted value of the available space is stored here, while the ratio below
            // uses the raw byte count.
            extValue.put("available_space", ExtJsonUtils.formatSpaceSize(availableBytes));

            long totalBytes = config.getTotalBytes();
            // apk_size is written even when totalBytes is 0, in which case it is 0.0.
            double apkSizeMB = (double) totalBytes / (1024.0 * 1024.0);
            // apk大小，精度MB
            extValue.put("apk_size", apkSizeMB);
            // The ratio is written only when both values are positive. For example, 2147483648
            // bytes available and 104857600 bytes total gives 20.48.
            if (availableBytes > 0 && totalBytes > 0) {
                // 可用空间 / apk大小
                double ratio = ((double) availableBytes) / ((double) totalBytes);
                extValue.put("available_space_ratio", ratio);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return extValue;
    }

    //网络状态相关json
    private JSONObject buildNetworkJson(DownloadConfig config) {

        // A null config returns an empty label, so that event carries only extras fields and base
        // category fields.
        JSONObject label = new JSONObject();
        if (config == null) {
            return label;
        }
        // Catches Throwable, so any failure, including one from the quality monitor, keeps the
        // fields already written and the method still returns.
        try {
            label.put("network_quality", config.getNetworkQuality());
            label.put("current_network_quality", NetworkQualityMonitor.getInstance().getCurrentQuality().name());
            // Booleans from config are encoded 1/0 here, while network_available below uses 1/2
            // like the other builders.
            label.put("network_is_wifi", config.isNetworkWifi() ? 1 : 0);
            label.put("need_https_degrade", config.isNeedHttpsDegrade() ? 1 : 0);
            label.put("https_degrade_retry_used", config.isHttpsDegradeRetryUsed() ? 1 : 0);
            label.put("backup_url_used", config.isBackupUrlUsed() ? 1 : 0);
            label.put("need_independent_process", config.isNeedIndependentProcess() ? 1 : 0);
            label.put("mime_type", config.getMimeType());
            label.put("network_available", NetworkUtils.isNetworkAvailable(AppContextHolder.getContext()) ? 1 : 2);
            label.put("status_code", config.getStatusCode());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return label;
    }

    //应用市场打开成功
    public void reportMarketOpenSuccess(JSONObject extras, ClickModel clickModel) {
        // data
        JSONObject label = new JSONObject();
        // A missing key leaves the label partly filled, and the event is sent regardless.
        try {
            label.putOpt("applink_source", extras.getString("applink_source"));
            label.putOpt("ttdownloader_type", extras.getString("ttdownloader_type"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportEvent("market_open_success", label, null, clickModel);
    }

    //应用市场打开失败
    public void reportMarketOpenFailed(JSONObject extras, ClickModel clickModel) {
        // data
        JSONObject label = new JSONObject();

        // extra
        JSONObject extValue = new JSONObject();

        // error_code is read first, so if it is missing or non-numeric, market_url is never copied
        // either.
        try {
            label.putOpt("error_code", extras.getInt("error_code"));

            // extra
            extValue.putOpt("market_url", extras.getString("market_url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportEvent("market_open_failed", label, extValue, clickModel);
    }

    public void reportMarketClickOpen(JSONObject extras, ClickModel clickModel) {
        // extra
        JSONObject extValue = new JSONObject();
        try {
            // The event has no label; only this URL and the base fields are sent.
            extValue.putOpt("market_url", extras.getString("market_url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        reportEvent("market_click_open", null, extValue, clickModel);
    }


    //通知栏暂停
    public void reportDownloadNotificationPause(ClickModel clickModel) {

        reportEvent("download_notification_pause", null, null, clickModel);
    }

    //通知栏点击
    public void reportDownloadNotificationClick(ClickModel clickModel) {

        reportEvent("download_notification_click", null, null, clickModel);
    }

    //通知栏安装
    public void reportDownloadNotificationInstall(JSONObject extras, ClickModel clickModel) {

        // extra
        JSONObject extValue = new JSONObject();

        try {
            // The extras key "apk_size" is stored under "download_apk_size" in the event.
            extValue.putOpt("available_space", extras.getLong("available_space"));
            extValue.putOpt("download_apk_size", extras.getDouble("apk_size"));
            extValue.putOpt("available_space_ratio", extras.getDouble("available_space_ratio"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        reportEvent("download_notification_install", null, extValue, clickModel);
    }

    //点击安装
    public void reportClickInstall(JSONObject extras, ClickModel clickModel) {

        // data
        JSONObject label = new JSONObject();
        // extra
        JSONObject extValue = new JSONObject();
        try {
            // Same space fields as the notification install event, plus the unknown-source flag in
            // the label. The flag is read first, so if it is missing, the space fields are skipped
            // too.
            label.putOpt("is_unknown_source_enabled", extras.getInt("is_unknown_source_enabled"));

            extValue.putOpt("available_space", extras.getLong("available_space"));
            extValue.putOpt("download_apk_size", extras.getDouble("apk_size"));
            extValue.putOpt("available_space_ratio", extras.getDouble("available_space_ratio"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Scene 0 sends "click_install" and 1 sends "click_install_detail"; other scenes send
        // nothing.
        if (clickModel.getDownloadScene() == 0) {
            reportEvent("click_install", label, extValue, clickModel);
        } else if (clickModel.getDownloadScene() == 1) {
            reportEvent("click_install_detail", label, extValue, clickModel);
        }
    }

    //下载完成
    public void reportDownloadFinish(JSONObject extras, ClickModel clickModel, DownloadConfig config) {
        // data
        JSONObject label = buildNetworkJson(config);

        // extra
        JSONObject extValue = buildDownloadJson(config);

        // label starts from buildNetworkJson, so the config network fields are followed by these
        // finish-specific flags. The first failing key stops the rest.
        try {
            label.putOpt("finish_reason", extras.getString("finish_reason"));
            label.putOpt("finish_from_reserve_wifi", extras.getInt("finish_from_reserve_wifi"));
            label.putOpt("is_unknown_source_enabled", extras.getInt("is_unknown_source_enabled"));
            label.putOpt("can_show_notification", extras.getInt("can_show_notification"));
            label.putOpt("ttmd5_status", extras.getInt("ttmd5_status"));

            // If this or any later key is missing, download_failed_times never reaches extValue,
            // because it is written last.
            label.putOpt("has_send_download_failed_finally", extras.getInt("has_send_download_failed_finally"));
            label.putOpt("is_update_download", extras.getInt("is_update_download"));
            label.putOpt("is_patch_apply_handled", extras.getInt("is_patch_apply_handled"));
            label.putOpt("origin_mime_type", extras.getString("origin_mime_type"));

            extValue.putOpt("download_failed_times", extras.getInt("download_failed_times"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        reportEvent("download_finish", label, extValue, clickModel);
    }

    //安装完成
    public void reportInstallFinish(JSONObject extras, ClickModel clickModel, DownloadConfig config) {
        // data
        JSONObject label = buildNetworkJson(config);

        // extra
        JSONObject extValue = buildDownloadFileJson(config);

        // extValue comes from buildDownloadFileJson, so this event carries file and click fields
        // rather than the timing and retry metrics of buildDownloadJson.
        try {
            label.putOpt("scene", extras.getInt("scene"));
            label.putOpt("is_unknown_source_enabled", extras.getInt("is_unknown_source_enabled"));
            label.putOpt("is_patch_apply_handled", extras.getInt("is_patch_apply_handled"));
            label.putOpt("origin_mime_type", extras.getString("origin_mime_type"));
            label.putOpt("is_update_download", extras.getInt("is_update_download"));

            label.putOpt("install_after_back_app", extras.getInt("install_after_back_app"));
            label.putOpt("clean_space_install_params", extras.getString("clean_space_install_params"));
            label.putOpt("fail_status", extras.getInt("fail_status"));

            extValue.putOpt("installed_app_name", extras.getString("installed_app_name"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        reportEvent("install_finish", label, extValue, clickModel);
    }

    //没有磁盘权限
    public void reportStorageDeny(ClickModel clickModel) {
        // data
        JSONObject label = new JSONObject();

        // extra
        JSONObject extValue = new JSONObject();

        // Sends empty label and extValue objects, so the event carries only the merged base
        // fields; scene 0 and 1 pick the name, and other scenes send nothing.
        if (clickModel.getDownloadScene() == 0) {
            reportEvent("storage_deny", label, extValue, clickModel);
        } else if (clickModel.getDownloadScene() == 1) {
            reportEvent("storage_deny_detail", label, extValue, clickModel);
        }
    }

    /**
     * Resolves the ClickModel by id through DownloadModelManager; if no model is found, nothing is
     * reported.
     */
    public void reportEventById(String event, long id) {
        ClickModel clickModel = DownloadModelManager.getInstance().getModelById(id);
        if (clickModel != null) {
            reportEvent(event, null, null, clickModel);
        }
    }

    /**
     * Common path for every report method. label and extValue may be null because several callers
     * pass null when an event has no fields of its own.
     */
    public void reportEvent(String event, JSONObject label, JSONObject extValue, ClickModel clickModel) {
        // Categorical fields go into the label and metric fields into the extValue, each merged
        // with the matching base object built from the same ClickModel.
        JSONObject labelNew = ExtJsonUtils.mergeJson(new JSONObject[]{label, buildBaseCategoryJson(clickModel)});
        JSONObject extValuesNew = ExtJsonUtils.mergeJson(new JSONObject[]{extValue, buildBaseMetricJson(clickModel)});
        // The fourth argument to the logger is always null on this path.
        sendEvent(event, labelNew, extValuesNew, null);
    }

    private JSONObject buildBaseCategoryJson(ClickModel clickModel) {

        // May return null when no AdSettings service is registered; settings_enable then reports
        // 2.
        AdSettings adSettings = DownloadServiceLocator.getService(AdSettings.class);

        JSONObject jsonObject = new JSONObject();
        // Any exception here, including one from a null clickModel, is reported to the monitor
        // under "getBaseCategoryJson". The partly filled object is still returned, so the event is
        // not lost.
        try {
            // The model's extra JSON and params are copied in before the fixed fields are written.
            ExtJsonUtils.copyJson(clickModel.getExtraJson(), jsonObject);
            ExtJsonUtils.copyJson(clickModel.getExtraParams(), jsonObject);
            jsonObject.putOpt("android_int", Build.VERSION.SDK_INT);
            jsonObject.putOpt("funnel_type", ExtJsonUtils.getFunnelType(clickModel));
            jsonObject.putOpt("os", AppDownloaderUtils.getOs());
            jsonObject.putOpt("call_scene", clickModel.getCallScene());
            jsonObject.putOpt("download_scene", clickModel.getDownloadScene());
            jsonObject.putOpt("download_mode", clickModel.getDownloadMode());
            // The value is 1 only when the service exists and its settings object has at least one
            // entry; otherwise it is 2.
            jsonObject.putOpt("settings_enable", (adSettings != null && adSettings.getSettings().length() > 0) ? 1 : 2);
            jsonObject.putOpt("enable_ad_runtime", AdDownloadContext.Runtime.getAdRuntimeFlag().get());
            // The three business fields are added only when the model has biz info; otherwise they
            // are left out.
            if (clickModel.getBizInfo() != null) {
                jsonObject.putOpt("biz_type", clickModel.getBizInfo().getBizType());
                jsonObject.putOpt("appstore_permit", clickModel.getBizInfo().getAppStorePermit());
                jsonObject.putOpt("download_uniform", clickModel.getBizInfo().getDownloadUniform());
            }
            // Pure-mode flags are added only on HarmonyOS devices.
            if (AppDownloaderUtils.isHarmonyOs()) {
                addHarmonyPureModeInfo(jsonObject);
            }
        } catch (Exception e) {
            AppContextHolder.getMonitor().reportException(e, "getBaseCategoryJson");
        }

        return jsonObject;
    }

    private JSONObject buildBaseMetricJson(ClickModel clickModel) {
        JSONObject jsonObject = new JSONObject();
        // Exceptions are reported to the monitor under "getBaseMetricJson", and whatever was
        // filled before the failure is returned.
        try {
            jsonObject.putOpt("download_url", clickModel.getDownloadUrl());
            jsonObject.putOpt("package_name", clickModel.getPackageName());
            jsonObject.putOpt("rom_name", AppDownloaderUtils.getRomName());
            jsonObject.putOpt("rom_version", AppDownloaderUtils.getRomVersion());
            // id and origin_url are written only when biz info is present. origin_url is also
            // skipped when the compliance cache has no non-empty original URL for this download
            // URL.
            if (clickModel.getBizInfo() != null) {
                jsonObject.putOpt("id", clickModel.getId());
                String originUrl = ComplianceCache.getInstance().getOriginUrl(clickModel.getDownloadUrl());
                if (!TextUtils.isEmpty(originUrl)) {
                    jsonObject.putOpt("origin_url", originUrl);
                }
            }
            if (AppDownloaderUtils.isHarmonyOs()) {
                addHarmonyVersionInfo(jsonObject);
            }
        } catch (Exception e) {
            AppContextHolder.getMonitor().reportException(e, "getBaseMetricJson");
        }
        return jsonObject;
    }

    private static void addHarmonyPureModeInfo(JSONObject jsonObject) {
        // Has its own catch, so a failure here keeps the flags already written and lets the caller
        // continue with its remaining fields. Flags use 1 for true and 2 for false.
        try {
            jsonObject.putOpt("harmony_pure_mode", HarmonyUtils.isPureMode(AppContextHolder.getContext()) ? 1 : 2);
            jsonObject.putOpt("harmony_pure_mode_enable", HarmonyUtils.isPureModeEnabled() ? 1 : 2);
            jsonObject.putOpt("harmony_pure_enhanced_mode", HarmonyUtils.isPureMode(AppContextHolder.getContext()) ? 1 : 2);
            jsonObject.putOpt("harmony_pure_enhanced_mode_enable", HarmonyUtils.isPureEnhancedModeEnabled() ? 1 : 2);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void addHarmonyVersionInfo(JSONObject jsonObject) {
        // Adds HarmonyOS version fields to the metric object; any exception keeps the fields
        // written so far.
        try {
            jsonObject.putOpt("harmony_api_version", HarmonyUtils.getApiVersion());
            jsonObject.putOpt("harmony_release_type", HarmonyUtils.getReleaseType());
            jsonObject.putOpt("harmony_build_version", HarmonyUtils.getBuildVersion());
            jsonObject.putOpt("harmony_version", HarmonyUtils.getVersion());
            jsonObject.putOpt("harmony_display_version", HarmonyUtils.getDisplayVersion());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendEvent(String eventName, JSONObject label, JSONObject extValues, JSONObject extra) {
        // When no EventLogger service is registered, the event is dropped without any log or
        // error.
        EventLogger sdkEventService = DownloadServiceLocator.getService(EventLogger.class);
        if (sdkEventService == null) {
            return;
        }
        sdkEventService.onEvent(eventName, label, extValues, extra);
    }
}
