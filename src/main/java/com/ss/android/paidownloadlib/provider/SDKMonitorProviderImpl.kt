/*
 * Sends monitoring events through SDKMonitorManager and sets up monitoring in one of two ways.
 * When runtimeEnabled is set it registers with the AdSDKMonitorService from AdServiceManager;
 * otherwise it runs SDKMonitorManager's local init. The initialized flag in the companion object
 * is shared by every instance. On the runtime path monitorEvent registers on first use; on the
 * local path monitorEvent initialises nothing itself.
 */
package com.ss.android.paidownloadlib.provider

import com.bytedance.android.ad.sdk.api.AdSDKMonitorService
import com.bytedance.android.ad.sdk.service.AdServiceManager
import com.bytedance.framwork.core.sdkmonitor.SDKMonitor
import com.ss.android.paidownload.api.provider.SDKMonitorClient
import com.ss.android.paidownloadlib.util.AppLinkLogger
import com.ss.android.paidownloadlib.util.SDKMonitorManager
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

class SDKMonitorProviderImpl(
    private val runtimeEnabled: Boolean
) : SDKMonitorClient {
    private var monitor: SDKMonitor? = null

    public companion object {
        /**
         * Shared by all instances, so a registration done through one provider stops the lazy
         * registration in monitorEvent for every other.
         */
        private var initialized = AtomicBoolean()
    }

    override fun monitorEvent(
        logKey: String,
        logMap: JSONObject,
        extraMap: JSONObject,
        extraLog: JSONObject?
    ) {
        if (runtimeEnabled) {
            if (!initialized.get()) {
                AppLinkLogger.logDebug(
                    "AdSDKMonitorProviderImpl",
                    "ttMonitorEvent",
                    "发送埋点时发现还没有初始化,重新进行初始化,只有接入Runtime的场景需要类似逻辑"
                )
                registerMonitor(6103, "1.2.0.0.0.normal-SNAPSHOT", null, null, null)
            }
            // The last argument is false on the runtime path and true on the local one; its effect
            // is decided inside SDKMonitorManager.
            SDKMonitorManager.getInstance().monitorEvent(logKey, logMap, extraMap, extraLog, false)
        } else {
            SDKMonitorManager.getInstance().monitorEvent(logKey, logMap, extraMap, extraLog, true)
        }
    }

    fun registerMonitor(
        aid: Int,
        version: String,
        appCtx: Map<String, String>?,
        logTypeSet: List<String>?,
        commonParams: List<String>?
    ): SDKMonitor? {
        // The runtime branch asks the service for a monitor on every call, keeps the newest one in
        // monitor and returns it, which is null if the service is missing. The local branch
        // initialises only once and always returns null.
        if (runtimeEnabled) {
            if (!initialized.get()) {
                AppLinkLogger.logDebug(
                    "AdSDKMonitorProviderImpl",
                    "registerSDKMonitor",
                    "采用Runtime提供的能力对Slardar进行初始化"
                )
                initialized.set(true)
            }
            val aid: Int = 6103
            val version = "1.2.0.0.0.normal-SNAPSHOT"
            val appCtx: Map<String, String>? = null
            val logTypeSet: List<String>? = null
            val commonParams: List<String>? = null
            AppLinkLogger.logDebug(
                "AdSDKMonitorProviderImpl",
                "registerSDKMonitor",
                "测试:$version,1,$version"
            )
            val service = AdServiceManager.getService(AdSDKMonitorService::class.java)
            monitor = service?.registerSDKMonitor(aid, version, appCtx, logTypeSet, commonParams)
            return monitor
        } else {
            if (!initialized.get()) {
                AppLinkLogger.logDebug(
                    "AdSDKMonitorProviderImpl",
                    "registerSDKMonitor",
                    "未采用Runtime能力,由TTDownloader本地进行Slardar能力的初始化"
                )
                SDKMonitorManager.getInstance().initMonitor()
                initialized.set(true)
            }
        }
        return null
    }
}
