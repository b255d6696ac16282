package ad.sdk

import com.bytedance.sdk.djx.net.k3.OkHttpClient
import org.json.JSONObject

interface AdConfig {
    fun track(event: String, props: JSONObject)
    fun privacyController(): DeviceInfoProvider
    val appId: String
    val isDebug: Boolean
    /**
     * This is the client type under the djx package, not okhttp3's.
     */
    val okHttpClient: OkHttpClient
    val isAppForeground: Boolean
}
