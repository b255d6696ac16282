// Stand-in for the ad API's AppPkgInfo (the ad download API, which can't be had here): the six
// compliance elements of an app (name, version, developer, privacy, description), under
// the keys of the ad server's app_info (MaterialMeta's AppInfo: app_name, app_version, developers_name,
// privacy_policy_url, desc_url).
package com.ss.android.ad.api.model

import org.json.JSONObject

class AppPkgInfo {
    var appName: String? = null
    var versionName: String? = null
    var developerName: String? = null
    var privacyUrl: String? = null
    var descriptionUrl: String? = null

    companion object {
        @JvmStatic
        fun from(json: JSONObject?): AppPkgInfo {
            json ?: return AppPkgInfo()
            return AppPkgInfo().apply {
                appName = json.optString("app_name").ifEmpty { null }
                versionName = json.optString("app_version").ifEmpty { null }
                developerName = json.optString("developers_name").ifEmpty { null }
                privacyUrl = json.optString("privacy_policy_url").ifEmpty { null }
                descriptionUrl = json.optString("desc_url").ifEmpty { null }
            }
        }

        /** Valid when the developer, the version and the privacy page are known. */
        @JvmStatic
        fun isValid(info: AppPkgInfo?): Boolean =
            info != null && !info.developerName.isNullOrEmpty() && !info.versionName.isNullOrEmpty() && !info.privacyUrl.isNullOrEmpty()

        @JvmStatic
        fun toJson(info: AppPkgInfo): JSONObject = JSONObject()
            .putOpt("app_name", info.appName)
            .putOpt("app_version", info.versionName)
            .putOpt("developers_name", info.developerName)
            .putOpt("privacy_policy_url", info.privacyUrl)
            .putOpt("desc_url", info.descriptionUrl)
    }
}
