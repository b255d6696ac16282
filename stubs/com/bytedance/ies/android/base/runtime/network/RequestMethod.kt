// Stand-in for the ad settings SDK (settings loader, request and runtime classes), which no
// registry serves. Written from its caller com.bytedance.android.ad.settings.AbstractSettingsLoader.
// It never reaches a network: a fetcher is set by whoever wants the settings fetched.
package com.bytedance.ies.android.base.runtime.network

/** HTTP method of a settings request. */
enum class RequestMethod { GET }
