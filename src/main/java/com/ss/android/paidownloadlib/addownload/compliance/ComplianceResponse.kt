/*
 * Wraps the compliance server's JSON text and reads each field from it on demand. parse builds the
 * wrapper, and JSONObject throws JSONException on malformed text. Every getter re-reads the JSON
 * on each call, so nothing is cached and appInfo returns a fresh ResponseInfo each time. Missing
 * or empty strings come back as null, and missing numbers come back as the stated defaults.
 */
package com.ss.android.paidownloadlib.addownload.compliance

import org.json.JSONObject

/**
 * The compliance server's answer for one ad app: its status and message, how the download may go
 * on (download mode, a replaced download URL, a web page to go back to, a market link or deep
 * link) and the app's six elements (ResponseInfo) that the compliance dialog shows.
 */
class ComplianceResponse private constructor(private val json: JSONObject) {
    companion object {
        @JvmStatic
        fun parse(response: String): ComplianceResponse = ComplianceResponse(JSONObject(response))
    }

    /**
     * id and requestDuration are not read from the JSON; they keep 0 and -1 until a caller sets
     * them.
     */
    var id: Long = 0
    var requestDuration: Long = -1

    /** 0: the app may be downloaded. */
    val status: Int get() = json.optInt("status", -1)
    val message: String? get() = json.optString("message").ifEmpty { null }
    /**
     * A response without a data object reads as an empty one, so every data field then gives its
     * default or null.
     */
    private val data: JSONObject get() = json.optJSONObject("data") ?: JSONObject()
    /** 1: the download may run in the background; any other: only from the web page. */
    val downloadMode: Int get() = data.optInt("download_mode", 0)
    val webUrl: String? get() = data.optString("web_url").ifEmpty { null }
    val downloadUrl: String? get() = data.optString("download_url").ifEmpty { null }
    /** 1: the download URL is to be replaced by downloadUrl. */
    val replaceFlag: Int get() = data.optInt("replace_flag", 0)
    val packageName: String? get() = data.optString("package_name").ifEmpty { null }
    val marketUrl: String? get() = data.optString("market_url").ifEmpty { null }
    val deepLink: String? get() = data.optString("deep_link").ifEmpty { null }
    val cacheData: String? get() = data.optString("cache_data").ifEmpty { null }
    val extraCacheData: String? get() = data.optString("extra_cache_data").ifEmpty { null }
    /**
     * Null when data has no app_info object; otherwise a new ResponseInfo is built on every
     * access.
     */
    val appInfo: ResponseInfo? get() = data.optJSONObject("app_info")?.let { ResponseInfo(it) }

    /** The app's six elements are to be shown before the download. */
    fun needShowDialog(): Boolean = data.optInt("show_dialog", 0) == 1

    /**
     * Reads all its fields once, at construction, unlike the outer class's getters.
     */
    class ResponseInfo(json: JSONObject) {
        val appName: String? = json.optString("app_name").ifEmpty { null }
        val packageName: String? = json.optString("package_name").ifEmpty { null }
        val versionName: String? = json.optString("version_name").ifEmpty { null }
        val developerName: String? = json.optString("developer_name").ifEmpty { null }
        val policyUrl: String? = json.optString("policy_url").ifEmpty { null }
        val iconUrl: String? = json.optString("icon_url").ifEmpty { null }
        val description: String? = json.optString("description").ifEmpty { null }
        /**
         * A missing permissions array gives an empty list; otherwise the list holds one string per
         * entry, in array order.
         */
        val permissions: List<String> = json.optJSONArray("permissions")?.let { a -> List(a.length()) { a.optString(it) } } ?: emptyList()
    }
}
