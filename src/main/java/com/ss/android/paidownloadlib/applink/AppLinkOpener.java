/*
 * Opens an already installed app for an ad click, either by package name or by URL, and reports
 * each outcome as a tracking event. Each public open method first tries to launch a bridge
 * activity inside the target app that carries the click id. It falls back to a direct open through
 * AppLinkSdk when no bridge intent can be built or the bridge launch fails. The direct paths check
 * installation, pass a merge of the click model's JSON and the caller's extJson, pick an
 * AppLinkConfig from settings and delegate to AppLinkSdk. The caller's extJson gathers source,
 * result and exception fields along the way and is attached to the returned OpenResult, while two
 * further helpers decide whether a link-ad click or a download click sends a click event.
 */
package com.ss.android.paidownloadlib.applink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ss.android.adsdk.api.info.AdLinkInfo;
import com.ss.android.ad.api.model.ClickModel;
import com.ss.android.ad.applinksdk.core.opener.AppLinkSdk;
import com.ss.android.ad.applinksdk.model.AppLinkConfig;
import com.ss.android.ad.applinksdk.model.AppLinkParams;
import com.ss.android.ad.applinksdk.model.InterceptResult;
import com.ss.android.ad.applinksdk.model.LinkEvent;
import com.ss.android.paidownload.api.callback.DownloadCallback;
import com.ss.android.paidownload.api.config.MarketSwitch;
import com.ss.android.paidownload.api.settings.OptionsProvider;
import com.ss.android.paidownload.api.model.ClickResult;
import com.ss.android.paidownloadlib.addownload.AppContextHolder;
import com.ss.android.paidownloadlib.addownload.AppLinkIntentHelper;
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator;
import com.ss.android.paidownloadlib.addownload.params.OpenResult;
import com.ss.android.paidownloadlib.event.ClickIdManager;
import com.ss.android.paidownloadlib.event.DownloadEventManager;
import com.ss.android.paidownloadlib.monitor.ExceptionMonitor;
import com.ss.android.paidownloadlib.util.AppLinkLogger;
import com.ss.android.paidownloadlib.util.AppLinkSettings;
import com.ss.android.paidownloadlib.util.ExtJsonUtils;
import com.ss.android.paidownloadlib.util.JsonUtils;
import com.ss.android.socialbase.paidownloader.setting.SettingsReader;

import org.json.JSONObject;

/**
 * 通过包名或url调起已安装的应用
 */

public final class AppLinkOpener {
    /**
     * Tag passed as the first argument to every AppLinkLogger.log call in this class.
     */
    private static final String logTag = "c";

    /**
     * The ClickResult constructor takes the scene first, then the url, then the package name, so
     * the argument order is swapped relative to this helper's parameters.
     */
    private static ClickResult createClickResult(String packageName, String url, int appLinkScene) {
        return new ClickResult(appLinkScene, url, packageName);
    }

    /**
     * Adds the click model fields and the caller-supplied origin under applink_source into extJson
     * in place, then sends the before-handle-click event with it.
     */
    public void reportBeforeHandleClick(JSONObject extJson, ClickModel clickModel, String from) {
        JsonUtils.appendClickModel(extJson, clickModel);
        ExtJsonUtils.putSafe(extJson, "applink_source", from);
        DownloadEventManager.getInstance().sendEvent("bdal_download_applink_before_handle_click", extJson, clickModel);
    }

    /**
     * Returns result 4 with error 11 for an empty package name; otherwise it writes
     * applink_source, notifies the click callback and tries the bridge activity. Bridge success
     * returns result 3, and anything else defers to tryOpenByPackageFallback. The appLinkScene
     * argument only picks the applink_source text; the callback is given scene 1 regardless.
     */
    public OpenResult tryOpenByPackage(String packageName, ClickModel clickModel, JSONObject extJson,
                                       int appLinkScene, Context context) {
        DownloadCallback clickCallback = AppContextHolder.getClickCallback();
        if (TextUtils.isEmpty(packageName)) {
            return createResult(4, 11, extJson);
        }
        // When the replacement context is not an Activity instance, buildBridgeActivityIntent adds
        // FLAG_ACTIVITY_NEW_TASK to the intent.
        if (context == null) {
            context = AppContextHolder.getContext();
        }
        // Uses the click model's package name with scene 1 and no URL; a null return means the
        // bridge conditions were not met.
        Intent bridgeActivityIntent = buildBridgeActivityIntent(context, clickModel, clickModel.getPackageName(), 1, null);
        generatePackageNameAppLinkSource(extJson, appLinkScene);
        if (clickCallback != null) {
            clickCallback.onAppLinkClick(createClickResult(packageName, null, 1));
        }
        if (bridgeActivityIntent == null) {
            AppLinkLogger.INSTANCE.log(logTag, "tryOpenByPackage", "未命中跳转中转Activity传递clickId的逻辑,直接执行普通的包名调起逻辑");
            return tryOpenByPackageFallback(packageName, clickModel, extJson, context, appLinkScene);
        }
        AppLinkLogger.INSTANCE.log(logTag, "tryOpenByPackage", "命中跳转中转Activity传递clickId的逻辑");
        // For a package flagged by this AppLinkSettings check with its optimisation enabled, an
        // extra tagged with scene 5 is attached to the bridge intent before launch.
        if (AppLinkSettings.isTaobaoPackage(clickModel, packageName) && AppLinkSettings.isTaobaoOptEnabled(clickModel)) {
            JSONObject source = new JSONObject();
            ExtJsonUtils.putSafe(source, "taobao_applink_opt_scene", 5);
            AppLinkIntentHelper.addTaobaoExtra(bridgeActivityIntent, clickModel, source);
        }
        // Bridge success stores the scene 2 marker and sends a success event. On failure a failure
        // event is sent and the ordinary package open is still tried, so one click can report a
        // bridge failure and then a direct open.
        if (tryOpenBridgeActivity(context, extJson, clickModel, bridgeActivityIntent)) {
            ExtJsonUtils.putSafe(extJson, "bridge_activity_applink_opt_scene", 2);
            AppLinkLogger.INSTANCE.log(logTag, "tryOpenByPackage", "成功跳转到中转Acticity,包名调起成功");
            reportBridgeActivitySuccess(true, clickModel, 2, null);
            return createResult(3, 0, extJson);
        }
        reportBridgeActivitySuccess(false, clickModel, 2, null);
        AppLinkLogger.INSTANCE.log(logTag, "tryOpenByPackage", "跳转中转Activity失败,广告主未接入转化SDK,回退正常调起逻辑");
        return tryOpenByPackageFallback(packageName, clickModel, extJson, context, appLinkScene);
    }


    /**
     * Same flow as tryOpenByPackage but for a URL: an empty URL yields result 2 with error 21,
     * bridge success yields result 1, and every other case goes to tryOpenByUrlFallback.
     */
    public OpenResult tryOpenByUrl(String url, ClickModel clickModel, JSONObject extJson, int appLinkScene, Context context) {
        DownloadCallback clickCallback = AppContextHolder.getClickCallback();
        if (TextUtils.isEmpty(url)) {
            return createResult(2, 21, extJson);
        }
        if (context == null) {
            context = AppContextHolder.getContext();
        }
        generateUrlAppLinkSource(extJson, appLinkScene);
        // Scene 2 makes buildBridgeActivityIntent put the URL into the open_url extra, so the
        // bridge activity receives the link to open.
        Intent bridgeActivityIntent = buildBridgeActivityIntent(context, clickModel, clickModel.getPackageName(), 2, url);
        if (clickCallback != null) {
            clickCallback.onAppLinkClick(createClickResult(clickModel.getPackageName(), url, 2));
        }
        if (bridgeActivityIntent == null) {
            AppLinkLogger.INSTANCE.log(logTag, "tryOpenByUrl", "未命中跳转中转Activity传递clickId的逻辑,直接执行普通的url调起逻辑");
            return tryOpenByUrlFallback(url, clickModel, extJson, context);
        }
        AppLinkLogger.INSTANCE.log(logTag, "tryOpenByUrl", "命中跳转中转Activity传递clickId的逻辑");
        // The check inspects the scheme of the parsed URL, and the extra is tagged with scene 6
        // instead of the package path's 5.
        if (AppLinkSettings.isTaobaoScheme(clickModel, Uri.parse(url).getScheme()) && AppLinkSettings.isTaobaoOptEnabled(clickModel)) {
            JSONObject source = new JSONObject();
            ExtJsonUtils.putSafe(source, "taobao_applink_opt_scene", 6);
            AppLinkIntentHelper.addTaobaoExtra(bridgeActivityIntent, clickModel, source);
        }
        if (tryOpenBridgeActivity(context, extJson, clickModel, bridgeActivityIntent)) {
            ExtJsonUtils.putSafe(extJson, "bridge_activity_applink_opt_scene", 2);
            AppLinkLogger.INSTANCE.log(logTag, "tryOpenByUrl", "成功跳转到中转Acticity,url调起成功");
            // Both the package and URL paths report bridge outcomes with scene 2; open_url is
            // added to the event only when a non-empty URL is passed, as here.
            reportBridgeActivitySuccess(true, clickModel, 2, url);
            return createResult(1, 0, extJson);
        }
        reportBridgeActivitySuccess(false, clickModel, 2, url);
        AppLinkLogger.INSTANCE.log(logTag, "tryOpenByUrl", "跳转中转Activity失败,广告主未接入转化SDK,回退正常调起逻辑");
        return tryOpenByUrlFallback(url, clickModel, extJson, context);

    }


    /**
     * Builds a package LinkEvent and params and asks AppLinkSdk.openByPackage to launch the app.
     * Returns true only when the result code equals SUCCESS. A non-success result or any thrown
     * exception is reported through reportOpenFailed and yields false, so exceptions never reach
     * the caller.
     */
    private boolean doOpenByPackage(JSONObject extJson, ClickModel clickModel, String packageName) {
        LinkEvent openLinkEvent = LinkFactory.createPackageEvent(clickModel, packageName);
        if (AppLinkSettings.isTaobaoPackage(clickModel, packageName) && AppLinkSettings.isTaobaoOptEnabled(clickModel)) {
            JSONObject source = new JSONObject();
            ExtJsonUtils.putSafe(source, "taobao_applink_opt_scene", 5);
            AppLinkIntentHelper.addTaobaoExtraToEvent(clickModel, openLinkEvent, source);
        }
        AppLinkParams openParams = LinkFactory.createParams(clickModel, extJson);
        // Stays null unless open_package_mode is 1 and the click model enables open optimisation,
        // in which case a mode 2 config is built.
        AppLinkConfig openConfig = null;
        SettingsReader appLinkSettings = AppLinkSettings.getSettings(clickModel);
        if (appLinkSettings.getInt("open_package_mode") == 1 && clickModel.isOpenOptEnabled()) {
            openConfig = LinkFactory.createConfig(2, false, 0L);
        }
        try {
            InterceptResult result = AppLinkSdk.openByPackage(openLinkEvent, openParams, openConfig, null);
            if (result.getCode() == InterceptResult.Status.SUCCESS.getCode()) {
                return true;
            }
            AppLinkLogger.INSTANCE.log(logTag, "realDoOpenByPackage", "调起SDK接口返回了失败的结果");
            reportOpenFailed(extJson, clickModel, result);
            return false;
        } catch (Exception e) {
            // The exception flag and message are written before reportOpenFailed so they travel
            // with the failure event; no SDK result exists, hence the null.
            ExceptionMonitor.getInstance().monitorException(false, e, "包名调起过程中抛出异常");
            ExtJsonUtils.putSafe(extJson, "open_package_name_applink_exception", 1);
            ExtJsonUtils.putSafe(extJson, "open_package_name_applink_exception_msg", e.getMessage());
            reportOpenFailed(extJson, clickModel, null);
            return false;
        }

    }

    /**
     * Wraps the prepared bridge Intent in a LinkEvent and launches it through
     * AppLinkSdk.openBridgeActivity. The marker key is written first, so events built later from
     * extJson show that a bridge attempt happened. When the SDK returns, the result key records 1
     * or 0; failures and exceptions are reported as in doOpenByPackage.
     */
    private boolean tryOpenBridgeActivity(Context context, JSONObject extJson, ClickModel clickModel, Intent intent) {
        ExtJsonUtils.putSafe(extJson, "bridge_activity_applink_opt_sigh", 1);
        LinkEvent openLinkEvent = LinkFactory.createIntentEvent(clickModel, intent);
        AppLinkParams openParams = LinkFactory.createParams(clickModel, extJson);
        AppLinkLogger.INSTANCE.log(logTag, "realTryOpenBridgeActivity", "跳转中转Activity传递clickId场景,使用调起SDK完成调起操作并发送埋点 " + ExtJsonUtils.describe(openLinkEvent, openParams));
        try {
            InterceptResult result = AppLinkSdk.openBridgeActivity(context, openLinkEvent, openParams, null);
            boolean isSuccess = result.getCode() == InterceptResult.Status.SUCCESS.getCode();
            ExtJsonUtils.putSafe(extJson, "bridge_activity_applink_opt_result", isSuccess ? 1 : 0);
            if (!isSuccess) {
                AppLinkLogger.INSTANCE.log(logTag, "realTryOpenBridgeActivity", "调起SDK接口返回了失败的结果");
                reportOpenFailed(extJson, clickModel, result);
            }
            return isSuccess;
        } catch (Exception e) {
            ExceptionMonitor.getInstance().monitorException(false, e, "调起中转Activity的过程中发生异常");
            ExtJsonUtils.putSafe(extJson, "bridge_activity_applink_opt_exception", 1);
            ExtJsonUtils.putSafe(extJson, "bridge_activity_applink_opt_exception_msg", e.getMessage());
            reportOpenFailed(extJson, clickModel, null);
            return false;
        }


    }


    /**
     * Maps scenes 1 to 4 to a by_package label, e.g. 3 gives dialog_by_package. Any other value is
     * logged to ExceptionMonitor, and an empty label is passed to putSafe instead.
     */
    private void generatePackageNameAppLinkSource(JSONObject extJson, int appLinkScene) {
        String source = null;
        switch (appLinkScene) {
            case 1:
                source = "by_package";
                break;
            case 2:
                source = "notify_by_package";
                break;
            case 3:
                source = "dialog_by_package";
                break;
            case 4:
                source = "auto_by_package";
                break;
            default:
                ExceptionMonitor.getInstance().monitorMessage(false, "generatePackageNameAppLinkSource: 传递了无效的appLinkScene");
                source = "";
        }
        ExtJsonUtils.putSafe(extJson, "applink_source", source);
    }


    /**
     * Direct package open used when the bridge is skipped or fails. Not installed gives result 4
     * with error 20, installed but failed gives result 4 with error 23, and success gives result
     * 3. doOpenByPackage receives the merge of click model fields and extJson rather than extJson
     * alone.
     */
    private OpenResult tryOpenByPackageFallback(String packageName, ClickModel clickModel, JSONObject extJson, Context context, int appLinkScene) {
        if (ExtJsonUtils.isAppInstalled(context, packageName)) {
            if (doOpenByPackage(ExtJsonUtils.merge(new JSONObject[]{ExtJsonUtils.toJson(clickModel), extJson}), clickModel, packageName)) {
                AppLinkLogger.INSTANCE.log(logTag, "realTryOpenByPackage", "尝试用包名调起成功");
                return createResult(3, 0, extJson);
            }
            AppLinkLogger.INSTANCE.log(logTag, "realTryOpenByPackage", "尝试用包名调起失败");
            return createResult(4, 23, extJson);
        }
        AppLinkLogger.INSTANCE.log(logTag, "realTryOpenByPackage", "目标app未安装，调起失败");
        return createResult(4, 20, extJson);
    }


    /**
     * Opens the app through AppLinkSdk.openByUrl using the given context. A market URL is accepted
     * but flagged with open_url_is_market_url and converted before use. Success means the SDK code
     * equals SUCCESS; any other result or an exception is reported and returns false.
     */
    private boolean doOpenByUrl(Context context, JSONObject extJson, ClickModel clickModel, String url) {
        OptionsProvider optionsProvider = DownloadServiceLocator.getService(OptionsProvider.class);

        Uri uri = Uri.parse(url);
        if (MarketUrlChecker.isMarketUrl(uri)) {
            AppLinkLogger.INSTANCE.log(logTag, "realDoOpenByUrl", "在调起场景传递了商店链接,不符合预期,但不阻塞");
            ExtJsonUtils.putSafe(extJson, "open_url_is_market_url", 1);
            // The converted Uri replaces the parsed one, so the LinkEvent and the scheme check
            // below both use the converted form.
            uri = ExtJsonUtils.convertMarketUri(Uri.parse(url));
        }
        LinkEvent openLinkEvent = LinkFactory.createUrlEvent(clickModel, uri.toString());
        if (AppLinkSettings.isTaobaoScheme(clickModel, uri.getScheme()) && AppLinkSettings.isTaobaoOptEnabled(clickModel)) {
            JSONObject source = new JSONObject();
            ExtJsonUtils.putSafe(source, "taobao_applink_opt_scene", 6);
            AppLinkIntentHelper.addTaobaoExtraToEvent(clickModel, openLinkEvent, source);
        }
        AppLinkLogger.INSTANCE.log(logTag, "realDoOpenByUrl", "触发调起接口时传入的extJson为:" + extJson);
        AppLinkParams openParams = LinkFactory.createParams(clickModel, extJson);
        AppLinkConfig openConfig;
        MarketSwitch marketSwitch = DownloadServiceLocator.getService(MarketSwitch.class);
        // Config mode 2 is used only when all of these hold: an OptionsProvider exists with
        // open_url_mode 0, a MarketSwitch exists and is enabled, the device runs API 26 or later,
        // and the click model enables open optimisation. Otherwise mode 3 is used; an API 25
        // device, for example, always gets mode 3.
        if (optionsProvider != null
                && optionsProvider.getOptions().optInt("open_url_mode") == 0
                && marketSwitch != null
                && marketSwitch.isEnabled()
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && clickModel.isOpenOptEnabled()) {
            openConfig = LinkFactory.createConfig(2, false, 0L);
        } else {
            openConfig = LinkFactory.createConfig(3, false, 0L);
        }
        try {
            InterceptResult result = AppLinkSdk.openByUrl(context, openLinkEvent, openParams, openConfig, null);
            if (result.getCode() == InterceptResult.Status.SUCCESS.getCode()) {
                return true;
            }
            AppLinkLogger.INSTANCE.log(logTag, "realDoOpenByUrl", "调起SDK接口返回了失败的结果");
            reportOpenFailed(extJson, clickModel, result);
            return false;
        } catch (Exception e) {
            ExceptionMonitor.getInstance().monitorException(false, e, "url调起过程中抛出异常");
            ExtJsonUtils.putSafe(extJson, "open_url_applink_exception", 1);
            ExtJsonUtils.putSafe(extJson, "open_url_applink_exception_msg", e.getMessage());
            reportOpenFailed(extJson, clickModel, null);
            return false;
        }
    }

    /**
     * 构建携带clickId跳转中转Activity的Intent，配置不允许、中转Activity不存在或clickId为空时返回null
     */
    private Intent buildBridgeActivityIntent(Context context, ClickModel clickModel, String packageName,
                                             int appLinkScene, String url) {
        // An intent is returned only when all of these hold: the click is an ad with download
        // info, app_link_market_open_add_info is 1, either
        // allow_package_download_applink_jump_bridge_activity is 1 or the bridge config mode is 2,
        // the activity resolves or the resolve check may be skipped, and the click id is
        // non-empty.
        boolean isEnable = false;
        if (clickModel.isAd() && clickModel.getDownloadInfo() != null) {
            SettingsReader settings = AppLinkSettings.getSettings(clickModel);
            if (settings.optInt("app_link_market_open_add_info", 0) == 1
                    && (AppLinkSettings.getSettings(clickModel).optInt("allow_package_download_applink_jump_bridge_activity", 0) == 1
                    || clickModel.getBridgeConfig() != null && clickModel.getBridgeConfig().getMode() == 2)) {
                String clickId = AppLinkIntentHelper.getClickId(clickModel.getDownloadInfo());
                String intentExtra = AppLinkIntentHelper.getIntentExtra(clickModel.getDownloadInfo());
                Intent activityIntent = new Intent();
                activityIntent.setClassName(packageName, "com.bytedance.ads.convert.BDBridgeActivity");
                // The resolve check is skipped only when market_applink_opt_bugfix_enable is set
                // to something other than its default 1 and canSkipResolveCheck agrees. Otherwise
                // PackageManager must resolve the explicit component, which fails when the target
                // app has no such activity.
                if (AppLinkSettings.getSettings(clickModel).optInt("market_applink_opt_bugfix_enable", 1) != 1 && ExtJsonUtils.canSkipResolveCheck()) {
                    isEnable = true;
                } else {
                    PackageManager packageManager = context.getPackageManager();
                    ResolveInfo resolveInfo = packageManager.resolveActivity(activityIntent, 0);
                    if (resolveInfo != null) {
                        isEnable = true;
                    }
                }
                // An empty click id returns null even when the activity resolves, since click_id
                // is the extra the bridge carries.
                if (!TextUtils.isEmpty(clickId) && isEnable) {
                    activityIntent.setClassName(packageName, "com.bytedance.ads.convert.BDBridgeActivity");
                    activityIntent.putExtra("click_id", clickId);
                    // Starting an activity from a non-Activity context requires
                    // FLAG_ACTIVITY_NEW_TASK; setFlags replaces any flags already on the intent.
                    if (!(context instanceof Activity)) {
                        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    if (!TextUtils.isEmpty(intentExtra)) {
                        activityIntent.putExtra("intent_extra", intentExtra);
                    }
                    if (appLinkScene == 2 && !TextUtils.isEmpty(url)) {
                        activityIntent.putExtra("open_url", url);
                    }
                    return activityIntent;
                }
            }
        }
        return null;
    }


    /**
     * An errorCode of 0 or below leaves the OpenResult error code unset, which is why success
     * paths pass 0. A null jsonObject leaves the ext JSON unset.
     */
    private OpenResult createResult(int openResult, int errorCode, @Nullable JSONObject jsonObject) {
        OpenResult result = new OpenResult(openResult);
        if (errorCode > 0) {
            result.setErrorCode(errorCode);
        }
        if (jsonObject != null) {
            result.setExtJson(jsonObject);
        }
        return result;
    }

    /**
     * Adds the SDK message code only when a result exists, then marks open_installed_app_sign and
     * sends the failed event. Callers pass null after an exception.
     */
    private void reportOpenFailed(JSONObject extJson, ClickModel clickModel, InterceptResult result) {
        if (result != null) {
            ExtJsonUtils.putSafe(extJson, "real_applink_result_message", result.getMessageCode());
        }
        ExtJsonUtils.putSafe(extJson, "open_installed_app_sign", 1);
        DownloadEventManager.getInstance().sendEvent("bdal_download_app_link_result_failed", extJson, clickModel);
    }

    /**
     * Returns false at once for download status 4. For a link ad on channel 0 with
     * link_ad_click_event set to 1 in options, it sets the download info's click status to 4,
     * sends a click event with type 0 and returns true. Every other case returns false without
     * side effects.
     */
    public boolean tryHandleLinkAdClick(ClickModel clickModel, int downloadStatus) {
        if (downloadStatus == 4) {
            return false;
        }
        OptionsProvider optionsProvider = DownloadServiceLocator.getService(OptionsProvider.class);
        AdLinkInfo adLinkInfo = clickModel.getAdLinkInfo();
        if (adLinkInfo != null && adLinkInfo.getChannel() == 0 &&
                optionsProvider != null && optionsProvider.getOptions().optInt("link_ad_click_event") == 1) {

            if (clickModel.getDownloadInfo() != null) {
                clickModel.getDownloadInfo().setClickStatus(4);
            }
            DownloadEventManager.getInstance().sendClickEvent(clickModel.getId(), 0);
            return true;
        }
        return false;
    }

    /**
     * Sends a type 2 click event when ClickIdManager is enabled and does not contain this id and
     * extra. It also sends one, whatever the contains check says, whenever shouldAlwaysSend is
     * true.
     */
    public void handleDownloadClick(ClickModel clickModel) {
        if ((ClickIdManager.getInstance().isEnabled() && !ClickIdManager.getInstance().contains(clickModel.getId(), clickModel.getExtra()))
                || ClickIdManager.getInstance().shouldAlwaysSend()) {
            DownloadEventManager.getInstance().sendClickEvent(clickModel.getId(), 2);
        }
    }

    /**
     * 根据调起的场景来设置applink_source字段
     */
    private void generateUrlAppLinkSource(JSONObject extJson, int appLinkScene) {
        // Same mapping as the package variant but with by_url labels, e.g. scene 4 gives
        // auto_by_url; unknown scenes are logged and get an empty label.
        String source = null;
        switch (appLinkScene) {
            case 1:
                source = "by_url";
                break;
            case 2:
                source = "notify_by_url";
                break;
            case 3:
                source = "dialog_by_url";
                break;
            case 4:
                source = "auto_by_url";
                break;
            default:
                ExceptionMonitor.getInstance().monitorMessage(false, "generateUrlAppLinkSource: 传递了无效的appLinkScene");
                source = "";
        }
        ExtJsonUtils.putSafe(extJson, "applink_source", source);
    }


    /**
     * Installation is checked for the click model's package, not for anything taken from the URL.
     * Not installed returns result 2 with error 20, unlike result 4 in the package fallback; a
     * failed open returns result 4 with error 23, and success returns result 1.
     */
    private OpenResult tryOpenByUrlFallback(String url, ClickModel clickModel, JSONObject extJson, Context context) {
        if (ExtJsonUtils.isAppInstalled(context, clickModel.getPackageName())) {
            if (doOpenByUrl(context,
                    ExtJsonUtils.merge(new JSONObject[]{ExtJsonUtils.toJson(clickModel), extJson}),
                    clickModel, url)) {
                AppLinkLogger.INSTANCE.log(logTag, "realTryOpenByUrl", "尝试用url调起成功");
                return createResult(1, 0, extJson);
            }
            AppLinkLogger.INSTANCE.log(logTag, "realTryOpenByUrl", "调起SDK闭环实现了包名调起兜底url调起的能力，在这里依然返回失败代表包名调起也已经失败了");
            return createResult(4, 23, extJson);
        }
        AppLinkLogger.INSTANCE.log(logTag, "realTryOpenByUrl", "目标app未安装,调起失败");
        return createResult(2, 20, extJson);
    }

    /**
     * Builds a fresh JSON instead of using the caller's extJson, so only the result, the scene and
     * the optional open_url go with this event. It is sent for failures as well, with result 0.
     */
    private static void reportBridgeActivitySuccess(boolean isSuccess, ClickModel clickModel, int appLinkScene, String url) {
        JSONObject extJson = new JSONObject();
        ExtJsonUtils.putSafe(extJson, "bridge_activity_applink_opt_result", isSuccess ? 1 : 0);
        ExtJsonUtils.putSafe(extJson, "bridge_activity_applink_opt_scene", appLinkScene);
        if (appLinkScene == 2
                && !TextUtils.isEmpty(url)) {
            ExtJsonUtils.putSafe(extJson, "open_url", url);
        }
        DownloadEventManager.getInstance().sendEvent("bdal_market_click_id_applink_opt_success", extJson, clickModel);
    }


}
