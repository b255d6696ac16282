/*
 * Resolves an app-market deep link for a click: a request body is posted to a market-optimisation
 * endpoint on a background thread, and the reply becomes a view Intent handed to a
 * MarketOptCallback. There are three paths, Hw, Miui and Miui web, and each runs the same way: a
 * request method posts; on an exception it calls retryOptMarketRequest; otherwise a static wrapper
 * calls the matching private parser. All paths share one singleton retry counter. Each failed post
 * raises it, a non-empty Hw or Miui reply resets it, and getDeepLinkApiUrl reads it to pick
 * between two hosts.
 */
package com.ss.android.paidownloadlib.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.ad.api.model.ClickModel;
import com.ss.android.paidownload.api.service.ToastService;
import com.ss.android.paidownload.api.service.NetworkClient;
import com.ss.android.paidownloadlib.addownload.AppContextHolder;
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator;
import com.ss.android.paidownloadlib.addownload.compliance.AdLpComplianceManager;
import com.ss.android.paidownloadlib.addownload.compliance.ComplianceCache;
import com.ss.android.paidownloadlib.addownload.compliance.ComplianceResponse;
import com.ss.android.paidownloadlib.addownload.compliance.ComplianceState;
import com.ss.android.paidownloadlib.addownload.compliance.ComplianceStatus;
import com.ss.android.paidownloadlib.applink.MarketIntentGenerator;
import com.ss.android.paidownloadlib.applink.MarketOptCallback;
import com.ss.android.paidownloadlib.event.DownloadEventManager;
import com.ss.android.paidownloadlib.monitor.ExceptionMonitor;
import com.ss.android.paidownloadlib.DownloadDispatcher;
import com.ss.android.paidownloadlib.ThreadHelper;
import com.ss.android.socialbase.paiappdownloader.utils.AppDownloaderUtils;
import com.ss.android.socialbase.paiappdownloader.utils.StringCipher;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public final class DownloadMarketHelper {
    private final static String TAG = "f";
    /**
     * Shared by every request made through the singleton, so failures on one path also count
     * toward the limits of the others. Below 3 the primary host is used; at 6 retries stop and the
     * counter is set back to 0.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);

    /**
     * Holder idiom: the JVM initialises this nested class once, on the first get(), so exactly one
     * helper exists without explicit locking.
     */
    public static class InstanceHolder {
        private static DownloadMarketHelper instance = new DownloadMarketHelper();

        public static DownloadMarketHelper get() {
            return instance;
        }
    }

    public static DownloadMarketHelper getInstance() {
        return DownloadMarketHelper.InstanceHolder.get();
    }

    private DownloadMarketHelper() {

    }

    /**
     * Builds the deep-link endpoint from the shared retry counter. With counts 0 to 2 it returns
     * the first host, and from 3 on the second host, until a give-up or a non-empty Hw or Miui
     * reply resets the counter.
     */
    public String getDeepLinkApiUrl() {
        String domain;
        // 重试次数达到3次后切换到备用域名
        if (retryCount.get() < 3) {
            domain = "https://apps.market-service.example";
        } else {
            domain = "https://apps.market-service-b.example";
        }
        String deepLinkApi = "/customer/api/app/deep_link";
        return domain + deepLinkApi;
    }

    /**
     * Called from the background thread after a post throws. scenes 2 selects the Hw path and
     * scenes 3 the Miui paths; adScene separates the Miui app and web variants. Trace: counts 0 to
     * 5 each re-issue the request after incrementing, so six retries follow the first attempt; at
     * count 6 the give-up branch runs.
     */
    public void retryOptMarketRequest(MarketIntentGenerator generator, Context context, ClickModel clickModel,
            String url, String scene, byte[] content, int scenes, MarketOptCallback callback, String adScene) {
        int retry = retryCount.get();
        // The check and the increment are two separate atomic steps, so requests failing together
        // can both pass the check before either increments.
        if (retry < 6) {
            retryCount.incrementAndGet();
            // The Hw retry needs a non-empty url even though the Hw request posts to scene; url is
            // only carried along so it can be passed to the next retry.
            if (scenes == 2 && !TextUtils.isEmpty(url) && callback != null) {
                requestHwMarketOpt(generator, context, clickModel, url, scene, content, callback);
            } else if (scenes == 3 && callback != null) {
                if ("am_miui_new_web".equals(adScene)) {
                    // The web variant keeps its endpoint in the scene slot (see its request's
                    // retry call), so scene is passed here as that method's url argument.
                    requestMiuiMarketOptForWeb(generator, context, clickModel, scene, content, callback);
                } else {
                    requestMiuiMarketOpt(generator, context, clickModel, url, scene, content, callback);
                }
            } else {
                // Missing data ends the chain here without calling the callback, so the caller
                // gets neither success nor failure.
                ExceptionMonitor.getInstance().reportException(false, null, "缺少必要数据，商店优化场景重试逻辑失败");
            }
        } else {
            // Runs on the background thread; showToast moves the toast onto the main thread.
            showToast("当前网络不佳，请稍后再试");
            //失败之后重置计数
            retryCount.set(0);
            if (scenes == 3) {
                AppLinkLogger.INSTANCE.logDebug(TAG, "retryOptMarketRequest", "小米商店优化2.0，超过重试次数网络请求依然没有成功");
            } else if (scenes == 2) {
                AppLinkLogger.INSTANCE.logDebug(TAG, "retryOptMarketRequest", "华为优化功能，超过重试次数网络请求依然没有成功");
            }
            // Reports 107 with the click id before failing the callback with codes 11 and 31 under
            // the caller's adScene.
            ComplianceStatus.report(107, clickModel.getId());
            callback.onFailure(generator.buildResult(11, 31, null, null, null, adScene));
        }
    }

    /**
     * Posts content to scene, not url. When no NetworkClient is registered it fails at once on the
     * calling thread with code 34. Otherwise it posts on a ThreadHelper worker, so the callback
     * runs off the main thread.
     */
    public void requestHwMarketOpt(final MarketIntentGenerator generator, final Context context, @NonNull final ClickModel clickModel,
            final String url, final String scene, final byte[] content, final MarketOptCallback callback) {
        final NetworkClient networkClient = DownloadServiceLocator.getService(NetworkClient.class);
        if (networkClient == null) {
            ExceptionMonitor.getInstance().reportMessage("未获取到网络能力");
            callback.onFailure(generator.buildResult(11, 34, null, null, null, "am_hr3"));
            return;
        }
        // Each retry calls back into this method and schedules a fresh task, so retries chain as
        // new background jobs rather than looping in one task.
        ThreadHelper.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String response;
                try {
                    response = networkClient.post(scene, content);
                } catch (Exception e) {
                    AppLinkLogger.INSTANCE.logDebug(TAG, "requestMarketOpt", "调用优化商店相关接口发生异常：" + e);
                    // 调用接口失败的时候进行重试
                    retryOptMarketRequest(generator, context, clickModel, url, scene, content, 2, callback, "am_hr3");
                    return;
                }
                // The anonymous Runnable passes the outer instance explicitly to the static
                // wrapper, which forwards to the private parser.
                DownloadMarketHelper.parseHwAppIdOpt(DownloadMarketHelper.this, generator, response, context,
                        clickModel, callback);
            }
        });
    }

    /**
     * Same flow as the Hw request, but it also sends compliance event 401 when no network client
     * exists and tags results "am_miui_new".
     */
    public void requestMiuiMarketOpt(final MarketIntentGenerator generator, final Context context, @NonNull final ClickModel clickModel,
            final String url, final String scene, final byte[] content, final MarketOptCallback callback) {
        final NetworkClient networkClient = DownloadServiceLocator.getService(NetworkClient.class);
        if (networkClient == null) {
            ExceptionMonitor.getInstance().reportMessage("未获取到网络能力");
            // The event goes out before the callback, so it is recorded even if the callback
            // throws.
            reportMiuiMarketComplianceError(401, clickModel);
            callback.onFailure(generator.buildResult(11, 34, null, null, null, "am_miui_new"));
            return;
        }
        ThreadHelper.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String response;
                try {
                    response = networkClient.post(scene, content);
                } catch (Exception e) {
                    AppLinkLogger.INSTANCE.logDebug(TAG, "requestMarketOpt", "调用优化商店相关接口发生异常：" + e);
                    // 调用接口失败的时候进行重试
                    retryOptMarketRequest(generator, context, clickModel, url, scene, content, 3, callback, "am_miui_new");
                    return;
                }
                DownloadMarketHelper.parseMiuiMarketOpt(DownloadMarketHelper.this, generator, context,
                        clickModel, response, callback);
            }
        });
    }

    /**
     * Web variant: posts to url. Its retry passes null for url and moves url into the scene slot,
     * which retryOptMarketRequest hands back here as url. Failures without a network client send
     * event 501.
     */
    public void requestMiuiMarketOptForWeb(final MarketIntentGenerator generator, final Context context, @NonNull final ClickModel clickModel,
            final String url, final byte[] content, final MarketOptCallback callback) {
        final NetworkClient networkClient = DownloadServiceLocator.getService(NetworkClient.class);
        if (networkClient == null) {
            ExceptionMonitor.getInstance().reportMessage("未获取到网络能力");
            reportMiuiMarketComplianceErrorForWeb(501, clickModel);
            callback.onFailure(generator.buildResult(11, 34, null, null, null, "am_miui_new_web"));
            return;
        }
        ThreadHelper.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String response;
                try {
                    response = networkClient.post(url, content);
                } catch (Exception e) {
                    AppLinkLogger.INSTANCE.logDebug(TAG, "requestMiuiMarketOptForWeb", "调用优化商店相关接口发生异常：" + e);
                    // 调用接口失败的时候进行重试
                    retryOptMarketRequest(generator, context, clickModel, null, url, content, 3, callback, "am_miui_new_web");
                    return;
                }
                DownloadMarketHelper.parseMiuiMarketOptForWeb(DownloadMarketHelper.this, generator, context,
                        clickModel, response, callback);
            }
        });
    }


    /**
     * Turns the Hw reply into a hiapplink view Intent. Empty reply fails with 30, JSON parse
     * errors with 32, an empty hw_app_id with 27, a malformed id with 28, and incomplete settings
     * with 26. Those last three failures still carry extendsJson.
     */
    private void parseHwAppId(MarketIntentGenerator generator, String response, Context context, ClickModel clickModel,
            MarketOptCallback callback) {
        try {
            if (!TextUtils.isEmpty(response)) {
                // Any non-empty reply counts as network success and resets the retry counter, even
                // if parsing then fails.
                retryCount.set(0);
                JSONObject extendsJson = new JSONObject();
                JSONObject result = new JSONObject(response);
                String appId = result.optString("hw_app_id");
                // The reply is parsed a second time so that it is stored as a nested JSON object
                // rather than a string.
                extendsJson.putOpt("market_opt_network_response", new JSONObject(response));
                if (!TextUtils.isEmpty(appId)) {
                    AppLinkLogger.INSTANCE.logDebug(TAG, "parseHwAppId", "成功获取到了当前包名应用在华为应用商店的appId为:" + appId);
                    extendsJson.putOpt("market_opt_hw_market_app_id", appId);
                    // Accepts only a capital C followed by one or more digits: "C10123" passes,
                    // while "10123" or "C" fail with code 28.
                    if (appId.matches("^C\\d+$")) {
                        AppLinkLogger.INSTANCE.logDebug(TAG, "parseHwAppId", "当前获取的appId格式匹配,继续执行优化逻辑");
                        // Each setting is fetched with a separate getSettings call. The value
                        // under "s" is the decryption key for the other five.
                        String bzParamKeyEncryptValue = AppLinkSettings.getSettings(clickModel).getString("bz");
                        String appIdKeyEncryptValue = AppLinkSettings.getSettings(clickModel).getString("ca");
                        String gotoDetailTypeKeyEncryptValue = AppLinkSettings.getSettings(clickModel).getString("cb");
                        String sceneValueEncryptValue = AppLinkSettings.getSettings(clickModel).getString("s");
                        String sceneKeyEncryptValue = AppLinkSettings.getSettings(clickModel).getString("ce");
                        String gotoDetailTypeValueEncryptValue = AppLinkSettings.getSettings(clickModel).getString("cf");
                        // No null or empty check is made before decrypting; the results are
                        // checked only after all five are recorded in extendsJson.
                        String bzParamKey = StringCipher.decrypt(bzParamKeyEncryptValue, sceneValueEncryptValue);
                        String appIdKey = StringCipher.decrypt(appIdKeyEncryptValue, sceneValueEncryptValue);
                        String gotoDetailTypeKey = StringCipher.decrypt(gotoDetailTypeKeyEncryptValue, sceneValueEncryptValue);
                        String sceneKey = StringCipher.decrypt(sceneKeyEncryptValue, sceneValueEncryptValue);
                        String gotoDetailTypeValue = StringCipher.decrypt(gotoDetailTypeValueEncryptValue, sceneValueEncryptValue);
                        extendsJson.putOpt("bz", bzParamKey);
                        extendsJson.putOpt("ca", appIdKey);
                        extendsJson.putOpt("cb", gotoDetailTypeKey);
                        extendsJson.putOpt("ce", sceneKey);
                        extendsJson.putOpt("cf", gotoDetailTypeValue);
                        Uri.Builder builder = new Uri.Builder();
                        builder.scheme("hiapplink").authority("com.huawei.appmarket");
                        // The appIdKey read from "ca" is recorded but is not required here and
                        // never goes into the URI; the app id is added under bzParamKey.
                        if (!TextUtils.isEmpty(bzParamKey)
                                && !TextUtils.isEmpty(sceneKey)
                                && !TextUtils.isEmpty(gotoDetailTypeKey)
                                && !TextUtils.isEmpty(gotoDetailTypeValue)) {
                            AppLinkLogger.INSTANCE.logDebug(TAG, "parseHwAppId", "settings已下发所有的必要信息,尝试构建优化的Uri");
                            builder.appendQueryParameter(bzParamKey, appId);
                            // The query gets three parameters in this order: app id, a fixed
                            // "share" value under sceneKey, and the decrypted detail-type pair.
                            builder.appendQueryParameter(sceneKey, "share");
                            builder.appendQueryParameter(gotoDetailTypeKey, gotoDetailTypeValue);
                            Uri uri = builder.build();
                            AppLinkLogger.INSTANCE.logDebug(TAG, "parseHwAppId", "构造出的优化Uri为" + uri);

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Uri uri2 = uri;
                            // The Intent carries the wrapped Uri, while the result built below
                            // gets the unwrapped one.
                            intent.setData(ExtJsonUtils.wrapUri(uri2));
                            intent.putExtra("start_only_for_android", true);
                            String packageName = AppDownloaderUtils.getMarketPackageName();
                            // The Intent is pinned to the market package only when it is
                            // installed; otherwise the system resolves the view action itself.
                            if (ExtJsonUtils.isAppInstalled(context, packageName)) {
                                intent.setPackage(packageName);
                            }
                            // NEW_TASK is required because the context may not be an Activity;
                            // CLEAR_TOP reuses an existing instance of the target.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            callback.onSuccess(generator.buildResult(10, 0, extendsJson, intent, uri, "am_hr3"));
                        } else {
                            AppLinkLogger.INSTANCE.logDebug(TAG, "parseHwAppId", "settings下发的必要信息不全，不走优化逻辑");
                            callback.onFailure(generator.buildResult(11, 26, extendsJson, null, null, "am_hr3"));
                        }
                    } else {
                        AppLinkLogger.INSTANCE.logDebug(TAG, "parseHwAppId", "当前获取到的appId格式不匹配,不执行优化逻辑");
                        callback.onFailure(generator.buildResult(11, 28, extendsJson, null, null, "am_hr3"));
                    }
                } else {
                    AppLinkLogger.INSTANCE.logDebug(TAG, "parseHwAppId", "解析得到的appId为空,不执行优化策略");
                    callback.onFailure(generator.buildResult(11, 27, extendsJson, null, null, "am_hr3"));
                }
            } else {
                AppLinkLogger.INSTANCE.logDebug(TAG, "parseHwAppId", "接口返回内容为空，不执行优化策略");
                callback.onFailure(generator.buildResult(11, 30, null, null, null, "am_hr3"));
            }
        } catch (JSONException e) {
            ExceptionMonitor.getInstance().reportException(false, e, "华为商店优化策略解析接口返回值出现异常,不执行优化策略");
            callback.onFailure(generator.buildResult(11, 32, null, null, null, "am_hr3"));
        }
    }


    /**
     * Parses the Miui reply with ComplianceResponse. Status 0 with a deep link succeeds; status 0
     * without one sends event 405 and fails with 29. Any other status sends 403 and fails with 33.
     * An empty reply fails with 30 and sends no event.
     */
    private void parseMiuiMarketOptResponse(MarketIntentGenerator generator, Context context, @NonNull ClickModel clickModel,
            String response, MarketOptCallback callback) {
        JSONObject extendsJson = new JSONObject();
        try {
            if (!TextUtils.isEmpty(response)) {
                // As on the Hw path, a non-empty reply resets the shared retry counter before the
                // content is checked.
                retryCount.set(0);
                ComplianceResponse result = ComplianceResponse.parse(response);
                result.setId(clickModel.getId());
                // The elapsed time is attached both to the parsed response and to extendsJson for
                // the result.
                long elapsedSinceRequest = AdLpComplianceManager.getInstance().getElapsedSinceRequest(clickModel);
                result.setRequestDuration(elapsedSinceRequest);
                extendsJson.putOpt("download_miui_market_request_duration", elapsedSinceRequest);
                extendsJson.putOpt("download_market_opt_network_response", response);
                // The parsed response is stored under the click key before the status check, so
                // failed statuses are kept in ComplianceState too.
                ComplianceState.getInstance().put(clickModel.getKey(), result);
                if (result.getStatus() == 0) {
                    if (!TextUtils.isEmpty(result.getDeepLink())) {
                        AppLinkLogger.INSTANCE.logDebug(TAG, "parseMiuiMarketOptResponse", "成功获取到小米商店2.0的跳转链接为:" + result.getDeepLink());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(result.getDeepLink());
                        intent.setData(ExtJsonUtils.wrapUri(uri));
                        intent.putExtra("start_only_for_android", true);
                        String packageName = AppDownloaderUtils.getMarketPackageName();
                        if (ExtJsonUtils.isAppInstalled(context, packageName)) {
                            intent.setPackage(packageName);
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        callback.onSuccess(generator.buildResult(10, 0, extendsJson, intent, uri, "am_miui_new"));
                    } else {
                        AppLinkLogger.INSTANCE.logDebug(TAG, "parseMiuiMarketOptResponse", "没有从网络接口的返回值中获取到跳转链接");
                        reportMiuiMarketComplianceError(405, clickModel);
                        callback.onFailure(generator.buildResult(11, 29, extendsJson, null, null, "am_miui_new"));
                    }
                } else {
                    AppLinkLogger.INSTANCE.logDebug(TAG, "parseMiuiMarketOptResponse", "服务端接口返回值的结果不是成功");
                    reportMiuiMarketComplianceError(403, clickModel);
                    callback.onFailure(generator.buildResult(11, 33, extendsJson, null, null, "am_miui_new"));
                }
            } else {
                AppLinkLogger.INSTANCE.logDebug(TAG, "parseMiuiMarketOptResponse", "接口返回内容为空，不执行优化策略");
                callback.onFailure(generator.buildResult(11, 30, null, null, null, "am_miui_new"));
            }
        } catch (Exception e) {
            ExceptionMonitor.getInstance().reportException(false, e, "DownloadMiuiMarketHelper parseResponse");
            callback.onFailure(generator.buildResult(11, 32, extendsJson, null, null, "am_miui_new"));
        }

    }

    /**
     * Web variant of the Miui parser. It does not reset the retry counter and records no request
     * duration. Its events are 504 for an empty reply, 505 for a missing deep link and 503 for a
     * non-success status; failure codes match the app variant.
     */
    private void parseMiuiMarketOptResponseForWeb(MarketIntentGenerator generator, Context context, @NonNull ClickModel clickModel,
            String response, MarketOptCallback callback) {
        JSONObject extendsJson = new JSONObject();
        try {
            if (!TextUtils.isEmpty(response)) {
                ComplianceResponse result = ComplianceResponse.parse(response);
                // 保存response 缓存
                ComplianceCache.getInstance().putCacheData(clickModel, result.getCacheData());
                // Both caches are filled before the status check, so the data from a failed reply
                // is still cached for this click.
                ComplianceCache.getInstance().putExtraCacheData(clickModel, result.getExtraCacheData());
                extendsJson.putOpt("download_market_opt_network_response", response);
                if (result.getStatus() == 0) {
                    if (!TextUtils.isEmpty(result.getDeepLink())) {
                        // Unlike the app variant, the deep link itself is copied into extendsJson
                        // for the result.
                        extendsJson.putOpt("download_miui_market_deeplink", result.getDeepLink());
                        AppLinkLogger.INSTANCE.logDebug(TAG, "parseMiuiMarketOptResponseForWeb", "成功获取到小米商店2.0的跳转链接为:" + result.getDeepLink());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(result.getDeepLink());
                        intent.setData(ExtJsonUtils.wrapUri(uri));
                        intent.putExtra("start_only_for_android", true);
                        String packageName = AppDownloaderUtils.getMarketPackageName();
                        if (ExtJsonUtils.isAppInstalled(context, packageName)) {
                            intent.setPackage(packageName);
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        callback.onSuccess(generator.buildResult(10, 0, extendsJson, intent, uri, "am_miui_new_web"));
                    } else {
                        AppLinkLogger.INSTANCE.logDebug(TAG, "parseMiuiMarketOptResponseForWeb", "没有从网络接口的返回值中获取到跳转链接");
                        reportMiuiMarketComplianceErrorForWeb(505, clickModel);
                        callback.onFailure(generator.buildResult(11, 29, extendsJson, null, null, "am_miui_new_web"));
                    }
                } else {
                    AppLinkLogger.INSTANCE.logDebug(TAG, "parseMiuiMarketOptResponseForWeb", "服务端接口返回值的结果不是成功");
                    reportMiuiMarketComplianceErrorForWeb(503, clickModel);
                    callback.onFailure(generator.buildResult(11, 33, extendsJson, null, null, "am_miui_new_web"));
                }

            } else {
                AppLinkLogger.INSTANCE.logDebug(TAG, "parseMiuiMarketOptResponseForWeb", "接口返回内容为空，不执行优化策略");
                reportMiuiMarketComplianceErrorForWeb(504, clickModel);
                callback.onFailure(generator.buildResult(11, 30, null, null, null, "am_miui_new_web"));
            }
        } catch (Exception e) {
            ExceptionMonitor.getInstance().reportException(false, e, "DownloadMiuiMarketHelper parseResponse");
            callback.onFailure(generator.buildResult(11, 32, extendsJson, null, null, "am_miui_new_web"));
        }
    }

    /**
     * Static bridges used by the anonymous Runnables; each passes its arguments through to the
     * private parser on the given helper, reordered to match.
     */
    public static void parseHwAppIdOpt(DownloadMarketHelper helper, MarketIntentGenerator generator, String response, Context context, ClickModel clickModel, MarketOptCallback callback) {
        helper.parseHwAppId(generator, response, context, clickModel, callback);
    }

    public static void parseMiuiMarketOpt(DownloadMarketHelper helper, MarketIntentGenerator generator, Context context, ClickModel clickModel, String response, MarketOptCallback callback) {
        helper.parseMiuiMarketOptResponse(generator, context, clickModel, response, callback);
    }

    public static void parseMiuiMarketOptForWeb(DownloadMarketHelper helper, MarketIntentGenerator generator, Context context, ClickModel clickModel, String response, MarketOptCallback callback) {
        helper.parseMiuiMarketOptResponseForWeb(generator, context, clickModel, response, callback);
    }

    /**
     * Sends the Miui compliance event with the given fail code (401, 403 or 405 from this class)
     * under the app event name.
     */
    public void reportMiuiMarketComplianceError(int status, ClickModel clickModel) {
        JSONObject extJson = new JSONObject();
        try {
            extJson.putOpt("download_miui_market_fail_code", status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DownloadEventManager.getInstance().sendEvent("bdal_get_miui_market_compliance_error", extJson, clickModel);
    }

    /**
     * Same payload as the app report, but under a separate web event name, with codes 501, 503,
     * 504 or 505.
     */
    public void reportMiuiMarketComplianceErrorForWeb(int status, ClickModel clickModel) {
        JSONObject extJson = new JSONObject();
        try {
            extJson.putOpt("download_miui_market_fail_code", status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DownloadEventManager.getInstance().sendEvent("bdal_get_miui_market_compliance_error_web", extJson, clickModel);
    }


    /**
     * Lets the retry path, which runs on a worker thread, show a toast by posting it to the main
     * handler.
     */
    private void showToast(final String text) {
        // The service is looked up on the calling thread. When none is registered, the posted task
        // does nothing, so the user sees no message.
        final ToastService sender = DownloadServiceLocator.getService(ToastService.class);
        DownloadDispatcher.getInstance().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (sender != null) {
                    sender.showToast(6, AppContextHolder.getContext(), null, text, null, 0);
                }
            }
        });
    }
}
