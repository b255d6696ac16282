// Stand-in for the ad settings SDK (settings loader, request and runtime classes), which no
// registry serves. Written from its caller com.bytedance.android.ad.settings.AbstractSettingsLoader.
// It never reaches a network: a fetcher is set by whoever wants the settings fetched.
package request

/** Builds the request that fetches one settings set. */
interface RequestBuilder {
    fun buildRequest(): Request
}
