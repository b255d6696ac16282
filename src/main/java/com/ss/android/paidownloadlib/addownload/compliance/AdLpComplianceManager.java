/*
 * Decides whether an ad download needs a compliance check, then posts a JSON request, retries it
 * on network errors and acts on the parsed reply. requestCompliance builds the body and posts it
 * on a worker thread. A reply goes through parseResponse, which may open the app or a market link
 * first, then to processCompliance, which ends in a toast, a jump back to the web page, an info
 * dialog or startDownload. The single instance shares state across calls: the last context and
 * activity, request timestamps by download URL, a retry counter, and the URL and id saved before a
 * jump to the web for handleReturnFromWeb.
 */
package com.ss.android.paidownloadlib.addownload.compliance;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.ad.api.download.AdDownloadInfo;
import com.ss.android.ad.api.model.ClickModel;
import com.ss.android.paidownload.api.config.ApiCallback;
import com.ss.android.paidownload.api.config.AdSettings;
import com.ss.android.paidownload.api.config.LandingPageOpener;
import com.ss.android.paidownload.api.service.ToastService;
import com.ss.android.paidownload.api.provider.NetworkClient;
import com.ss.android.paidownload.api.config.VersionSettings;
import com.ss.android.paidownload.api.download.DownloadEventConfig;
import com.ss.android.paidownload.api.model.DownloadInfo;
import com.ss.android.paidownload.api.model.ComplianceResult;
import com.ss.android.paidownload.api.model.LandingPageInfo;
import com.ss.android.paidownload.api.util.DownloadUrlUtils;
import com.ss.android.paidownloadlib.applink.InterceptClickListener;
import com.ss.android.paidownloadlib.applink.LinkHandler;
import com.ss.android.paidownloadlib.applink.MarketLinkChecker;
import com.ss.android.paidownloadlib.applink.PageNavigator;
import com.ss.android.paidownloadlib.activity.AppInfoDialogActivity;
import com.ss.android.paidownloadlib.activity.TTDelegateActivity;
import com.ss.android.paidownloadlib.addownload.AdDownloadHandler;
import com.ss.android.paidownloadlib.addownload.AppContextHolder;
import com.ss.android.paidownloadlib.addownload.AppLinkIntentHelper;
import com.ss.android.paidownloadlib.addownload.DownloadComplianceChecker;
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator;
import com.ss.android.paidownloadlib.addownload.data.DownloadModelManager;
import com.ss.android.paidownloadlib.constants.NonApkMimeTypes;
import com.ss.android.paidownloadlib.event.DownloadEventManager;
import com.ss.android.paidownloadlib.monitor.ExceptionMonitor;
import com.ss.android.paidownloadlib.ThreadHelper;
import com.ss.android.paidownloadlib.DownloadDispatcher;
import com.ss.android.paidownloadlib.style.DetailStyle;
import com.ss.android.paidownloadlib.style.DetailStyleProvider;
import com.ss.android.paidownloadlib.util.AppLinkLogger;
import com.ss.android.paidownloadlib.util.AppLinkSettings;
import com.ss.android.paidownloadlib.util.ExtJsonUtils;
import com.ss.android.socialbase.paiappdownloader.util.AppDownloaderUtils;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 落地页合规信息管理类
 */
public class AdLpComplianceManager {

    /**
     * Tag passed to AppLinkLogger calls.
     */
    private static final String TAG = "b";

    /**
     * Set by shouldRequestComplianceInfo and requestCompliance and read when a dialog is opened;
     * while it is still null, dialogs go through TTDelegateActivity.
     */
    private WeakReference<Context> contextRef;

    /**
     * Kept until takeActivity consumes it.
     */
    private SoftReference<Activity> activityRef;

    /**
     * Start time of each compliance request, keyed by the click model's download URL;
     * getElapsedSinceRequest removes the entry when it reads it.
     */
    private final Map<String, Long> requestTimes = new HashMap<>();

    /**
     * Time of the last click accepted by isMistakeClick; clicks it rejects do not move it.
     */
    private long lastClickTime = 0;

    /**
     * Id and URL saved by tryJumpBackWeb and cleared by handleReturnFromWeb once the web page
     * hands back a new URL; -1 and null mean nothing is pending.
     */
    private long lastDownloadId = -1;

    private String lastDownloadUrl;

    /**
     * One counter shared by every request; it is reset on a non-empty reply or after the final
     * failed retry, and getComplianceUrl reads it to pick the host.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);

    /**
     * 防误触
     */
    private boolean isMistakeClick() {
        // Window in milliseconds, overridable by the intercept_mistake_click setting. With 500, a
        // click at 1000 is accepted, one at 1300 is rejected, and one at 1550 passes because the
        // time is measured from 1000.
        long defaultSettingTime = 500;
        AdSettings adSettings = DownloadServiceLocator.getService(AdSettings.class);
        if (adSettings != null) {
            defaultSettingTime = adSettings.getSettings().optLong("intercept_mistake_click", defaultSettingTime);
        }

        if (System.currentTimeMillis() - lastClickTime < defaultSettingTime) {
            return true;
        }
        lastClickTime = System.currentTimeMillis();

        return false;
    }

    public void showAppInfoIncompleteToast() {
        AdSettings adSettings = DownloadServiceLocator.getService(AdSettings.class);
        String toast = "获取应用信息不全，暂时无法下载";
        if (adSettings != null) {
            // The ad_lp_not_response_toast setting replaces the default text when the settings
            // service is present.
            toast = adSettings.getSettings().optString("ad_lp_not_response_toast", toast);
        }
        showToast(toast);
    }

    /**
     * Hands out the stored activity once; the reference is cleared, so a second call returns null
     * until setActivity is called again.
     */
    public Activity takeActivity() {
        if (activityRef == null) {
            return null;
        }

        Activity activity = activityRef.get();
        activityRef = null;
        return activity;
    }

    public String getComplianceUrl() {
        // The URL is built once per requestCompliance call and reused by its retries, so moving to
        // the backup host affects only a later call made while the counter is still 3 or more.
        int retry = this.retryCount.get();
        // The system property "ad.compliance.host" (scheme://host[:port]) replaces the primary
        // host, e.g. with a loopback stand-in.
        String baseUrl = System.getProperty(HOST_PROPERTY, "https://primary-host.example");
        // Counter values 3 to 6 select the backup host, overriding the system property.
        if (retry >= 3) {
            baseUrl = "https://backup-host.example";
        }
        return baseUrl + "/customer/api/app/uniform";
    }

    public static final String HOST_PROPERTY = "ad.compliance.host";

    /**
     * Private so that InstanceHolder's single object is the only one.
     */
    private AdLpComplianceManager() {
    }

    public static AdLpComplianceManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 合规字段缺失跳回web进行下载
     */
    private boolean tryJumpBackWeb(ClickModel clickModel, ComplianceResponse parsedRes) {
        // Jumps back only if the reply carries a web URL, the jump_back_web_url setting is 1 and
        // the download mode is 0; any other mode, for example 2, falls back to the caller's toast.
        if (clickModel == null || parsedRes == null || TextUtils.isEmpty(parsedRes.getWebUrl())) {
            return false;
        }
        int jumpBackWeb = AppLinkSettings.forClickModel(clickModel).optInt("jump_back_web_url", 0);
        if (jumpBackWeb != 1) {
            return false;
        }

        int bgRestrict = parsedRes.getDownloadMode();
        if (bgRestrict != 0) {
            return false;
        }

        // Saved so that handleReturnFromWeb can link the URL the web page later returns to this
        // click.
        lastDownloadUrl = clickModel.getDownloadUrl();
        lastDownloadId = clickModel.getId();

        // Points the stored landing page at the reply's web URL, creating one if there is none.
        DownloadInfo downloadInfo = DownloadModelManager.getInstance().getDownloadInfo(clickModel.getId());
        LandingPageInfo landingPageInfo = downloadInfo.getLandingPageInfo();
        if (landingPageInfo != null) {
            landingPageInfo.setWebUrl(parsedRes.getWebUrl());
            landingPageInfo.setWebTitle("应用详情页");
            landingPageInfo.setEnabled(true);
        } else {
            landingPageInfo = new LandingPageInfo();
            landingPageInfo.setWebUrl(parsedRes.getWebUrl());
            landingPageInfo.setWebTitle("应用详情页");
            landingPageInfo.setEnabled(true);
            if (downloadInfo instanceof AdDownloadInfo) {
                ((AdDownloadInfo) downloadInfo).setLandingPageInfo(landingPageInfo);
            }
        }
        // The web page is opened only for an AdDownloadInfo; for any other type the landing page
        // is changed but false is returned, so the caller still shows its toast.
        if (downloadInfo instanceof AdDownloadInfo) {
            ((AdDownloadInfo) downloadInfo).setLandingPageInfo(landingPageInfo);
            LandingPageInfo downloadLandingPageInfo = clickModel.getModel().getLandingPageInfo();
            if (downloadLandingPageInfo != null) {
                downloadLandingPageInfo.setWebUrl(parsedRes.getWebUrl());
            }

            // An existing handler for the URL opens the web page itself; without one, the
            // LandingPageOpener service is used and an open_web event is sent by hand.
            AdDownloadHandler downloadHandler = DownloadDispatcher.getInstance().getHandler(clickModel.getDownloadUrl());
            if (downloadHandler == null) {
                LandingPageOpener landingPageOpener = DownloadServiceLocator.getService(LandingPageOpener.class);
                if (landingPageOpener != null) {
                    landingPageOpener.openWeb(AppContextHolder.getContext(), clickModel.getModel(),
                            clickModel.getController(), clickModel.getEventConfig());
                }
                if (TextUtils.isEmpty(clickModel.getOpenUrl())) {
                    AppLinkIntentHelper.handleEmptyOpenUrl();
                }
                DownloadEventManager.getInstance().sendEvent("open_web", clickModel.getId());
            } else {
                downloadHandler.openWeb();
            }

            // Result -3 marks a jump back to the web page.
            ComplianceStatus.sendResult(-3, clickModel.getId());
            return true;
        }

        return false;
    }

    public boolean shouldRequestComplianceInfo(Context context, DownloadInfo download, DownloadEventConfig event, ComplianceResult result) {
        // The context is stored before any checks, so even a call that returns false changes where
        // later dialogs are opened.
        contextRef = new WeakReference<>(context);

        if (download == null || event == null) {
            return false;
        }

        // Skips the request only when there is no compliance data, compliance is not enabled and
        // the level is 0 or below.
        if (TextUtils.isEmpty(download.getComplianceData()) && !download.isComplianceEnabled()
                && download.getComplianceLevel() <= 0) {
            // 不合规形式
            return false;
        }

        // Without a result from the caller, one is parsed from the download's own compliance data.
        if (result == null) {
            result = new ComplianceResult(download.getComplianceData());
        }

        // Non-APK URLs with a known MIME type skip the request when they match any pattern in
        // NonApkMimeTypes, unless not_apk_should_request is nonzero. A pattern that fails to
        // compile is logged and the loop moves on to the next one.
        if (!DownloadUrlUtils.isApkUrl(download.getDownloadUrl()) && download.getMimeType() != null
                && AppLinkSettings.forDownloadInfo(download).getInt("not_apk_should_request") == 0) {
            for (String keyRegex: NonApkMimeTypes.PATTERNS) {
                try {
                    if (Pattern.compile(keyRegex).matcher(download.getMimeType()).matches()) {
                        return false;
                    }
                } catch (Exception ex) {
                    AppLinkLogger.INSTANCE.logError(TAG, "shouldRequestComplianceInfo", "判断是否是apk失败:" + ex.getMessage());
                }
            }
        }

        // Returns true, not false, when the download may start directly.
        if (DownloadComplianceChecker.canDownloadDirectly(event, result)) {
            // 可以直接下载
            return true;
        }

        // For compliance type 1, the ad_lp_should_request_info setting at 0 skips the dialog;
        // otherwise the result, like the fallback below, is whether the event wants the dialog.
        if (result.getComplianceType() == 1) {
            int requestOffSwitch = AppLinkSettings.forDownloadInfo(download).optInt("ad_lp_should_request_info", 1);
            if (requestOffSwitch == 0) {
                // 形式合规，且请求合规信息开关关闭，豁免不出六要素弹窗
                AppLinkLogger.INSTANCE.logDebug(TAG, "shouldRequestComplianceInfo", "形式合规，且请求合规信息开关关闭，豁免不出六要素弹窗");
                return false;
            } else {
                return event.needShowDialog();
            }
        }

        // 原有下载流程是否需要弹窗，取决于是否展示六要素弹窗
        return event.needShowDialog();
    }

    /**
     * Uses the stored context when one was ever set; the delegate activity is used only when
     * contextRef was never assigned.
     */
    public void launchDialogActivity(long clickId) {
        if (contextRef != null) {
            AppInfoDialogActivity.show(contextRef.get(), clickId);
        } else {
            TTDelegateActivity.showAppInfo(clickId);
        }
    }

    /**
     * Checks run in a fixed order, and each failure sends its own result code and returns. First a
     * mode other than 1 (background download not allowed) sends 102 and tries the web jump. Next,
     * with the replace flag set, the new URL is applied. Then the required app fields are checked.
     * Only after that is the dialog shown or the download started.
     */
    private void processCompliance(@NonNull ClickModel clickModel, ComplianceResponse response) {
        if (response.getDownloadMode() != 1) { // 后端开关，不允许后台下载，跳到落地页下载
            ComplianceStatus.sendResult(102, clickModel.getId());
            if (!tryJumpBackWeb(clickModel, response)) {
                showToast(response.getMessage());
            }
            return;
        }
        if (isResponseFlagSet(response)) { // 需要替换下载地址
            if (TextUtils.isEmpty(response.getDownloadUrl())) { // 下载地址缺失，提示
                showToast(response.getMessage());
                ComplianceStatus.sendResult(104, clickModel.getId());
                return;
            }
            // A failed URL swap or handler rebind stops the flow with result 111, so no download
            // starts on the old URL.
            if (!applyComplianceData(clickModel, response)) {
                showAppInfoIncompleteToast();
                ComplianceStatus.sendResult(111, clickModel.getId());
                return;
            }
        }
        if (isResponseMissing(clickModel.getId(), response.getAppInfo())) {
            showToast(response.getMessage()); // 关键字段缺失，提示
            ComplianceStatus.sendResult(106, clickModel.getId());
            return;
        }
        // The dialog is keyed by an id taken from the download URL, not by the click id; the
        // recorder links that id to the click id and the package name.
        if (response.needShowDialog()) {
            ComplianceRecorder.getInstance().record(ComplianceState.idFor(clickModel.getDownloadUrl()), clickModel.getId(),
                    response.getAppInfo().getPackageName());
            ComplianceStatus.sendDialogShow(clickModel);
            launchDialogActivity(ComplianceState.idFor(clickModel.getDownloadUrl()));
        } else {
            // 合规，开流程
            startDownload(clickModel.getId());
        }
        // Result -2 is sent after both the dialog path and the direct start, never after the early
        // returns above.
        ComplianceStatus.sendResult(-2, clickModel.getId());
    }

    public void requestCompliance(@NonNull ClickModel clickModel, Context context) {
        contextRef = new WeakReference<>(context);

        // Without a network client nothing can be requested, so the user is shown the
        // incomplete-info toast and the event is reported.
        final NetworkClient networkClient = DownloadServiceLocator.getService(NetworkClient.class);
        if (networkClient == null) { // 没有网络能力，下载不了，显示错误就行
            ExceptionMonitor.getInstance().reportMessage("未获取到网络能力");
            showAppInfoIncompleteToast();
            return;
        }

        if (isMistakeClick()) { // 防误触，不弹toast，不跳转
            ComplianceStatus.sendError(205, clickModel.getId());
            return;
        }

        // Stored before the worker starts, so the reply can compute its round-trip time in
        // parseResponse.
        requestTimes.put(clickModel.getDownloadUrl(), System.currentTimeMillis());

        // URL choice, body building and the POST run on a ThreadHelper worker rather than the
        // caller's thread.
        ThreadHelper.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String url = getComplianceUrl();
                byte[] requestBody = buildRequestBody(clickModel, false, -1);
                postComplianceRequest(clickModel, url, requestBody, networkClient);
            }
        });
    }

    public void postComplianceRequest(@NonNull final ClickModel clickModel, final String url, final byte[] requestBody, final NetworkClient networkClient) {
        // Success hands the raw reply to parseResponse; any error goes to retryCompliancePost with
        // the same URL and body.
        networkClient.postBody(url, requestBody, "application/json; charset=utf-8", 0, new ApiCallback() {
            @Override
            public void onSuccess(String res) {
                parseResponse(clickModel, res);
            }

            @Override
            public void onError(Throwable throwable) {
                retryCompliancePost(clickModel, url, requestBody, networkClient);
            }
        });
    }

    /**
     * Returns true when the info is absent or app name, version name or developer name is empty,
     * which makes the caller stop with a toast. Missing policy URL, icon, permissions or
     * description only sends error 204, and false is still returned.
     */
    public static boolean isResponseMissing(long clickId, ComplianceResponse.ResponseInfo responseInfo) {
        if (responseInfo == null) {
            return true;
        }

        if (TextUtils.isEmpty(responseInfo.getAppName())
                || TextUtils.isEmpty(responseInfo.getVersionName())
                || TextUtils.isEmpty(responseInfo.getDeveloperName())) { // 判空，这些字段为空也让跳落地页
            return true;
        }

        // 非必需字段为空只上报，不跳走
        if (TextUtils.isEmpty(responseInfo.getPolicyUrl())
                || TextUtils.isEmpty(responseInfo.getIconUrl())
                || responseInfo.getPermissions() == null || responseInfo.getPermissions().isEmpty()
                || TextUtils.isEmpty(responseInfo.getDescription())) {
            ComplianceStatus.sendError(204, clickId);
        }
        return false;
    }

    /**
     * Counter values 0 to 5 trigger another POST, so one request gets at most 7 attempts. After
     * the seventh failure a network toast is shown, result 107 is sent and the counter goes back
     * to 0.
     */
    public void retryCompliancePost(ClickModel clickModel, String url, byte[] requestBody, NetworkClient networkClient) {
        int retry = this.retryCount.get();
        if (retry < 6) {
            this.retryCount.incrementAndGet();
            postComplianceRequest(clickModel, url, requestBody, networkClient);
        } else {
            showToast("当前网络不佳，请稍后再试");
            this.retryCount.set(0);
            ComplianceStatus.sendResult(107, clickModel.getId());
        }
    }

    /**
     * Marks both the stored download info and the stored click model as APK; only the id of the
     * argument is used.
     */
    private void setApkMimeType(ClickModel ad) {
        DownloadInfo downloadInfo = DownloadModelManager.getInstance().getDownloadInfo(ad.getId());
        ClickModel clickModel = DownloadModelManager.getInstance().getClickModel(ad.getId());
        if (downloadInfo instanceof AdDownloadInfo) {
            ((AdDownloadInfo) downloadInfo).setMimeType("application/vnd.android.package-archive");
        }
        if (clickModel != null) {
            clickModel.getModel().setMimeType("application/vnd.android.package-archive");
        }
    }

    /**
     * Does nothing for an unknown click id. The handler is looked up by the model's download URL,
     * which applyComplianceData may already have replaced.
     */
    public void startDownload(long clickId) {
        ClickModel clickModel = DownloadModelManager.getInstance().getClickModel(clickId);
        if (clickModel == null) {
            return;
        }
        setApkMimeType(clickModel);

        String url = null;
        if (clickModel.getModel() != null) {
            url = clickModel.getModel().getDownloadUrl();
        }

        // 再拦截一层
        int requestOffSwitch = AppLinkSettings.forClickModel(clickModel).optInt("stop_download_when_url_is_market_link", 1);

        if (requestOffSwitch == 1 && !TextUtils.isEmpty(url) && MarketLinkChecker.isMarketUri(Uri.parse(url))) {
            // 下载地址是应用市场链接，不再起下载，只提示
            ComplianceStatus.sendResult(113, clickId);
            showAppInfoIncompleteToast();
            return;
        }

        // A missing handler is reported as 112, since the download cannot start without one.
        AdDownloadHandler downloadHandler = DownloadDispatcher.getInstance().getHandler(url);
        if (downloadHandler != null) {
            downloadHandler.startDownload(true, true);
        } else {
            // 数据异常，正常不会走这里
            ComplianceStatus.sendResult(112, clickId);
            ExceptionMonitor.getInstance().reportError("startDownload handler null");
        }
    }

    public void showToast(final String message) {
        // The service is resolved on the calling thread and the toast is posted to the main
        // handler; if no ToastService is registered, nothing is shown.
        final ToastService messageSender = DownloadServiceLocator.getService(ToastService.class);
        DownloadDispatcher.getInstance().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (messageSender != null) {
                    messageSender.showToast(6, AppContextHolder.getContext(), null, message, null, 0);
                }
            }
        });
    }

    /**
     * The recorder entry is written even when complianceData is null, though the dialog opens only
     * with data; the dialog gets the model id and the URL-based id.
     */
    public void showComplianceDialog(JSONObject complianceData, ClickModel clickModel) {
        long identity = ComplianceState.idFor(clickModel.getDownloadUrl());
        ComplianceRecorder.getInstance().record(identity, clickModel.getId(), clickModel.getModel().getPackageName());

        if (complianceData != null) {
            if (contextRef != null) {
                AppInfoDialogActivity.showWithData(contextRef.get(), complianceData, clickModel.getModel().getId(), identity);
            } else {
                TTDelegateActivity.showAppInfoWithData(complianceData, clickModel.getModel().getId(), identity);
            }
        }
    }

    public void setActivity(Activity activity) {
        this.activityRef = new SoftReference<>(activity);
    }

    /**
     * checkResult true builds a sender-side body with package, version, detail style and a store
     * value (only when above 0). false builds the main request with click id, compliance data and
     * web URL. A URL cached in ComplianceCache, for example one recorded by handleReturnFromWeb,
     * replaces the click's URL.
     */
    public byte[] buildRequestBody(ClickModel clickModel, boolean checkResult, int storeType) {
        JSONObject jsonObject = new JSONObject();

        VersionSettings versionSettings = DownloadServiceLocator.getService(VersionSettings.class);
        // Sent as "0" unless VersionSettings supplies app info.
        String customVerName = "0";
        if (versionSettings != null) {
            if (versionSettings.getAppInfo() != null) {
                customVerName = versionSettings.getAppInfo().getVersionName();
            }
        }

        try {
            String downloadUrl = ComplianceCache.getInstance().get(clickModel.getDownloadUrl());
            jsonObject.put("download_url", TextUtils.isEmpty(downloadUrl) ? clickModel.getDownloadUrl() : downloadUrl);
            jsonObject.put("package_name", clickModel.getPackageName());
            jsonObject.put("call_scene", clickModel.getCallScene());
            if (checkResult) {
                jsonObject.put("sender_package_name", AppContextHolder.getContext().getPackageName());
                jsonObject.put("sender_version", customVerName);
                DetailStyle detailStyle = DetailStyleProvider.INSTANCE.getDetailStyle();
                if (detailStyle != null) {
                    jsonObject.put("detail_style", detailStyle.getValue());
                }
                if (storeType > 0) {
                    jsonObject.put("store", storeType);
                }

            } else {
                jsonObject.put("id", String.valueOf(clickModel.getId()));
                jsonObject.put("compliance_data", clickModel.getModel().getComplianceData());

                // A missing landing page or empty web URL is reported (201 or 202), but the
                // request is still sent.
                if (clickModel.getModel().getLandingPageInfo() != null) {
                    if (TextUtils.isEmpty(clickModel.getModel().getLandingPageInfo().getWebUrl())) {
                        ExceptionMonitor.getInstance().reportMessage("web_url is null");
                        ComplianceStatus.sendError(202, clickModel.getId());
                    }
                    jsonObject.put("web_url", clickModel.getModel().getLandingPageInfo().getWebUrl());
                } else {
                    ExceptionMonitor.getInstance().reportMessage("deeplink is null");
                    ComplianceStatus.sendError(201, clickModel.getId());
                }
            }
        } catch (Exception e) {
            // 序列化请求体失败，上报
            ComplianceStatus.sendResult(101, clickModel.getId());
        }

        return jsonObject.toString().getBytes();
    }

    /**
     * An empty reply shows a toast and sends 103 without resetting the retry counter. Otherwise
     * the counter is reset, and the parsed reply gets the click id and the round-trip time and is
     * stored under the download URL before any further checks.
     */
    private void parseResponse(@NonNull final ClickModel clickModel, String response) {
        try {
            if (TextUtils.isEmpty(response)) {
                // 响应为空，不跳转，弹toast
                showAppInfoIncompleteToast();
                ComplianceStatus.sendResult(103, clickModel.getId());
                return;
            }
            retryCount.set(0);
            final ComplianceResponse respJson = ComplianceResponse.parse(response);
            respJson.setId(clickModel.getId());
            respJson.setRequestDuration(getElapsedSinceRequest(clickModel));
            ComplianceState.getInstance().put(clickModel.getDownloadUrl(), respJson);

            // Any nonzero status sends 105 and either jumps back to the web page or shows the
            // server's message.
            if (respJson.getStatus() != 0) {
                // 不合规拦截
                ComplianceStatus.sendResult(105, clickModel.getId());
                if (!tryJumpBackWeb(clickModel, respJson)) {
                    showToast(respJson.getMessage());
                }
                return;
            }

            // A package name from the server fills the click model only when it has none yet.
            if (!TextUtils.isEmpty(respJson.getPackageName()) && TextUtils.isEmpty(clickModel.getPackageName())) {
                DownloadComplianceChecker.fillPackageName(clickModel, respJson.getPackageName());
            }
            // If direct opening is enabled and PageNavigator opens the app, the compliance flow
            // stops here.
            if (ExtJsonUtils.isDirectOpenEnabled(clickModel.getModel())
                    && PageNavigator.getInstance().tryOpen(clickModel, 5, clickModel.getPackageName(), AppContextHolder.getContext())) {
                return;
            }

            // A compliant reply with market links enabled first tries a market-store launch,
            // except on a special ROM that has no market URL. The download flow runs only if that
            // launch fails, so a successful launch never reaches processCompliance.
            if (DownloadComplianceChecker.isCompliant(respJson) && AppLinkSettings.isMarketLinkEnabled(false)) {
                // 合规 + 应用商店唤起开关开启 -> 处理应用商店唤起
                if (!AppDownloaderUtils.isSpecialRom() || (AppDownloaderUtils.isSpecialRom() && !TextUtils.isEmpty(respJson.getMarketUrl()))) {
                    LinkHandler.getInstance().handleMarketLinkForWeb(null, AppContextHolder.getContext(),
                            2, clickModel, false, new InterceptClickListener() {
                                @Override
                                public void onInterceptClick(boolean suc, int interceptByte) {
                                    if (!suc) { // 商店唤起没成功，再走下载流程
                                        processCompliance(clickModel, respJson);
                                    }
                                }
                            });
                } else {
                    processCompliance(clickModel, respJson);
                }
            } else {
                // 不合规 || 应用商店唤起开关关闭
                processCompliance(clickModel, respJson);
            }
        } catch (Exception e) {
            ExceptionMonitor.getInstance().reportException(e, "AdLpComplianceManager parseResponse");
        }
    }

    /**
     * Null counts as not set; only a replace flag of exactly 1 asks for a URL swap.
     */
    private boolean isResponseFlagSet(ComplianceResponse response) {
        if (response == null) {
            return false;
        }
        return response.getReplaceFlag() == 1;
    }

    /**
     * Swaps the stored download URL for the server's one. The old URL maps to the new one in
     * ComplianceCache, and the new URL also maps to itself, so a lookup by either key gives the
     * new URL. The handler is rebound to the new URL and the reply's state moves from the old URL
     * key to the new one. Returns false for non-Ad download info or a failed rebind.
     */
    public boolean applyComplianceData(@NonNull ClickModel clickModel, ComplianceResponse response) {
        DownloadInfo downloadInfo = DownloadModelManager.getInstance().getDownloadInfo(clickModel.getId());
        String url = downloadInfo.getDownloadUrl();
        ComplianceState.getInstance().remove(url);

        if (downloadInfo instanceof AdDownloadInfo) {
            ((AdDownloadInfo) downloadInfo).setDownloadUrl(response.getDownloadUrl());
            ComplianceCache.getInstance().put(url, response.getDownloadUrl());

            if (!TextUtils.isEmpty(ComplianceCache.getInstance().get(url))) {
                ComplianceCache.getInstance().put(ComplianceCache.getInstance().get(url), response.getDownloadUrl());
            }

            clickModel.getModel().setDownloadUrl(response.getDownloadUrl());
            if(!DownloadDispatcher.getInstance().rebindHandler(url, downloadInfo)) {
                return false;
            }
            ComplianceState.getInstance().put(response.getDownloadUrl(), response);
            return true;
        }
        return false;
    }

    /**
     * Returns -1 when no start time was stored. Otherwise it removes the entry, so a second call
     * also returns -1. A start at 10000 read at 10450 gives 450.
     */
    public long getElapsedSinceRequest(@NonNull ClickModel clickModel) {
        Long requestTime = requestTimes.get(clickModel.getDownloadUrl());
        if (requestTime == null || requestTime == 0) {
            return -1;
        }

        requestTimes.remove(clickModel.getDownloadUrl());
        return System.currentTimeMillis() - requestTime;
    }

    /**
     * The instance is created when the holder class is first loaded, and every caller shares it.
     */
    public static class InstanceHolder {
        private static AdLpComplianceManager instance = new AdLpComplianceManager();
        public static AdLpComplianceManager getInstance() {
            return instance;
        }
    }

    @SuppressLint("[ByDesign4.2]BadDomainNameVerifier")
    public int handleReturnFromWeb(DownloadInfo downloadInfo) {
        if(lastDownloadUrl != null && downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getDownloadUrl())) {

            if(
            ((!downloadInfo.getDownloadUrl().equals(lastDownloadUrl)) && (lastDownloadId == downloadInfo.getId())
                    && downloadInfo.getDownloadUrl().startsWith("https://primary-host.example"))
                    || downloadInfo.getDownloadUrl().startsWith("https://backup-host.example")) {

                ComplianceCache.getInstance().put(lastDownloadUrl, downloadInfo.getDownloadUrl());

                lastDownloadUrl = null;
                lastDownloadId = -1;

                return 1;
            }
        }
        return 0;
    }

}
