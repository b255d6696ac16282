// Stand-in for the ad API's AppPkgInfo (the ad download API, which can't be had here): the six
// compliance elements of an app (name, version, developer, privacy, permissions, description).
package com.ss.android.ad.api.model

import org.json.JSONObject

class AppPkgInfo {
    var appName: String? = null
    var versionName: String? = null
    var developerName: String? = null
    var privacyUrl: String? = null
    var permissionUrl: String? = null
    var descriptionUrl: String? = null

    companion object {
        @JvmStatic
        fun from(json: JSONObject?): AppPkgInfo {
            json ?: return AppPkgInfo()
            return AppPkgInfo().apply {
                appName = json.optString("app_name").ifEmpty { null }
                versionName = json.optString("version_name").ifEmpty { null }
                developerName = json.optString("developer_name").ifEmpty { null }
                privacyUrl = json.optString("privacy_url").ifEmpty { null }
                permissionUrl = json.optString("permission_url").ifEmpty { null }
                descriptionUrl = json.optString("description_url").ifEmpty { null }
            }
        }

        /** Valid when the developer, the version and the privacy page are known. */
        @JvmStatic
        fun isValid(info: AppPkgInfo?): Boolean =
            info != null && !info.developerName.isNullOrEmpty() && !info.versionName.isNullOrEmpty() && !info.privacyUrl.isNullOrEmpty()

        @JvmStatic
        fun toJson(info: AppPkgInfo): JSONObject = JSONObject()
            .putOpt("app_name", info.appName)
            .putOpt("version_name", info.versionName)
            .putOpt("developer_name", info.developerName)
            .putOpt("privacy_url", info.privacyUrl)
            .putOpt("permission_url", info.permissionUrl)
            .putOpt("description_url", info.descriptionUrl)
    }
}
