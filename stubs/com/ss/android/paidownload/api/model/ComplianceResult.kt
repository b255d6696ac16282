// Stand-in for the paidownload API's ComplianceResult (the ad download API, which can't be had here):
// the ad's compliance data (a JSON string the ad server sends) as the download steps read it.
package com.ss.android.paidownload.api.model

import org.json.JSONObject

class ComplianceResult(complianceData: String?) {
    private val json: JSONObject = try { JSONObject(complianceData ?: "{}") } catch (e: Exception) { JSONObject() }

    /** 1: the ad's form is compliant already (the app's six elements are shown by the ad). */
    val complianceType: Int = json.optInt("compliance_type", 0)
    val packageName: String? = json.optString("package_name").ifEmpty { null }
    /** 1: the ad's scene lets a click open the app market. */
    val scene: Int = json.optInt("scene", 0)
    /** The app's state on the market (1: online). */
    val onlineStatus: Int = json.optInt("online_status", 0)
}
