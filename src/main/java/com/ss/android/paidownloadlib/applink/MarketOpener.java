/*
 * Decides whether an ad click may jump straight to an app store, and makes that jump either with a
 * plain store intent or with an optimized plan that falls back to the plain one. Callers share one
 * instance from getInstance. It keeps no changing state, so each open call builds its own
 * MarketIntentGenerator, which carries that call's event JSON and reporting. tryOpenMarket and
 * canOpenMarket act as gates, and getMarketPlan turns ROM checks and the "am_plans" setting into a
 * plan number. openNormalMarket and openOptMarket do the jump and report the outcome through a
 * LinkCallback, while rollBackLandingPage asks the download handler to roll back after a normal
 * store jump.
 */
package com.ss.android.paidownloadlib.applink;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.ad.api.model.ClickModel;
import com.ss.android.ad.api.download.AdDownloadInfo;
import com.ss.android.ad.applinksdk.core.LinkListener;
import com.ss.android.ad.applinksdk.model.InterceptResult;
import com.ss.android.paidownload.api.model.DownloadEventListener;
import com.ss.android.paidownload.api.model.DownloadInfo;
import com.ss.android.paidownload.api.model.ComplianceResult;
import com.ss.android.paidownload.api.config.AdSettings;
import com.ss.android.paidownloadlib.addownload.AdDownloadHandler;
import com.ss.android.paidownloadlib.addownload.AppContextHolder;
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator;
import com.ss.android.paidownloadlib.addownload.market.MiuiMarketManager;
import com.ss.android.paidownloadlib.addownload.data.DownloadModelManager;
import com.ss.android.paidownloadlib.addownload.params.OpenResult;
import com.ss.android.paidownloadlib.event.DownloadEventManager;
import com.ss.android.paidownloadlib.monitor.ExceptionMonitor;
import com.ss.android.paidownloadlib.util.AppLinkLogger;
import com.ss.android.paidownloadlib.util.AppLinkSettings;
import com.ss.android.paidownloadlib.util.ExtJsonUtils;
import com.ss.android.socialbase.paiappdownloader.utils.PlanUtils;
import com.ss.android.socialbase.paiappdownloader.util.RomUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 负责normal和opt 跳转商店和跳转落地页的逻辑
 */
public final class MarketOpener {

    private static final String logTag = "e";

    /**
     * Returns the instance that InstanceHolder creates when its class is first used, so every
     * caller gets the same object.
     */
    public static MarketOpener getInstance() {
        return MarketOpener.InstanceHolder.getInstance();
    }

    private MarketOpener() {
    }

    /**
     * 判断是否可以直接跳转商店
     */
    public boolean tryOpenMarket(ClickModel click, int marketPlan, JSONObject jsonObject) {
        // The settings service may be null; only the plan 1 check at the end reads it, and a null
        // service makes that check false.
        AdSettings pAdSettings = DownloadServiceLocator.getService(AdSettings.class);
        final ComplianceResult complianceResult = click.getComplianceResult();
        // When the download info has no store package name, the compliance result's package name
        // is copied in first, so later steps such as resolveMarketResult and
        // tryOpenOptMarketInternal can read it from the click. If neither name exists, the jump is
        // refused.
        if (TextUtils.isEmpty(click.getDownloadInfo().getMarketPackageName())) {
            if (TextUtils.isEmpty(complianceResult.getPackageName())) {
                return false;
            }
            setMarketPackageName(click, complianceResult.getPackageName());
        }

        // This switch is checked after the package name is copied, so the click keeps the copied
        // name even when store jumps are turned off.
        if (!AppLinkSettings.isEnabled(false)) {
            return false;
        }

        //普通跳转前置校验
        if (marketPlan == 2 && this.canOpenMarket(
                click, false, jsonObject)) {
            // Plan 2 passes on canOpenMarket alone. Plan 1 also needs the "disable_lp_if_market"
            // setting to equal 1, and a missing key counts as 0. Any other plan returns false.
            // When plan 2 fails canOpenMarket, the plan 1 test fails on the plan number before
            // canOpenMarket runs again, so it runs at most once. Because skipReport is false on
            // both paths, an offline app fires its offline event.
            return true;
        }

        //opt场景的兜底
        return marketPlan == 1
                && pAdSettings != null && pAdSettings.getSettings().optInt("disable_lp_if_market", 0) == 1
                && this.canOpenMarket(click, false, jsonObject);
    }

    /**
     * A store jump is allowed when the listener's type is 2 or the compliance scene is 1; either
     * one is enough.
     */
    private boolean checkMarketScene(DownloadInfo info,
                                     DownloadEventListener downloadEventListener,
                                     ComplianceResult complianceResult) {
        return (downloadEventListener != null && downloadEventListener.getType() == 2)
                || (complianceResult != null && complianceResult.getScene() == 1);
    }

    /**
     * 商店跳转前置校验
     *
     * @return true：通过前置校验
     * false：未通过前置校验
     */
    public boolean canOpenMarket(ClickModel clickModel, boolean skipReport, JSONObject jsonObject) {
        final DownloadEventListener listener = clickModel.getDownloadEventListener();
        final DownloadInfo info = clickModel.getDownloadInfo();
        final ComplianceResult complianceResult = clickModel.getComplianceResult();
        // The null check on complianceResult is still needed after checkMarketScene, because the
        // listener alone can satisfy that check while the compliance result is missing, and its
        // online status is read next.
        if (!checkMarketScene(info, listener, complianceResult) || complianceResult == null) {
            //不允许拉商店
            return false;
        }
        // The online status alone decides the return value. When the app is offline, the status
        // goes into a fresh extras object for the event. If the caller passed a JSON object, it
        // gets "market_off_shelf_sign" = 1, so the caller's object changes even though false is
        // returned.
        boolean isOnline = MarketHelper.isOnline(clickModel.getComplianceResult().getOnlineStatus());
        if (!isOnline) {
            //应用未上架
            JSONObject extraJson = new JSONObject();
            ExtJsonUtils.put(extraJson, "market_online_status", clickModel.getComplianceResult().getOnlineStatus());

            // skipReport only suppresses the event and the log line; the flag on the caller's JSON
            // below is still written.
            if (!skipReport) {
                //发送应用未上架事件
                DownloadEventManager.getInstance().sendEvent("bdal_market_download_offline_sign", extraJson, clickModel);
                AppLinkLogger.INSTANCE.logDebug(getLogTag(), "canOpenMarket", "发送应用未上架记录的用户侧埋点");
            }
            if (jsonObject != null) {
                ExtJsonUtils.put(jsonObject, "market_off_shelf_sign", 1);
            }
        }

        return isOnline;
    }

    /**
     * Writes the name both to the download info held by DownloadModelManager (only when it is an
     * AdDownloadInfo) and to the click's own info, so the stored model and the click agree.
     */
    private void setMarketPackageName(@NonNull ClickModel click, String pkgName) {
        final DownloadInfo info = DownloadModelManager.getInstance().getDownloadInfo(click.getDownloadId());
        if (info instanceof AdDownloadInfo) {
            ((AdDownloadInfo) info).setMarketPackageName(pkgName);
        }
        click.getDownloadInfo().setMarketPackageName(pkgName);
    }

    /**
     * 普通调起商店场景
     */
    public void openNormalMarket(JSONObject exti,
                                         ClickModel click,
                                         Context context,
                                         boolean needClickStat,
                                         boolean needReOpen,
                                         int clickType,
                                         final LinkCallback callback) {
        // A null extras object is replaced so the puts below have a target. From here on, the same
        // object collects fields and is handed to the event, the generator and the listener.
        if (exti == null) {
            exti = new JSONObject();
        }
        final MarketIntentGenerator generator = new MarketIntentGenerator();
        ExtJsonUtils.put(exti, "applink_source", "open_market");
        // The generator sees the extras after "applink_source" has been set.
        generator.onMarketClick(exti, click);
        final JSONObject newJsonObject = exti;

        // needReOpen is true when openOptMarket falls back to this method. That method already
        // sent the before-click event, so it is not sent a second time.
        if (!needReOpen) {
            //如果不是重新尝试获取商店跳转，需要记录业务侧的埋点
            ExtJsonUtils.put(exti, "market_open_scene", 1);
            DownloadEventManager.getInstance().sendEvent("bdal_download_applink_before_handle_click", exti, click);
        }
        // A null context falls back to the application context, and the listener closure uses that
        // copy.
        if (context == null) {
            context = AppContextHolder.getContext();
        }

        final Context needToOpenCtx = context;
        // The code is 6 when the context or the package name is missing; otherwise it comes from
        // the generator's intent check. Only codes 6 and 5 are handled; any other code is recorded
        // as a data error and fails.
        OpenResult result = resolveMarketResult(generator, needToOpenCtx, click);
        ExtJsonUtils.put(exti, "market_package_name", result.getPackageName());
        switch (result.getCode()) {
            // Code 6 reports the failure and calls onFailure, so the caller does not intercept the
            // click.
            case 6: {
                AppLinkLogger.INSTANCE.logDebug(getLogTag(), "tryOpenNormalMarket", "前置检查失败,不执行调起商店的逻辑");
                generator.reportMarketOpenFailed(exti, result, click);
                AppLinkLogger.INSTANCE.logDebug(getLogTag(), "tryOpenNormalMarket", "不对点击操作进行拦截");
                callback.onFailure();
                break;
            }
            // On code 5, the success event is sent before the jump, and the click type is recorded
            // only when needClickStat is set. The real outcome arrives later through the
            // LinkListener.
            case 5: {
                generator.onMarketJumpSuccess(newJsonObject, result, click);
                if (needClickStat) {
                    AppLinkLogger.INSTANCE.logDebug(getLogTag(), "tryOpenNormalMarket", "普通商店调起场景, 发送click埋点");
                    DownloadEventManager.getInstance().recordClickType(click.getDownloadId(), clickType);
                }
                try {
                    // The extras given to doOpenMarket merge the click's own JSON with the
                    // accumulated event object.
                    generator.doOpenMarket(
                            needToOpenCtx,
                            result,
                            click,
                            ExtJsonUtils.merge(new JSONObject[]{ExtJsonUtils.toJson(click), newJsonObject}),
                            new LinkListener() {
                                @Override
                                public void onResult(@NonNull InterceptResult interceptResult) {
                                    // Only the intercept outcome counts as success. Any other
                                    // outcome is reported with the intercept result and ends in
                                    // onFailure.
                                    if (interceptResult.getOutcome()
                                            == InterceptResult.Outcome.OutcomeSet.intercept()) {
                                        //跳转成功了，需要拦截点击操作
                                        AppLinkLogger.INSTANCE.logDebug(getLogTag(), "tryOpenNormalMarket", "跳转商店成功，拦截点击操作");
                                        callback.onSuccess();
                                    } else {
                                        //跳转失败了，不需要拦截点击操作
                                        AppLinkLogger.INSTANCE.logDebug(getLogTag(), "tryOpenNormalMarket", "跳转商店失败，不拦截点击操作");
                                        generator.reportAppLinkResult(newJsonObject, click, interceptResult);
                                        callback.onFailure();
                                    }
                                }
                            });
                } catch (Exception e) {
                    //跳转失败了，不需要拦截点击操作
                    AppLinkLogger.INSTANCE.logDebug(getLogTag(), "tryOpenNormalMarket", "调起过程中抛出异常，不拦截点击操作");
                    // When doOpenMarket throws, the result is reported with a null intercept
                    // result, and the click is not intercepted.
                    generator.reportAppLinkResult(exti, click, null);
                    callback.onFailure();
                }
                break;
            }
            // Any code other than 5 or 6 is recorded in ExceptionMonitor as a data error and
            // treated as a failure.
            default:
                //不拦截点击操作
                ExceptionMonitor.getInstance().record(false, "普通商店跳转场景数据错误, 不执行调起商店的逻辑");
                callback.onFailure();
                break;
        }

    }

    /**
     * 商店优化场景调起商店，失败时兜底尝试普通商店
     */
    public void openOptMarket(JSONObject exti, final ClickModel click, final int clickTrackUrlType, final boolean needClickStat, final int marketOpenScene, final int markePlanType,
                              Context context, final LinkCallback callback) {
        final MarketIntentGenerator generator = new MarketIntentGenerator();
        generator.onMarketClick(exti, click);
        ExtJsonUtils.put(exti, "applink_source", "open_market_opt");
        ExtJsonUtils.put(exti, "market_open_scene", marketOpenScene);
        // This is the only place the before-click event is sent on the optimized path. The
        // fallback to openNormalMarket passes needReOpen true so the event is not repeated.
        DownloadEventManager.getInstance().sendEvent("bdal_download_applink_before_handle_click", exti, click);

        if (context == null) {
            context = AppContextHolder.getContext();
        }

        //用来兜底调起普通商店的context
        final Context callContext = context;

        // The internal attempt reports through one callback. On success, the caller's callback
        // succeeds directly. On failure, the optimized result is reported, and a normal store jump
        // is tried with the internal result JSON merged into the extras. Its success or failure is
        // passed straight to the caller's callback.
        tryOpenOptMarketInternal(generator, exti, context, click, marketOpenScene, markePlanType, clickTrackUrlType, needClickStat, new MarketResultCallback() {
            @Override
            public void onResult(boolean success, JSONObject resultParam, OpenResult openResult) {
                if (!success) {
                    //前置检查或者商店构建失败了，尝试发一次普通商店
                    AppLinkLogger.INSTANCE.logDebug(getLogTag(), "tryOpenOptMarket", "商店优化场景前置检查失败,兜底尝试普通商店调起");
                    // openResult is null when the attempt stopped for a missing context or package
                    // name, and it is passed on unchanged.
                    generator.reportOptMarketResult(resultParam, openResult, click);
                    openNormalMarket(ExtJsonUtils.merge(new JSONObject[]{resultParam, exti}), click, callContext,
                            needClickStat, true, clickTrackUrlType, new LinkCallback() {
                                @Override
                                public void onSuccess() {
                                    AppLinkLogger.INSTANCE.logDebug(getLogTag(), "handleLink", "普通商店兜底跳转成功，需要拦截点击操作");
                                    callback.onSuccess();
                                }

                                @Override
                                public void onFailure() {
                                    AppLinkLogger.INSTANCE.logDebug(getLogTag(), "handleLink", "普通商店兜底跳转失败, 尝试跳转兜底落地页");
                                    callback.onFailure();
                                }
                            });
                } else {
                    AppLinkLogger.INSTANCE.logDebug(getLogTag(), "tryOpenOptMarket", "商店优化场景跳转成功,执行成功的回调");
                    //商店下载跳转成功了，需要拦截点击操作
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * 根据配置和机型决定商店跳转方案
     */
    public int getMarketPlan(ClickModel clickModel, int scene) {
        AdSettings pAdSettings = DownloadServiceLocator.getService(AdSettings.class);
        JSONArray paPlanTypeList = null;
        if (pAdSettings != null) {
            paPlanTypeList = pAdSettings.getSettings().optJSONArray("am_plans");
        }
        int marketPlan;
        // The Huawei check comes first, so it wins even when the settings service or the plan list
        // is missing.
        if (RomUtils.isHuawei()) {
            marketPlan = 5;
        } else if (clickModel.getDownloadInfo().isMarketEnabled()
                && clickModel.getDownloadEventListener().isAppLinkEnabled()
                && paPlanTypeList != null) {
            if (RomUtils.isCommonPlanRom() && PlanUtils.containsPlan(paPlanTypeList, "am_2")) {
                marketPlan = 2;
            } else if (RomUtils.isVivo()
                    && PlanUtils.containsPlan(paPlanTypeList, "am_8")
                    && ExtJsonUtils.compareVersion(ExtJsonUtils.getPackageVersion(AppContextHolder.getContext(), "com.bbk.appstore"), "8.7.2.0") >= 0) {
                marketPlan = 3;
            } else if (RomUtils.isOtherRom() && !RomUtils.isOtherRomExcluded()
                    && PlanUtils.containsPlan(paPlanTypeList, "am_12") && scene == 1) {
                marketPlan = 4;
            } else {
                marketPlan = 1;
            }
        } else {
            // Any failed precondition, including a null settings service, gives plan 1.
            marketPlan = 1;
        }

        return marketPlan;
    }

    /**
     * The static field is created when this holder class is initialized, and the JVM makes that
     * initialization thread-safe, so every getInstance call returns one shared instance.
     */
    public static class InstanceHolder {
        private static MarketOpener instance = new MarketOpener();

        public static MarketOpener getInstance() {
            return instance;
        }
    }

    /**
     * Used by every debug log in this class, including those inside the anonymous callbacks.
     */
    public static String getLogTag() {
        return logTag;
    }

    /**
     * A missing context or package name gives OpenResult(6, 11) without touching the generator.
     * Code 6 is the value openNormalMarket treats as a failed pre-check.
     */
    private OpenResult resolveMarketResult(MarketIntentGenerator generator, Context context, ClickModel click) {
        String marketPackageName = click.getDownloadInfo().getMarketPackageName();
        final OpenResult result;
        if (context == null || TextUtils.isEmpty(marketPackageName)) {
            result = new OpenResult(6, 11);
        } else {
            result = this.resolveMarketResultByPackage(generator, context, marketPackageName);
        }
        return result;
    }

    /**
     * The generator fills a fresh OpenResult with the intent for the package. checkMarketIntent,
     * called here with false where the optimized path passes true, returns the result that is
     * used, which can differ from the filled object.
     */
    private OpenResult resolveMarketResultByPackage(MarketIntentGenerator generator, Context context, String packageName) {
        final OpenResult result = new OpenResult();
        generator.openMarketById(context, packageName, result);
        return generator.checkMarketIntent(context, result, false);
    }

    private void tryOpenOptMarketInternal(final MarketIntentGenerator generator,
                                          final JSONObject exti,
                                          final Context context,
                                          final ClickModel click,
                                          final int marketOpenScene,
                                          final int markePlanType,
                                          final int clickTrackUrlType,
                                          final boolean needClickStat,
                                          final MarketResultCallback callback) {
        final String mMarketPackage = click.getDownloadInfo().getMarketPackageName();
        // A missing context or package name puts error_code 11 into the extras and reports failure
        // with a null OpenResult. This triggers the normal-store fallback in openOptMarket.
        if (context == null || TextUtils.isEmpty(mMarketPackage)) {
            ExtJsonUtils.put(exti, "error_code", 11);
            callback.onResult(false, exti, null);
            return;
        }

        //先记录需要合并参数的json
        ExtJsonUtils.put(exti, "opt_market_scene", marketOpenScene);

        // The generator builds the optimized intent and answers through exactly one of
        // onIntentReady and onIntentFailed.
        generator.dispatchMarketIntent(context, click, marketOpenScene, markePlanType, new MarketIntentCallback() {
            @Override
            public void onIntentReady(OpenResult result) {
                // The checked result only selects the branch. The original result is what gets
                // reported, opened, and passed to the callback.
                final OpenResult toVerifyResult = result;
                OpenResult openResult = generator.checkMarketIntent(context, result, true);
                // Code 11 falls back to the normal store, and code 10 goes on to open the store.
                // Any other code is recorded as a data error and also falls back.
                switch (openResult.getCode()) {
                    case 11: {
                        AppLinkLogger.INSTANCE.logDebug(getLogTag(), "realTryOpenOptMarket", "前置检查失败, 回退正常调起商店的逻辑");
                        callback.onResult(false, exti, toVerifyResult);
                        break;
                    }
                    case 10: {
                        AppLinkLogger.INSTANCE.logDebug(getLogTag(), "realTryOpenOptMarket", "商店优化场景前置检验通过");
                        // The success event merges the extras with the intent result's JSON before
                        // the jump is started.
                        generator.onMarketJumpSuccess(ExtJsonUtils.merge(new JSONObject[]{exti, toVerifyResult.getResultJson()}), toVerifyResult, click);
                        if (needClickStat) {
                            AppLinkLogger.INSTANCE.logDebug(getLogTag(), "realTryOpenOptMarket", "商店优化场景,发送click埋点");
                            DownloadEventManager.getInstance().recordClickType(click.getDownloadId(), clickTrackUrlType);
                        }
                        generator.doOpenMarket(
                                context,
                                toVerifyResult,
                                click,
                                ExtJsonUtils.merge(new JSONObject[]{ExtJsonUtils.toJson(click), exti}),
                                new LinkListener() {
                                    @Override
                                    public void onResult(@NonNull InterceptResult interceptResult) {
                                        // Only an intercept counts as success. Any other outcome
                                        // reports false, which makes openOptMarket retry with the
                                        // normal store.
                                        if (interceptResult.getOutcome()
                                                == InterceptResult.Outcome.OutcomeSet.intercept()) {
                                            callback.onResult(true, exti, toVerifyResult);
                                        } else {
                                            callback.onResult(false, exti, toVerifyResult);
                                        }
                                    }
                                });
                        break;
                    }
                    default: {
                        ExceptionMonitor.getInstance().record(false, "商店优化跳转场景数据错误, 兜底再尝试一次普通商店跳转");
                        callback.onResult(false, exti, toVerifyResult);
                        break;
                    }
                }
            }

            @Override
            public void onIntentFailed(OpenResult result) {
                // The code is forced to 11 so that a failed intent build is reported with the same
                // code as a failed pre-check.
                result.setCode(11);
                AppLinkLogger.INSTANCE.logDebug(getLogTag(), "realTryOpenOptMarket", "商店优化场景intent构造失败");

                // On Huawei the receiver is released before the failure callback, so the
                // normal-store fallback starts after it is gone.
                if (RomUtils.isHuawei()) {
                    //解注册华为stateFul广播
                    MiuiMarketManager.INSTANCE.unregisterMiuiReceiver();
                }
                callback.onResult(false, exti, result);
            }
        });
    }

    /**
     * 使用普通场景调起商店后 需要 回退一次落地页
     */
    public boolean rollBackLandingPage(
            boolean isFromNormalOpenMarket,
            AdDownloadHandler handler,
            int type,
            ClickModel click) {
        // The roll-back event is sent on every call; is_from_normal_scene is 2 for the normal
        // store path and 1 otherwise.
        JSONObject jsonObject = new JSONObject();
        ExtJsonUtils.put(jsonObject, "is_from_normal_scene", isFromNormalOpenMarket ? 2 : 1);
        ExtJsonUtils.put(jsonObject, "click_type", type);

        DownloadEventManager.getInstance().sendEvent("bdal_roll_back_landing_page_from_jump_market", jsonObject, click);
        final DownloadInfo downloadInfo = click.getDownloadInfo();
        // A roll back happens only when settings allow it for this download, the call came from
        // the normal store path, and a handler exists. The click type is recorded first, and true
        // is returned only in that case.
        if (AppLinkSettings.shouldRollBack(downloadInfo)) {
            if (isFromNormalOpenMarket) {
                if (handler != null) {
                    DownloadEventManager.getInstance().recordClickType(click.getDownloadId(), type);
                    handler.rollBack();
                    return true;
                }
            }
        }
        return false;
    }
}
