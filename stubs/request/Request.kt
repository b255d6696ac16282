// Stand-in for the ad settings SDK (settings loader, request and runtime classes), which no
// registry serves. Written from its caller com.bytedance.android.ad.settings.AbstractSettingsLoader.
// It never reaches a network: a fetcher is set by whoever wants the settings fetched.
package request

import com.bytedance.ies.android.base.runtime.network.RequestMethod

/** A settings request: its method and full URL. */
class Request {
    var method: RequestMethod = RequestMethod.GET
    var url: String? = null
}
