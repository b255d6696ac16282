/*
 * Host-supplied services for the ad code: identity, debug flag, HTTP client, device info,
 * tracking.
 */
package ad.sdk

import okhttp3.OkHttpClient
import org.json.JSONObject

interface AdConfig {
    fun track(event: String, props: JSONObject)
    fun privacyController(): DeviceInfoProvider
    fun getAppId(): String
    fun isDebug(): Boolean
    fun getOkHttpClient(): OkHttpClient
    fun isAppForeground(): Boolean
}
