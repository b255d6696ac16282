/*
 * Keeps one broadcast receiver for the market's direct-mail status action registered while a
 * settings flag allows it, removes it later, and can also ask the market's content provider for
 * one package's download state. Registering and querying both need a non-null app context and an
 * "ad" settings object whose enable_miui_market_download_listener_opt equals 1. The registered
 * flag is the state the methods share: registering does nothing once it is set, unregistering acts
 * only while it is set, and scheduleUnregister runs unregistration after a configurable delay.
 * Each query result is a JSON object from buildQueryResult, also sent as an event.
 */
package com.ss.android.paidownloadlib.addownload.market

import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.ss.android.ad.api.model.ClickModel
import com.ss.android.paidownload.api.config.AdSettings
import com.ss.android.paidownloadlib.ThreadHelper
import com.ss.android.paidownloadlib.addownload.AppContextHolder
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator
import com.ss.android.paidownloadlib.event.DownloadEventManager
import com.ss.android.paidownloadlib.util.AppLinkLogger
import com.ss.android.socialbase.paiappdownloader.util.AppDownloaderUtils
import org.json.JSONObject

object MiuiMarketManager {
    /**
     * The same instance is passed to both registerReceiver and unregisterReceiver, since Android
     * only unregisters the exact object that was registered.
     */
    private val receiver = MiuiMarketDownloadReceiver()
    /**
     * Set only after registerReceiver returns without throwing and cleared after
     * unregisterReceiver, so a failed registration leaves it false and a later call can retry.
     */
    private var registered = false

    fun registerMiuiReceiver() {
        if (registered) return
        var settings: JSONObject? = null
        val adSettings = DownloadServiceLocator.get(AdSettings::class.java)
        if (adSettings != null) {
            settings = adSettings.settings
        }
        // A missing context or settings makes the call a silent no-op without touching the flag.
        if (AppContextHolder.get() == null || settings == null) {
            return
        }
        val adConfig = settings.optJSONObject("ad")
        // The flag defaults to 0, so an absent key keeps the receiver unregistered.
        if (adConfig != null && adConfig.optInt("enable_miui_market_download_listener_opt", 0) == 1) {
            AppLinkLogger.logDebug("MiuiMarketServiceImpl", "registerMiuiBroadcast", "开启小米商店转化状态同步开关，允许对广播进行注册")
            val context = AppContextHolder.get()
            try {
                context!!.registerReceiver(receiver, IntentFilter("com.xiaomi.market.DIRECT_MAIL_STATUS"))
                registered = true
            } catch (exception: Exception) {
                AppLinkLogger.logError("MiuiMarketServiceImpl", "registerMiuiBroadcast", "注册广播时出现异常:" + exception.message)
            }
        }
    }

    fun unregisterMiuiReceiver() {
        if (registered) {
            val context = AppContextHolder.get()
            try {
                context?.unregisterReceiver(receiver)
                registered = false
                AppLinkLogger.logDebug("MiuiMarketServiceImpl", "unRegisterMiuiBroadcast", "转化流程结束，尝试对广播进行解注册")
            } catch (exception: Exception) {
                AppLinkLogger.logError("MiuiMarketServiceImpl", "unRegisterMiuiBroadcast", "对广播解注册时出现异常" + exception.message)
            }
        }
    }

    fun scheduleUnregister() {
        // Starts at 300000 and is replaced by the miui_broadcast_unregister_delay_time_millis
        // setting, whose fallback 0x493E0 is the same 300000 when the key is absent.
        var delay = 300000L
        val adSettings = DownloadServiceLocator.get(AdSettings::class.java)
        if (adSettings != null) {
            val settings = adSettings.settings
            if (settings != null) {
                val adConfig = settings.optJSONObject("ad")
                if (adConfig != null) {
                    delay = adConfig.optLong("miui_broadcast_unregister_delay_time_millis", 0x493E0L)
                }
            }
        }
        // Runs on ThreadHelper's scheduler, so a registration made before the delay ends is still
        // undone when the task fires.
        ThreadHelper.get().schedule(Runnable { unregisterMiuiReceiver() }, delay)
    }

    fun isMiuiMarketAd(clickModel: ClickModel?): Boolean {
        // True only for a non-null model whose status is 4, on a device that AppDownloaderUtils
        // reports as MIUI.
        return clickModel != null && clickModel.status == 4 && AppDownloaderUtils.isMiuiDevice()
    }

    /**
     * Returns null when the model, context or settings is missing or the listener flag is off.
     * Otherwise it returns a success record from buildQueryResult, or a failure object if the
     * provider call throws.
     */
    fun queryDownloadStatus(clickModel: ClickModel?): JSONObject? {
        var result: JSONObject? = null
        if (clickModel != null) {
            val context = AppContextHolder.get()
            if (context != null) {
                var settings: JSONObject? = null
                val adSettings = DownloadServiceLocator.get(AdSettings::class.java)
                if (adSettings != null) {
                    settings = adSettings.settings
                }
                if (settings != null) {
                    val adConfig = settings.optJSONObject("ad")
                    if (adConfig != null && adConfig.optInt("enable_miui_market_download_listener_opt", 0) == 1) {
                        val params = Bundle()
                        // The provider receives a one-element list holding the ad's package name.
                        params.putStringArrayList("packageNames", arrayListOf(clickModel.getPackageName()))
                        try {
                            val startTime = System.currentTimeMillis()
                            AppLinkLogger.logDebug("MiuiMarketServiceImpl", "queryMiuiContentResolver", "尝试通过contentResolver主动向小米商店查询转化状态")
                            var realPackageName: String? = null
                            // Ask the market's provider for the download status of the package; only the first entry is used
                            val resultBundle = context.contentResolver.call(Uri.parse("content://com.xiaomi.market.provider.DirectMailProvider/status"), "queryDownloadStatus", null, params)
                            val packageList = resultBundle?.getParcelableArrayList<Bundle>("packageNames")
                            // No reply or an empty list still counts as success: status and
                            // progress of -1 give status code 3000 under the ad's own package
                            // name, so no name-error sign is added.
                            if (packageList == null || packageList.isEmpty()) {
                                result = buildQueryResult(clickModel.getPackageName(), -1, -1, System.currentTimeMillis() - startTime, clickModel)
                                DownloadEventManager.get().sendEvent("bdal_miui_market_query_convert_status_success", result, clickModel)
                                return result
                            }
                            for (packageBundle in packageList) {
                                if (packageBundle != null) {
                                    realPackageName = packageBundle.getString("packageName")
                                }
                                // A null bundle gives -1 for both values and leaves
                                // realPackageName null.
                                val status = packageBundle?.getInt("status") ?: -1
                                val progress = packageBundle?.getInt("progress") ?: -1
                                val elapsed = System.currentTimeMillis() - startTime
                                AppLinkLogger.logDebug("MiuiMarketServiceImpl", "queryMiuiContentResolver", "查询成功,包名为$realPackageName,当前状态为$status,当前进度为$progress,总体耗时为$elapsed")
                                result = buildQueryResult(realPackageName, status, progress, elapsed, clickModel)
                                DownloadEventManager.get().sendEvent("bdal_miui_market_query_convert_status_success", result, clickModel)
                                return result
                            }
                            return result
                        } catch (exception: Exception) {
                            AppLinkLogger.logError("MiuiMarketServiceImpl", "queryMiuiContentResolver", "查询应用状态出现异常" + exception.message)
                            // Any exception gives only miui_market_query_result 2, with no package
                            // data and no event sent.
                            result = JSONObject()
                            result.putOpt("miui_market_query_result", 2)
                            return result
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * Builds a success record with miui_market_query_result 1. The timestamp argument is the
     * elapsed milliseconds the caller measured, not a clock time.
     */
    private fun buildQueryResult(packageName: String?, status: Int, progress: Int, timestamp: Long, clickModel: ClickModel?): JSONObject {
        val result = JSONObject()
        result.putOpt("miui_market_query_result", 1)
        result.putOpt("miui_market_download_real_package_name", packageName)
        result.putOpt("miui_market_query_timestamp", timestamp)
        // Progress in 0..100 overwrites any code with 3003. For example, status 5 with progress 40
        // gives code 3003 and percent 40. Status 5 with progress 200 gives code 5, status -1 with
        // progress -1 gives 3000, and status -1 with progress 200 sets no code.
        if (status != -1) {
            result.putOpt("miui_market_download_status_code", status)
        } else if (progress == -1) {
            result.putOpt("miui_market_download_status_code", 3000)
        }
        if (progress in 0..100) {
            result.putOpt("miui_market_download_percent", progress)
            result.putOpt("miui_market_download_status_code", 3003)
        }
        // Set to 1 only when the reported name is non-empty and differs from the ad's package name.
        if (!TextUtils.isEmpty(packageName) && !TextUtils.equals(packageName, clickModel?.getPackageName())) {
            result.putOpt("miui_market_package_name_error_sign", 1)
        }
        return result
    }
}
