// Stand-ins for the AppLink SDK's provider interfaces (com.ss.android.ad.applinksdk.a, not shipped
// here): the members SdkState reads.
package com.ss.android.ad.applinksdk.a

import org.json.JSONObject

/** The host's AppLink configuration (what SdkState keeps after init). */
interface AppConfig

/** The AB settings of the AppLink SDK ("abSettings" JSON; empty when none were served). */
interface AppLinkSettings {
    val abSettings: JSONObject
}

/** Host data the SDK may ask for. */
interface DataProvider

/** The SDK-wide block list of URL fragments. */
interface ListProvider {
    fun getList(): List<String>?
}

/** The URL being opened and its ad log extra. */
interface UrlInfo {
    val logExtra: String?
}
