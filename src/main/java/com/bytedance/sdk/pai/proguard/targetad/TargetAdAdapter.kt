/*
 * Implements the ad SDK's AdConfig, so the SDK pulls device data, an HTTP client, app settings and
 * event tracking from this library's helpers. Each value is produced at call time by delegating to
 * device, network, lifecycle and event utilities, so answers reflect current state rather than a
 * snapshot. The privacy controller passed in supplies the flags used by the MAC and Wi-Fi MAC
 * reads. Several device fields are answered with fixed or empty values instead of being probed.
 */
package com.bytedance.sdk.pai.proguard.targetad

import ad.sdk.AdConfig
import ad.sdk.DeviceInfoProvider
import okhttp3.OkHttpClient
import com.bytedance.sdk.pai.core.DevInfo
import com.bytedance.sdk.pai.proguard.debug.DebugConfig
import com.bytedance.sdk.pai.proguard.device.DeviceIdUtils
import com.bytedance.sdk.pai.proguard.event.EventBuilder
import com.bytedance.sdk.pai.proguard.log.PAILog
import com.bytedance.sdk.pai.proguard.net.NetClient
import com.bytedance.sdk.pai.proguard.net2.UAUtil
import com.bytedance.sdk.pai.targetad.PAITargetAdPrivacyController
import com.bytedance.sdk.pai.utils.ActivityLifecycleHelper
import com.bytedance.sdk.pai.utils.DeviceUtils
import com.bytedance.sdk.pai.utils.HostContext
import com.bytedance.sdk.pai.utils.InnerManager
import com.bytedance.sdk.pai.utils.ScreenUtils
import org.json.JSONObject

/**
 * @description 适配 targetad sdk 的接口
 */
class TargetAdAdapter(val controller: PAITargetAdPrivacyController) : AdConfig {

    override fun privacyController(): DeviceInfoProvider {
        // A new anonymous provider is built on every call; it keeps no state of its own and reads
        // the controller's flags each time a method runs.
        return object : DeviceInfoProvider {
            override fun getImei(): String {
                return DeviceIdUtils.getImei()
            }

            override fun getMac(): String {
                return DeviceIdUtils.getMacAddress(controller.isCanUseWifiState)
            }

            override fun getAndroidId(): String {
                return DeviceUtils.getAndroidId()
            }

            override fun getType(): Int {
                return DeviceUtils.getNetworkType(HostContext.getContext())
            }

            override fun getLocalTzName(): String {
                // This fixed zone name is returned whatever the device's actual time zone setting
                // is.
                return "Asia/Shanghai"
            }

            override fun getUuid(): String {
                return ""
            }

            override fun getOaid(): String {
                return DeviceUtils.getOaid()
            }

            override fun getCarrier(): Int {
                // A non-numeric MNC makes toInt throw NumberFormatException, which becomes null
                // and falls to the else branch.
                val operator = try {
                    DeviceIdUtils.getMNC().toInt()
                } catch (e: NumberFormatException) {
                    null
                }
                // 按 MNC 映射运营商类型，无法识别时为 0
                return when (operator) {
                    // For example, an MNC of "06" parses to 6 and yields 2, while "20" parses to
                    // 20, matches no branch and yields 0.
                    0, 2, 7 -> 1
                    1, 6, 9 -> 2
                    3, 5, 11 -> 3
                    else -> 0
                }
            }

            override fun getAuthStatus(): Int? {
                return null
            }

            override fun getWifiMac(): String {
                // Both the Wi-Fi and location flags from the controller are passed through, and
                // DeviceIdUtils decides what to return under them.
                return DeviceIdUtils.getWifiMac(controller.isCanUseWifiState, controller.isCanUseLocationState)
            }

            override fun getLanguage(): String {
                return ""
            }

            override fun getRomVersion(): String {
                return ""
            }

            override fun getPhoneName(): String {
                return ""
            }

            override fun getCpuNum(): Int? {
                return null
            }

            override fun getVendor(): String {
                return DeviceUtils.getVendor()
            }

            override fun getModel(): String {
                return DeviceUtils.getModel()
            }

            fun getImeiMd5(): String {
                return ""
            }

            override fun getOsVersion(): String {
                return DeviceUtils.getSystemVersion()
            }

            fun getOs(): String {
                return "Android"
            }

            override fun getUserAgent(): String {
                return UAUtil.getUserAgent()
            }

            override fun getScreenWidth(): Int {
                // Screen size uses InnerManager's context, while getType above uses HostContext's.
                return ScreenUtils.getScreenWidth(InnerManager.getContext())
            }

            override fun getScreenHeight(): Int {
                return ScreenUtils.getScreenHeight(InnerManager.getContext())
            }

            override fun getSysCompilingTime(): String {
                return DeviceIdUtils.getCompilingTime()
            }
        }
    }

    override fun getOkHttpClient(): OkHttpClient {
        // Hands the SDK the same client instance held by the NetClient singleton.
        return NetClient.getInstance().okHttpClient
    }

    override fun getAppId(): String {
        return DevInfo.sAppId
    }

    override fun isDebug(): Boolean {
        // Debug is on when either the DevInfo flag or the debug properties switch is set.
        return DevInfo.debug || DebugConfig.DebugProperties.isDebugMode()
    }

    override fun isAppForeground(): Boolean {
        return ActivityLifecycleHelper.getInstance().isAppForeground()
    }

    override fun track(
        event: String,
        params: JSONObject
    ) {
        PAILog.d("TargetAd", "track: $event, $params")
        // The SDK's event name and params are forwarded unchanged into a new EventBuilder event,
        // which is then sent.
        EventBuilder.create("", event, null).addParams(params).send()
    }
}
