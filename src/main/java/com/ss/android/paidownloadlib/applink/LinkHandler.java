/*
 * Routes an ad click to one of four outcomes, tried in order: launch the already installed app,
 * jump to an app store, open a quick app, or leave the click alone. Each outcome is reported to an
 * InterceptClickListener as whether the click was intercepted plus a numeric result code.
 * handleMarketLinkForWeb is a narrower path for third-party landing pages that only tries the
 * store jump and falls back to a compliance dialog. Store jumps finish asynchronously through
 * LinkCallback, so the listener may be called after the handler method has returned. One shared
 * instance is reached through getInstance.
 */
package com.ss.android.paidownloadlib.applink;

import android.content.Context;

import com.ss.android.paidownloadad.api.download.AdDownloadModel;
import com.ss.android.ad.api.model.ClickModel;
import com.ss.android.paidownload.api.model.DownloadModel;
import com.ss.android.paidownloadlib.DisplayUtil;
import com.ss.android.paidownloadlib.addownload.AdDownloadHandler;
import com.ss.android.paidownloadlib.addownload.PushRetentionManager;
import com.ss.android.paidownloadlib.addownload.compliance.ComplianceManager;
import com.ss.android.paidownloadlib.addownload.compliance.ComplianceStatus;
import com.ss.android.paidownloadlib.addownload.market.MarketJumpRecorder;
import com.ss.android.paidownloadlib.addownload.data.DownloadModelManager;
import com.ss.android.paidownloadlib.event.DownloadEventManager;
import com.ss.android.paidownloadlib.monitor.ExceptionMonitor;
import com.ss.android.paidownloadlib.util.AppLinkLogger;
import com.ss.android.paidownloadlib.util.AppLinkSettings;
import com.ss.android.paidownloadlib.util.ExtJsonUtils;
import com.ss.android.socialbase.paidownloader.model.DownloadInfo;
import com.ss.android.socialbase.paidownloader.setting.DownloadConfig;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-call state; every input arrives as a parameter and results leave through the
 * listener, through the caller's extraJson object, or through the models held by
 * DownloadModelManager.
 */
public final class LinkHandler {

    /**
     * Tag passed to AppLinkLogger for every log line, including those from the anonymous
     * callbacks.
     */
    private static final String TAG = "b";

    /**
     * Private so the only instance is the one SingletonHolder creates.
     */
    private LinkHandler() {
    }

    public static LinkHandler getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Lets the anonymous LinkCallback and Function1 classes log under the same tag.
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * Only the first matching branch runs. The listener codes are 0 for success, 4 for a failed
     * app launch, 2 or 3 when the store fallback page did or did not open, 5 for a failed quick
     * app, and 1 when no branch applies.
     */
    public void handleLink(ClickModel clickModel, int source, int scene, boolean allowFallback, AdDownloadHandler downloadHandler, DownloadModel downloadModel, DownloadInfo downloadInfo, Context context, JSONObject extraJson, InterceptClickListener listener) {
        if (ExtJsonUtils.isInstalledApp(clickModel.getModel())) {
            AppLinkLogger.INSTANCE.log(TAG, "handleLink", "尝试执行调起已安装app的操作");
            boolean launched = PageNavigator.getInstance().tryOpen(clickModel, source, clickModel.getPackageName(), context);
            // A failed launch still reports, with intercept false and code 4, so the caller can
            // carry on with its normal click handling.
            listener.onInterceptClick(launched, launched ? 0 : 4);
        } else if (MarketOpener.getInstance().tryOpenMarket(clickModel, source, extraJson)) {
            AppLinkLogger.INSTANCE.log(TAG, "handleLink", "尝试执行调起商店的操作");
            // The plan decides the store path: value 1 uses openNormalMarket, and any other value
            // goes to openOptMarket along with the plan itself.
            int jumpType = MarketOpener.getInstance().getMarketPlan(clickModel, scene);
            // The click event is suppressed only when link mode is 1 and the model's setting
            // "fix_lp_send_extra_click_event" is 1. For example, link mode 1 with the setting at 0
            // still sends the event.
            boolean sendClickEvent = clickModel.getController().getLinkMode() != 1 || AppLinkSettings.forModel(clickModel.getModel()).optInt("fix_lp_send_extra_click_event", 0) != 1;
            AppLinkLogger.INSTANCE.log(TAG, "handleLink", "是否需要发送click埋点:" + sendClickEvent);
            // A fresh empty object is handed to the store opener, separate from extraJson.
            JSONObject eventJson = new JSONObject();
            if (jumpType == 1) {
                MarketOpener.getInstance().openNormalMarket(eventJson, clickModel, context, sendClickEvent, false, source, new LinkCallback() {
                    @Override
                    public void onSuccess() {
                        AppLinkLogger.INSTANCE.log(LinkHandler.getTag(), "handleLink", "普通商店场景跳转成功，需要拦截点击操作");
                        // The model is looked up again by id rather than taken from the clickModel
                        // parameter, and it may be null. checkInstall is still called with it.
                        ClickModel nativeModel = DownloadModelManager.getInstance().getModel(downloadModel.getId());
                        // A jump time of 0 means none is recorded yet, so only the first
                        // successful jump sets the timestamp.
                        if (nativeModel != null && nativeModel.getMarketJumpTime() == 0L) {
                            nativeModel.setMarketJumpTime(ExtJsonUtils.currentTimeMillis());
                        }
                        AppLinkLogger.INSTANCE.log(LinkHandler.getTag(), "handleLink", "下载&调起融合场景,普通商店跳转成功,准备检测安装行为");
                        DisplayUtil.getInstance().checkInstall(nativeModel, false);
                        // Only the normal-store success path records the jump with
                        // MarketJumpRecorder; the optimized path below does not.
                        MarketJumpRecorder.Companion.onJumpSuccess();
                        // The listener is told of the interception before push retention runs.
                        listener.onInterceptClick(true, 0);
                        // Push retention applies only when the download model is an
                        // AdDownloadModel.
                        if (downloadModel instanceof AdDownloadModel) {
                            AppLinkLogger.INSTANCE.log(LinkHandler.getTag(), "handleLink", "普通商店场景跳转成功,准备执行push挽留策略");
                            PushRetentionManager.Companion.tryRetain((AdDownloadModel) downloadModel);
                        }
                    }

                    @Override
                    public void onFailure() {
                        AppLinkLogger.INSTANCE.log(LinkHandler.getTag(), "handleLink", "普通商店场景跳转失败, 尝试跳转兜底落地页");
                        // rollBackLandingPage reports whether a fallback landing page opened. The
                        // outcome is written into the caller's extraJson as 1 for opened or 2 for
                        // not opened.
                        boolean jumped = MarketOpener.getInstance().rollBackLandingPage(allowFallback, downloadHandler, source, clickModel);
                        ExtJsonUtils.putSafely(extraJson, "market_jump_rollback_rolling_page_result", Integer.valueOf(jumped ? 1 : 2));
                        // Intercepted only if the fallback opened: code 2 when it opened, code 3
                        // when it did not.
                        listener.onInterceptClick(jumped, jumped ? 2 : 3);
                    }
                });
            } else {
                // Unlike the normal path, this call also receives the jump plan and scene.
                MarketOpener.getInstance().openOptMarket(eventJson, clickModel, source, sendClickEvent, jumpType, scene, context, new LinkCallback() {
                    @Override
                    public void onSuccess() {
                        AppLinkLogger.INSTANCE.log(LinkHandler.getTag(), "handleLink", "商店优化场景跳转成功，需要拦截点击操作");
                        // Same bookkeeping as the normal-store success path, minus the
                        // MarketJumpRecorder call.
                        ClickModel nativeModel = DownloadModelManager.getInstance().getModel(downloadModel.getId());
                        if (nativeModel != null && nativeModel.getMarketJumpTime() == 0L) {
                            nativeModel.setMarketJumpTime(ExtJsonUtils.currentTimeMillis());
                        }
                        AppLinkLogger.INSTANCE.log(LinkHandler.getTag(), "handleLink", "下载&调起融合场景,商店优化场景跳转成功,准备检测安装行为");
                        DisplayUtil.getInstance().checkInstall(nativeModel, false);
                        listener.onInterceptClick(true, 0);
                        if (downloadModel instanceof AdDownloadModel) {
                            AppLinkLogger.INSTANCE.log(LinkHandler.getTag(), "handleLink", "普通商店场景跳转成功,准备执行push挽留策略");
                            PushRetentionManager.Companion.tryRetain((AdDownloadModel) downloadModel);
                        }
                    }

                    @Override
                    public void onFailure() {
                        AppLinkLogger.INSTANCE.log(LinkHandler.getTag(), "handleLink", "最终商店优化场景跳转失败, 尝试跳转兜底落地页");
                        // Failure handling matches the normal-store path, including the extraJson
                        // flag and the codes 2 or 3.
                        boolean jumped = MarketOpener.getInstance().rollBackLandingPage(allowFallback, downloadHandler, source, clickModel);
                        ExtJsonUtils.putSafely(extraJson, "market_jump_rollback_rolling_page_result", Integer.valueOf(jumped ? 1 : 2));
                        listener.onInterceptClick(jumped, jumped ? 2 : 3);
                    }
                });
            }
        } else if (QuickAppOpener.getInstance().canTryQuickApp(downloadModel, downloadInfo instanceof DownloadConfig ? (DownloadConfig) downloadInfo : null, context)) {
            // downloadInfo is passed to the quick-app check only when it is a DownloadConfig;
            // otherwise null is passed.
            AppLinkLogger.INSTANCE.log(TAG, "handleLink", "尝试执行调起快应用的操作");
            // The callback reacts to two values only. A value of 4 disables downloading on the
            // handler, 5 disables opening, and any other value is ignored.
            boolean launched = QuickAppOpener.getInstance().tryQuickAppOpen(source, downloadModel, context, clickModel, new Function1<Integer, Void>() {
                @Override
                public Void invoke(Integer num) {
                    if (num.intValue() == 4) {
                        downloadHandler.setAllowDownload(false);
                        return null;
                    } else if (num.intValue() != 5) {
                        return null;
                    } else {
                        downloadHandler.setAllowOpen(false);
                        return null;
                    }
                }
            });
            if (!launched) {
                // The flag is set before extraJson is copied below, so the failure event carries
                // it.
                ExtJsonUtils.putSafely(extraJson, "quick_app_applink_failed_sign", (Object) 1);
                try {
                    // The event gets its own copy of extraJson, built by reparsing its string
                    // form. If parsing throws, the error is reported and the event is sent with an
                    // empty object.
                    DownloadEventManager.getInstance().sendEvent("bdal_quick_app_applink_failed", new JSONObject(extraJson.toString()), clickModel);
                } catch (JSONException e) {
                    ExceptionMonitor.getInstance().report(e, "发送快应用调起前置检查失败的埋点时，json解析错误");
                    DownloadEventManager.getInstance().sendEvent("bdal_quick_app_applink_failed", new JSONObject(), clickModel);
                }
            }
            // Code 5 marks a quick-app launch that was tried and failed.
            listener.onInterceptClick(launched, launched ? 0 : 5);
        } else {
            AppLinkLogger.INSTANCE.log(TAG, "handleLink", "无需拦截点击操作");
            // No handler matched, so the click is not intercepted and code 1 is reported.
            listener.onInterceptClick(false, 1);
        }
    }

    /**
     * Web variant: the source is fixed at 2, no click event is sent, and every listener call uses
     * code -1. The listener may be null, and every call to it is guarded. Unless the store jump
     * succeeds, the intercept flag reported equals showCompliance.
     */
    public void handleMarketLinkForWeb(JSONObject eventJson, Context context, int scene, ClickModel clickModel, boolean showCompliance, InterceptClickListener listener) {
        // The plan is computed before the link check, though it is used only after the check
        // passes.
        int jumpType = MarketOpener.getInstance().getMarketPlan(clickModel, scene);
        // When the market link fails the check, the compliance dialog may be shown and the
        // listener told here, and the store jump below is skipped.
        if (!MarketLinkChecker.check(clickModel.getLinkConfig().getMarketLink())) {
            if (showCompliance) {
                ComplianceManager.getInstance().showLandingDialog(clickModel, context);
            }
            if (listener != null) {
                listener.onInterceptClick(showCompliance, -1);
            }
            return;
        }
        if (jumpType == 1) {
            // Normal store jump with the click event disabled and source 2. Its success also
            // notifies MarketJumpRecorder.
            MarketOpener.getInstance().openNormalMarket(eventJson, clickModel, context, false, false, 2, new LinkCallback() {
                @Override
                public void onSuccess() {
                    AppLinkLogger.INSTANCE.log(LinkHandler.getTag(), "handleMarketLinkForWeb", "三方落地页，普通商店场景跳转成功，需要拦截点击操作");
                    ClickModel nativeModel = DownloadModelManager.getInstance().getModel(clickModel.getId());
                    if (nativeModel != null && nativeModel.getMarketJumpTime() == 0L) {
                        nativeModel.setMarketJumpTime(ExtJsonUtils.currentTimeMillis());
                    }
                    AppLinkLogger.INSTANCE.log(LinkHandler.getTag(), "handleMarketLinkForWeb", "三方落地页，下载&调起融合场景,普通商店跳转成功,准备检测安装行为");
                    DisplayUtil.getInstance().checkInstall(nativeModel, false);
                    MarketJumpRecorder.Companion.onJumpSuccess();
                    // The compliance status gets -1 on a successful jump and 304 on a failed one.
                    ComplianceStatus.sendResult(-1, clickModel.getId());
                    if (listener != null) {
                        listener.onInterceptClick(true, -1);
                    }
                }

                @Override
                public void onFailure() {
                    AppLinkLogger.INSTANCE.log(LinkHandler.getTag(), "handleMarketLinkForWeb", "三方落地页，普通商店场景跳转失败,走合规弹窗逻辑");
                    ComplianceStatus.sendResult(304, clickModel.getId());
                    // Failure falls back to the compliance landing dialog, not to a fallback
                    // landing page as in handleLink.
                    if (showCompliance) {
                        ComplianceManager.getInstance().showLandingDialog(clickModel, context);
                    }
                    if (listener != null) {
                        listener.onInterceptClick(showCompliance, -1);
                    }
                }
            });
            // Returns so the optimized-store call below runs only when the plan is not 1.
            return;
        }
        // Optimized store path for any plan other than 1, with the same source 2 and no click
        // event.
        MarketOpener.getInstance().openOptMarket(eventJson, clickModel, 2, false, jumpType, scene, context, new LinkCallback() {
            @Override
            public void onSuccess() {
                AppLinkLogger.INSTANCE.log(LinkHandler.getTag(), "handleMarketLinkForWeb", "三方落地页，商店优化场景跳转成功，需要拦截点击操作");
                ClickModel nativeModel = DownloadModelManager.getInstance().getModel(clickModel.getId());
                if (nativeModel != null && nativeModel.getMarketJumpTime() == 0L) {
                    nativeModel.setMarketJumpTime(ExtJsonUtils.currentTimeMillis());
                }
                AppLinkLogger.INSTANCE.log(LinkHandler.getTag(), "handleMarketLinkForWeb", "三方落地页，下载&调起融合场景,商店优化场景跳转成功,准备检测安装行为");
                DisplayUtil.getInstance().checkInstall(nativeModel, false);
                ComplianceStatus.sendResult(-1, clickModel.getId());
                if (listener != null) {
                    listener.onInterceptClick(true, -1);
                }
            }

            @Override
            public void onFailure() {
                AppLinkLogger.INSTANCE.log(LinkHandler.getTag(), "handleMarketLinkForWeb", "三方落地页，最终商店优化场景跳转失败, 尝试跳转兜底落地页");
                // Same failure handling as the normal path: status 304, an optional dialog, and
                // intercept equal to showCompliance.
                ComplianceStatus.sendResult(304, clickModel.getId());
                if (showCompliance) {
                    ComplianceManager.getInstance().showLandingDialog(clickModel, context);
                }
                if (listener != null) {
                    listener.onInterceptClick(showCompliance, -1);
                }
            }
        });
    }

    /**
     * Holder for the shared instance, which is created when this class is first initialized.
     */
    public static class SingletonHolder {
        /**
         * Built once by the static initializer and returned unchanged by every getInstance call.
         */
        private static LinkHandler INSTANCE = new LinkHandler();

        public static LinkHandler getInstance() {
            return INSTANCE;
        }
    }
}
