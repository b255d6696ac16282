// Stand-in for the ad settings SDK (settings loader, request and runtime classes), which no
// registry serves. Written from its caller com.bytedance.android.ad.settings.AbstractSettingsLoader.
// It never reaches a network: a fetcher is set by whoever wants the settings fetched.
package settings

import request.Request
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/** One settings set by id: builds its request through the service and keeps the fetched text. */
class SettingsManager private constructor(val settingsId: String) {

    private var serviceFactory: (() -> SettingsService)? = null

    /** The request last built by [update]. */
    @Volatile
    var lastRequest: Request? = null
        private set

    /** The settings text last fetched, or null. */
    @Volatile
    var settings: String? = null
        private set

    fun setServiceFactory(factory: () -> SettingsService) {
        serviceFactory = factory
    }

    /** Builds the request and, when a [fetcher] is set, fetches it (on a worker when [async]). */
    fun update(async: Boolean) {
        val request = serviceFactory?.invoke()?.requestService?.buildRequest() ?: return
        lastRequest = request
        val fetch = fetcher ?: return
        if (async) worker.execute { settings = fetch(request) } else settings = fetch(request)
    }

    companion object {
        private val managers = ConcurrentHashMap<String, SettingsManager>()
        private val worker = Executors.newSingleThreadExecutor()

        /** Fetches a request and answers the settings text; none is set, so nothing is fetched. */
        @JvmStatic
        @Volatile
        var fetcher: ((Request) -> String?)? = null

        @JvmStatic
        fun getInstance(settingsId: String): SettingsManager =
            managers.getOrPut(settingsId) { SettingsManager(settingsId) }
    }
}
