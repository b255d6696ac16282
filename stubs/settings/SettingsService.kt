// Stand-in for the ad settings SDK (settings loader, request and runtime classes), which no
// registry serves. Written from its caller com.bytedance.android.ad.settings.AbstractSettingsLoader.
// It never reaches a network: a fetcher is set by whoever wants the settings fetched.
package settings

import android.content.Context
import request.RequestBuilder

/** The service that fetches one settings set; made by [Builder]. */
class SettingsService private constructor(val context: Context?, val requestService: RequestBuilder?) {

    class Builder(private val context: Context?) {
        private var requestService: RequestBuilder? = null

        fun requestService(requestService: RequestBuilder): Builder = apply { this.requestService = requestService }

        fun build(): SettingsService = SettingsService(context, requestService)
    }
}
