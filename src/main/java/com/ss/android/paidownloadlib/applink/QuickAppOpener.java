/*
 * Checks and attempts opening a download's deep link as a quick app. canTryQuickApp is the gate.
 * It needs the settings switch to be off, a non-empty deep link URL, DelayCheckManager support,
 * and either a default browser or an app that can handle a VIEW intent for the URL.
 * tryQuickAppOpen runs QuickAppHelper's prepare and then open, and turns the open code into true
 * or false, scheduling an optional delayed check on success. One shared instance comes from the
 * holder class.
 */
package com.ss.android.paidownloadlib.applink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ss.android.adcore.download.click.ClickModel;
import com.ss.android.paidownload.api.model.DownloadInfo;
import com.ss.android.paidownload.api.config.AdSettings;
import com.ss.android.paidownloadlib.addownload.DelayCheckManager;
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator;
import com.ss.android.paidownloadlib.addownload.params.OpenResult;
import com.ss.android.paidownloadlib.event.DownloadEventManager;
import com.ss.android.paidownloadlib.monitor.ExceptionMonitor;
import com.ss.android.paidownloadlib.util.AppLinkLogger;
import com.ss.android.paidownloadlib.util.AppLinkSettings;
import com.ss.android.paidownloadlib.util.ExtJsonUtils;
import com.ss.android.socialbase.paidownloader.setting.DownloadConfig;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * 快应用调起的逻辑
 */
public final class QuickAppOpener {
    private static final String logTag = "h";

    public static QuickAppOpener getInstance() {
        return QuickAppOpener.InstanceHolder.getInstance();
    }

    private QuickAppOpener() {
    }

    /**
     * 快应用调起前检查
     */
    public boolean canTryQuickApp(DownloadInfo downloadInfo, DownloadConfig settings, Context context) {
        // When the settings service is missing, the switch is skipped and only the link checks
        // below decide.
        AdSettings pAdSettings = DownloadServiceLocator.getService(AdSettings.class);
        JSONObject jsonObject;
        if (pAdSettings != null) {
            jsonObject = pAdSettings.getSettings();
            // Any non-zero "quick_app_enable_switch" value returns false, and a missing key counts
            // as 0.
            if (jsonObject.optInt("quick_app_enable_switch", 0) != 0) {
                return false;
            }
        }
        // The conditions short-circuit. The deep link is checked for null before its URL is read,
        // and the VIEW intent is only built when there is no default browser.
        return downloadInfo.getDeepLink() != null
                && !TextUtils.isEmpty(downloadInfo.getDeepLink().getUrl())
                && DelayCheckManager.isSupported(settings)
                && (ExtJsonUtils.hasDefaultBrowser() || ExtJsonUtils.canResolveIntent(context, new Intent("android.intent.action.VIEW", Uri.parse(downloadInfo.getDeepLink().getUrl()))));
    }

    /**
     * 尝试调起快应用
     */
    public boolean tryQuickAppOpen(int clickTrackUrlType, DownloadInfo downloadInfo, Context context, ClickModel clickModel, @Nullable Function1<Integer, Void> delayCheckFunc) {
        AppLinkLogger.INSTANCE.logDebug(logTag, "tryQuickAppOpen", "开始执行快应用调起的相关逻辑");
        JSONObject jsonObject = new JSONObject();
        QuickAppHelper helper = new QuickAppHelper();
        //前置准备
        int resultPrepare = helper.prepare(downloadInfo, jsonObject, clickTrackUrlType, clickModel);
        // Requires downloadInfo.getDeepLink() to be non-null, which canTryQuickApp checks.
        OpenResult result = helper.open(downloadInfo, downloadInfo.getDeepLink().getUrl(), jsonObject, context);

        switch (result.getCode()) {
            // Code 12 records the click type. The delayed check is scheduled only when the
            // download's "need_do_delay_check_for_quick_app" setting is 1, and delayCheckFunc is
            // passed along as given, even when it is null.
            case 12: {
                AppLinkLogger.INSTANCE.logDebug(logTag, "tryQuickAppOpen", "快应用尝试调起成功");
                DownloadEventManager.getInstance().recordClickType(downloadInfo.getId(), clickTrackUrlType);

                if (AppLinkSettings.getDownloadSettings(downloadInfo).optInt("need_do_delay_check_for_quick_app") == 1) {
                    DelayCheckManager.getInstance().schedule(delayCheckFunc, resultPrepare, downloadInfo);
                }
                return true;
            }
            // Code 13 returns false and records nothing.
            case 13: {
                AppLinkLogger.INSTANCE.logDebug(logTag, "tryQuickAppOpen", "快应用尝试调起失败");
                return false;
            }
            // Any other code is recorded as unexpected in ExceptionMonitor and returns false.
            default: {
                ExceptionMonitor.getInstance().record(false, "tryQuickAppOpen:调起结果返回值不符合预期，不拦截点击");
                return false;
            }
        }
    }

    /**
     * The instance is created when this holder class is initialized, which the JVM does once and
     * thread-safely, so every getInstance call returns the same object.
     */
    public static class InstanceHolder {
        private static QuickAppOpener instance = new QuickAppOpener();

        public static QuickAppOpener getInstance() {
            return instance;
        }
    }
}
