/*
 * Turns an ad click into an app-store Intent, launches it, and reports how the jump went.
 * dispatchMarketIntent picks one of four strategies by optimize mode. Two strategies build an
 * Intent locally and pass an OpenResult to the ResultCallback; the other two build a request body
 * and hand it, with this generator, to DownloadMarketHelper. openMarketById fills a
 * caller-supplied OpenResult, checkMarketIntent can reject an Intent that nothing resolves, and
 * doOpenMarket or doOpenOptMarket launch through LinkDispatcher. The report methods and
 * onMarketJumpSuccess add fields to the caller's JSON before sending events; onMarketJumpSuccess
 * also updates the cached ClickModel for the package.
 */
package com.ss.android.paidownloadlib.applink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ad.api.model.ClickModel;
import com.ss.android.ad.applinksdk.core.LinkListener;
import com.ss.android.ad.applinksdk.core.dispatch.LinkDispatcher;
import com.ss.android.ad.applinksdk.model.AppLinkConfig;
import com.ss.android.ad.applinksdk.model.InterceptResult;
import com.ss.android.ad.applinksdk.model.LinkData;
import com.ss.android.ad.applinksdk.model.LinkEvent;
import com.ss.android.paidownload.api.config.AdSettings;
import com.ss.android.paidownload.api.service.ToastService;
import com.ss.android.paidownload.api.market.MarketUriFactory;
import com.ss.android.paidownloadlib.DownloadDispatcher;
import com.ss.android.paidownloadlib.ThreadHelper;
import com.ss.android.paidownloadlib.addownload.AppContextHolder;
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator;
import com.ss.android.paidownloadlib.addownload.compliance.AdLpComplianceManager;
import com.ss.android.paidownloadlib.addownload.market.MiuiMarketManager;
import com.ss.android.paidownloadlib.addownload.data.DownloadModelManager;
import com.ss.android.paidownloadlib.addownload.params.OpenResult;
import com.ss.android.paidownloadlib.event.DownloadEventManager;
import com.ss.android.paidownloadlib.event.DownloadEventReporter;
import com.ss.android.paidownloadlib.monitor.ExceptionMonitor;
import com.ss.android.paidownloadlib.util.AppLinkLogger;
import com.ss.android.paidownloadlib.util.AppLinkSettings;
import com.ss.android.paidownloadlib.util.DownloadMarketHelper;
import com.ss.android.paidownloadlib.util.ExtJsonUtils;
import com.ss.android.paidownloadlib.util.JsonUtils;
import com.ss.android.socialbase.paiappdownloader.utils.AppDownloaderUtils;
import com.ss.android.socialbase.paiappdownloader.utils.ConfigKeyResolver;

import org.json.JSONObject;

/**
 * 根据商店优化策略和状态生成指定的意图和结果封装
 */
public final class MarketIntentGenerator {
    /**
     * Tag passed to every AppLinkLogger debug call in this class; it is the only field, so
     * instances carry no per-call state.
     */
    private static final String logTag = "e";

    /**
     * 构建请求体并通过DownloadMarketHelper请求商店优化跳转
     */
    private void handleMarketDownload(Context context, ClickModel clickModel, String resourceId, final ResultCallback resultProcessor) {
        // Built with false and -1, where openMarketWithCompliance uses true and 4. This method
        // returns nothing, so any outcome has to reach the caller through resultProcessor as the
        // helper handles it.
        byte[] deepLinkRequestBody = AdLpComplianceManager.getInstance().buildRequestBody(clickModel, false, -1);
        String apiUrl = DownloadMarketHelper.getInstance().getDeepLinkApiUrl();
        DownloadMarketHelper.getInstance().requestHwMarketOpt(this, context, clickModel, resourceId, apiUrl, deepLinkRequestBody, resultProcessor);

    }

    public void onMarketClick(JSONObject extJson, ClickModel clickModel) {
        // Common params from the click's extra params are put into extJson first, so both the ad
        // event and the reporter below see the same enriched object.
        JsonUtils.putCommonParams(clickModel.getExtraParams(), extJson);
        DownloadEventManager.getInstance().sendAdEvent("market_click_open", extJson, clickModel);
        DownloadEventReporter.getInstance().reportMarketClickOpen(extJson, clickModel);
    }

    /**
     * 上报商店优化失败后的兜底跳转数据
     */
    public void reportOptMarketResult(JSONObject json, OpenResult openResult, ClickModel clickModel) {
        // A null openResult only skips the URI and the prior error code; the remaining fields are
        // still written and both events still go out.
        if (openResult != null) {
            ExtJsonUtils.putSafely(json, "rmu", openResult.getUri());
            ExtJsonUtils.putSafely(json, "opt_before_error_code", openResult.getErrorCode());
        }
        ExtJsonUtils.putSafely(json, "handle_market_opt", 1);
        ExtJsonUtils.putSafely(json, "ttdownloader_type", "backup");
        // The key is the market package name itself and the value is that package's installed
        // version code, read through the application context rather than a passed one.
        ExtJsonUtils.putSafely(json, AppDownloaderUtils.getMarketPackageName(),
                ExtJsonUtils.getVersionCode(AppContextHolder.getContext(), AppDownloaderUtils.getMarketPackageName()));
        DownloadEventManager.getInstance().sendAdEvent("am_result", json, clickModel);
        DownloadEventManager.getInstance().sendMonitorEvent("bdal_download_opt_market_check_failed", json, clickModel);
    }

    /**
     * 生成通用商店跳转意图并写入openResult
     */
    public void openMarketById(Context context, String pkgName, OpenResult openResult) {
        // Nothing is returned; generateNormalMarketIntent writes the final URI, the Intent and the
        // chosen package into openResult.
        Uri uri = buildMarketUri(context, pkgName);
        generateNormalMarketIntent(context, uri, openResult);
    }

    /**
     * 上报商店拉起失败事件
     */
    public void reportMarketOpenFailed(JSONObject json, OpenResult openResult, ClickModel clickModel) {
        // Unlike reportOptMarketResult, openResult is dereferenced without a null check, so
        // callers must pass a non-null result.
        ExtJsonUtils.putSafely(json, "error_code", openResult.getErrorCode());
        DownloadEventManager.getInstance().sendAdEvent("market_open_failed", json, clickModel);
        DownloadEventReporter.getInstance().reportMarketOpenFailed(json, clickModel);
        DownloadEventManager.getInstance().sendMonitorEvent("bdal_download_app_link_check_failed", json, clickModel);
    }

    private Uri buildMarketUri(Context context, String pkgName) {
        // The vendor-specific scheme with pkgName as its path is used only when both the device
        // check passes and that store's package is installed; every other case falls through to
        // the generic detail URI from MarketUriFactory.
        if (AppDownloaderUtils.isSamsung()) {
            if (ExtJsonUtils.isAppInstalled(context, "com.sec.android.app.samsungapps"))
                return Uri.parse("samsungapps://productDetail/" + pkgName);
        }
        return MarketUriFactory.createDetailUri(pkgName);
    }

    /**
     * 根据商店优化策略选择意图生成的策略.
     */
    public void dispatchMarketIntent(Context context, ClickModel clickModel, int market_optimize_mode, int complianceMode, ResultCallback resultProcessor) {
        // Modes 2 to 5 each select one strategy, and only mode 5 uses complianceMode. Any other
        // value, such as 0 or 1, reaches the default branch. Every branch reads the package name
        // through clickModel.getDownloadModel(), so that model must be non-null.
        switch (market_optimize_mode) {
            case 3:
                generateVivoOptIntent(context, clickModel, clickModel.getDownloadModel().getPackageName(), resultProcessor);
                break;
            case 5:
                openMarketWithCompliance(context, clickModel, clickModel.getDownloadModel().getPackageName(), resultProcessor, complianceMode);
                break;
            case 2:
                generateDetailsMarketIntent(context, clickModel.getDownloadModel().getPackageName(), resultProcessor);
                break;
            case 4:
                handleMarketDownload(context, clickModel, clickModel.getDownloadModel().getPackageName(), resultProcessor);
                break;
            default:
                ExceptionMonitor.getInstance().monitorError(false, "generateOptMarketIntent:数据错误,没有命中任何优化策略");
                // Fails with status 11 and error code 35, with no Intent, URI or subtype attached.
                resultProcessor.onFailure(buildResult(11, 35, null, null, null, null));
        }
    }

    public OpenResult checkMarketIntent(Context context, OpenResult openResult, boolean validOrigin) {
        AdSettings settings = DownloadServiceLocator.getService(AdSettings.class);
        // validOrigin picks the status pair: true gives failure 11 and success 10, false gives
        // failure 6 and success 5.
        int errorCode = validOrigin ? 11 : 6;
        int todoCode = validOrigin ? 10 : 5;
        // The check runs when the setting is 1 (a missing key counts as 1) or when forcing is on,
        // and only if there is an Intent. With no AdSettings service and no forcing, the Intent is
        // accepted unchecked.
        if (((settings != null && settings.getSettings().optInt("market_intent_check_bugfix_enable", 1) == 1) || ExtJsonUtils.isIntentCheckForced())
                && openResult.getIntent() != null) {
            boolean canBePass = ExtJsonUtils.canResolveIntent(context, openResult.getIntent());
            if (!canBePass) {
                JSONObject json = new JSONObject();
                ExtJsonUtils.putSafely(json, "market_jump_uri", openResult.getUri());
                DownloadEventManager.getInstance().sendMonitorEvent("bdal_ad_invalid_market_intent", json, null);
                // A new OpenResult is returned and the passed one is left untouched; for example,
                // validOrigin false with an unresolvable Intent yields OpenResult(6, 16).
                return new OpenResult(errorCode, 16);
            }
        }
        // On success the same object is mutated and returned, so callers may use either reference.
        openResult.setStatus(todoCode);
        return openResult;
    }

    /**
     * 通用的获取market结果的方式
     */
    private void generateNormalMarketIntent(@NonNull Context context, @NonNull Uri marketUri, OpenResult openResult) {
        String channel = AppDownloaderUtils.getMarketPackageName();
        // The first branch is empty; only when isOppo() or isOnePlus() holds is an empty channel
        // replaced by a fixed fallback package.
        if (!AppDownloaderUtils.isOppo() && !AppDownloaderUtils.isOnePlus()) {
            //do nothing
        } else {
            if (TextUtils.isEmpty(channel)) {
                channel = "com.heytap.market";
            }
        }
        //未检测到荣耀商店时切换到华为应用商店
        Uri finalUri;
        // When isHonor() holds and the channel is empty or not installed, the URI scheme is
        // rewritten and the target switches to another fixed store package. A monitor event
        // records the package that was expected.
        if (AppDownloaderUtils.isHonor()
                && (TextUtils.isEmpty(channel) || !ExtJsonUtils.isAppInstalled(context, channel))) {
            AppLinkLogger.INSTANCE.logDebug(logTag, "generateNormalMarketIntent", "检测到新的荣耀商店未安装,切换到华为应用商店");
            JSONObject marketUriFrom = new JSONObject();
            ExtJsonUtils.putSafely(marketUriFrom, "expected_market_package_name", channel);
            Uri.Builder replaceMarketUriFrom = marketUri.buildUpon();
            replaceMarketUriFrom.scheme("market");
            finalUri = ExtJsonUtils.wrapMarketUri(replaceMarketUriFrom.build());
            DownloadEventManager.getInstance().sendMonitorEvent("bdal_honor_market_jump_downgrade", marketUriFrom, null);
            channel = "com.huawei.appmarket";
        } else {
            finalUri = ExtJsonUtils.wrapMarketUri(marketUri);
        }
        AppLinkLogger.INSTANCE.logDebug(
                logTag,
                "generateNormalMarketIntent",
                "获取到的当前设备上的应用商店包名为:" + channel
        );
        AppLinkLogger.INSTANCE.logDebug(
                logTag,
                "generateNormalMarketIntent",
                "获取到的商店跳转链接为:" + finalUri
        );
        Intent intent = new Intent(Intent.ACTION_VIEW, finalUri);
        // The package is pinned only if installed, including the replacement chosen on the
        // fallback path; otherwise the Intent stays implicit and the system picks any handler of
        // the URI.
        if (ExtJsonUtils.isAppInstalled(context, channel)) {
            intent.setPackage(channel);
        }
        // FLAG_ACTIVITY_NEW_TASK is required by Android when the Context is not an Activity.
        // CLEAR_TOP clears any activities above an existing instance of the target.
        int flag = Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK;
        intent.addFlags(flag);
        intent.putExtra("start_only_for_android", true);
        // The stored URI is the wrapped one, so later reporting of openResult.getUri() shows what
        // was actually opened, not the input marketUri.
        openResult.setUri(finalUri);
        openResult.setIntent(intent);
        openResult.setMarketPackageName(channel);
    }

    public void doOpenMarket(Context context, OpenResult openResult,
                                   @Nullable ClickModel clickModel, JSONObject eventParams, LinkListener linkCallback) {
        AdSettings adSettings = DownloadServiceLocator.getService(AdSettings.class);
        // The delay defaults to 1000 ms, and when the service exists the "market_jump_delay"
        // setting overrides it, still falling back to 1000 if the key is absent.
        long delayedTime = 1000;
        if (adSettings != null) {
            delayedTime = adSettings.getSettings().optLong("market_jump_delay", 1000);
        }
        LinkEvent event = LinkFactory.createLinkEvent(clickModel, openResult);
        LinkData data = LinkFactory.createLinkData(clickModel, eventParams);
        // The delay is forwarded in the config, so the wait before launching happens inside
        // LinkDispatcher on this path rather than here.
        AppLinkConfig applinkConfig = LinkFactory.createConfig(1,
                false, delayedTime);
        AppLinkLogger.INSTANCE.logDebug(
                logTag,
                "realDoOpenNormalMarket",
                "普通商店场景,使用调起SDK完成调起操作并发送埋点 " +
                        ExtJsonUtils.describe(event, data)
        );
        // The outcome is delivered asynchronously to linkCallback; this method has no return value
        // or failure path of its own.
        LinkDispatcher.openLink(
                context,
                event,
                data,
                applinkConfig,
                LinkFactory.createLinkInterceptor(context),
                linkCallback);
    }

    /**
     * 延迟后通过调起SDK打开优化商店,结果通过回调返回
     */
    public void doOpenOptMarket(final Context context, OpenResult openResult, final ClickModel clickModel,
                                final JSONObject params, AppLinkCallback linkCallback) {
        AdSettings adSettings = DownloadServiceLocator.getService(AdSettings.class);
        long delayedTime = 1000;
        if (adSettings != null) {
            delayedTime = adSettings.getSettings().optLong("market_jump_delay", 1000);
        }
        JSONObject dynamicEventParams = params;
        // Only when isMiui() holds are the caller's params merged with the queried download
        // status; otherwise params is used as is.
        if (AppDownloaderUtils.isMiui()) {
            JSONObject xmMarketJson =
                    MiuiMarketManager.INSTANCE.queryDownloadStatus(clickModel);
            dynamicEventParams =
                    ExtJsonUtils.mergeJson(new JSONObject[]{params, xmMarketJson});
        }
        final LinkEvent realEventObj = LinkFactory.createLinkEvent(clickModel, openResult);
        final LinkData realDataObj = LinkFactory.createLinkData(clickModel, dynamicEventParams);
        final ToastService msgSender = DownloadServiceLocator.getService(ToastService.class);
        AppLinkLogger.INSTANCE.logDebug(
                logTag,
                "realDoOpenOptMarket",
                "商店优化场景,使用调起SDK完成调起操作并发送埋点" +
                        ExtJsonUtils.describe(realEventObj, realDataObj)
        );
        // The try covers only posting the two runnables; an exception thrown later inside them
        // runs outside this block and is not caught here.
        try {
            // The toast is posted only for a positive delay; with 0 or less the link opens without
            // the message.
            if (delayedTime > 0) {
                // The toast goes through the main handler because UI calls must run on the main
                // thread.
                DownloadDispatcher.getInstance().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (msgSender != null) {
                            msgSender.showToast(8, context, null,
                                    "正在前往手机应用商店", null, 0);
                        }
                    }
                });
            }
            // After delayedTime, openLinkForResult runs with a null listener and its
            // InterceptResult is handed straight to linkCallback.
            ThreadHelper.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    InterceptResult result = LinkDispatcher.openLinkForResult(context, realEventObj, realDataObj, null);
                    linkCallback.onResult(result);
                }
            }, delayedTime);
        } catch (Exception e) {
            ExceptionMonitor.getInstance().monitorException(false, e, "商店优化跳转调起过程中抛出了异常");
            // A null result signals that an exception occurred, which reportAppLinkResult records
            // as real_applink_meet_exception.
            linkCallback.onResult(null);
        }
    }

    private void generateDetailsMarketIntent(Context context, String resourceId, ResultCallback resultProcessor) {
        String formatMarketIntentUri = "market://details?id=" + resourceId;
        Uri updateUri = ExtJsonUtils.wrapMarketUri(
                Uri.parse(formatMarketIntentUri)
        );
        Intent intent = new Intent(Intent.ACTION_VIEW, updateUri);
        String channel = AppDownloaderUtils.getMarketPackageName();
        // The device's market package is pinned only when installed, the same rule as in
        // generateNormalMarketIntent.
        if (ExtJsonUtils.isAppInstalled(context, channel)) {
            intent.setPackage(channel);
        }
        int flag = Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK;
        intent.addFlags(flag);
        intent.putExtra("start_only_for_android", true);
        // Status and error code 0 leave those fields unset in buildResult, and subtype "am_m2"
        // marks this strategy.
        resultProcessor.onSuccess(buildResult(0, 0, null, intent, updateUri, "am_m2"));
    }

    /**
     * 生成vivo商店优化跳转意图
     *
     * @param resourceId 目标APP包名
     */
    private void generateVivoOptIntent(Context context, ClickModel clickModel, String resourceId, ResultCallback resultProcessor) {
        String domain = "market", path = "details";
        // Two per-model settings feed ConfigKeyResolver: "s" is the prefix and "bv" is the value
        // resolved with it into the extra query key.
        String keyPrefix = AppLinkSettings.forModel(clickModel).getString("s");
        String autoDownloadKey = ConfigKeyResolver.resolve(
                AppLinkSettings.forModel(clickModel).getString("bv"), keyPrefix);
        final Uri.Builder builder = new Uri.Builder();
        builder.scheme(domain)
                .authority(path)
                .appendQueryParameter("id", resourceId);
        // An empty resolved key means the strategy cannot apply, so onFailure gets status 11,
        // error 26 and subtype "am_v2".
        if (!TextUtils.isEmpty(autoDownloadKey)) {
            builder.appendQueryParameter(autoDownloadKey, "need_comment");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri marketUri = builder.build();
            intent.setData(ExtJsonUtils.wrapMarketUri(marketUri));
            intent.putExtra("start_only_for_android", true);
            String channelPkgName = AppDownloaderUtils.getMarketPackageName();
            if (ExtJsonUtils.isAppInstalled(context, channelPkgName)) {
                intent.setPackage(channelPkgName);
            }

            int flag = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK;
            intent.addFlags(flag);
            // The OpenResult records the unwrapped marketUri, while the Intent carries the wrapped
            // one.
            resultProcessor.onSuccess(buildResult(0, 0, null, intent, marketUri, "am_v2"));
        } else {
            AppLinkLogger.INSTANCE.logDebug(
                    logTag,
                    "generateVivoOptIntent",
                    "未从配置中获取到vivo优化策略需要的关键字段，不走该策略"
            );
            resultProcessor.onFailure(buildResult(11, 26, null, null, null, "am_v2"));
        }
    }

    public void openMarketWithCompliance(Context context, ClickModel clickModel, String resourceId, ResultCallback resultProcessor, int complianceMode) {
        // Built with true and 4, unlike handleMarketDownload, which uses false and -1.
        byte[] deepLinkRequestBody = AdLpComplianceManager.getInstance().buildRequestBody(clickModel, true, 4);
        String apiUrl = DownloadMarketHelper.getInstance().getDeepLinkApiUrl();
        // The receiver is registered before either request. If complianceMode is neither 1 nor 2,
        // no request is made and this method never calls resultProcessor.
        MiuiMarketManager.INSTANCE.registerMiuiReceiver();
        if (complianceMode == 1) {
            DownloadMarketHelper.getInstance().requestMiuiMarketOpt(this, context, clickModel, resourceId, apiUrl, deepLinkRequestBody, resultProcessor);
        } else if (complianceMode == 2) {
            // The web variant receives no resourceId, unlike the mode 1 request.
            DownloadMarketHelper.getInstance().requestMiuiMarketOptForWeb(this, context, clickModel, apiUrl, deepLinkRequestBody, resultProcessor);
        }
    }

    /**
     * 上报商店拉起成功事件并更新模型缓存
     */
    public void onMarketJumpSuccess(JSONObject json, OpenResult openResult, ClickModel clickModel) {
        // The error code recorded before the check is stored under "applink_before_check_message",
        // alongside the time of the jump.
        ExtJsonUtils.putSafely(json, "applink_before_check_message", openResult.getErrorCode());
        ExtJsonUtils.putSafely(json, "jump_market_timestamp", System.currentTimeMillis());
        if (openResult.getUri() != null) {
            ExtJsonUtils.putSafely(json, "market_jump_uri", openResult.getUri());
        }
        DownloadEventManager.getInstance().sendAdEvent("market_open_success", json, clickModel);
        DownloadEventReporter.getInstance().reportMarketOpenSuccess(json, clickModel);

        //广告点击打开应用商店的状态缓存
        ClickModel downloadModel = DownloadModelManager.getInstance().getModel(clickModel.getDownloadModel().getPackageName());
        if (downloadModel == null) {
            downloadModel = new ClickModel(clickModel.getDownloadModel(), clickModel.getEventConfig(), clickModel.getController());
        }
        downloadModel.setOpenStatus(2);
        downloadModel.setTimestamp(System.currentTimeMillis());
        downloadModel.setLinkMode(4);
        downloadModel.setJumpType(2);
        downloadModel.setMarketOpened(true);
        // The counter grows across jumps for the same cached package; for example a cached count
        // of 2 becomes 3 and is written into json before the monitor event.
        downloadModel.setMarketEventCount(downloadModel.getMarketEventCount() + 1);
        //记录当前是第几次商店事件上报
        ExtJsonUtils.putSafely(json, "market_event_send_count", downloadModel.getMarketEventCount());
        // Writing the model back is needed so the next jump reads the incremented count and the
        // opened-market state.
        DownloadModelManager.getInstance().putModel(downloadModel);
        DownloadEventManager.getInstance().sendMonitorEvent("bdal_download_app_link_check_success", json, clickModel);
    }

    /**
     * 上报调起结果失败事件
     *
     * @param eventParams 事件参数
     * @param callback    调起结果,为空表示调起过程中发生异常
     */
    public void reportAppLinkResult(JSONObject eventParams, ClickModel clickModel, InterceptResult callback) {
        // A null result is not an error here: it means the launch threw, as doOpenOptMarket
        // signals with onResult(null).
        if (callback != null) {
            ExtJsonUtils.putSafely(eventParams, "real_applink_result_message", callback.getResultCode());
        } else {
            ExtJsonUtils.putSafely(eventParams, "real_applink_meet_exception", 1);
        }
        ExtJsonUtils.putSafely(eventParams, "open_market_sign", 1);
        // The failure monitor event is sent on every call; deciding that the result counts as a
        // failure is left to the caller.
        DownloadEventManager.getInstance().sendMonitorEvent("bdal_download_app_link_result_failed", eventParams, clickModel);
    }

    /**
     * 用于快速构建结果用的
     */
    public OpenResult buildResult(int resultStatus, int errorCode, @Nullable JSONObject eventParam, @Nullable Intent intent, @Nullable Uri realOpenUri, @Nullable String subType) {
        OpenResult openResult = new OpenResult();
        // Only positive status and error values are applied, so success paths passing 0 keep
        // OpenResult's defaults.
        if (resultStatus > 0) {
            openResult.setStatus(resultStatus);
        }
        if (errorCode > 0) {
            openResult.setErrorCode(errorCode);
        }
        if (eventParam != null) {
            openResult.setEventParams(eventParam);
        }
        if (intent != null) {
            openResult.setIntent(intent);
        }
        // A URI whose string form is empty is ignored, just like a null one.
        if (realOpenUri != null && !TextUtils.isEmpty(realOpenUri.toString())) {
            openResult.setUri(realOpenUri);
        }
        if (!TextUtils.isEmpty(subType)) {
            openResult.setSubType(subType);
        }
        return openResult;
    }
}
