/*
 * Fills event JSON for the download library: click fields go in under fixed keys, and common
 * parameters are copied across, both through ExtJsonUtils.
 */
package com.ss.android.paidownloadlib.util

import com.ss.android.paidownloadad.api.model.ClickModel
import org.json.JSONObject

/** Puts a click's fields into event JSON. */
object JsonUtils {
    /** Adds the click's ad id, package, log extra and download URL to [json]. */
    @JvmStatic
    fun appendClickModel(json: JSONObject?, clickModel: ClickModel?) {
        // A missing JSON object or click leaves everything unchanged rather than failing.
        if (json == null || clickModel == null) return
        ExtJsonUtils.put(json, "ad_id", clickModel.id)
        ExtJsonUtils.put(json, "package_name", clickModel.getPackageName())
        ExtJsonUtils.put(json, "log_extra", clickModel.model.logExtra)
        ExtJsonUtils.put(json, "download_url", clickModel.downloadUrl)
    }

    /** Copies the click's common parameters into the event JSON [to]. */
    @JvmStatic
    fun putCommonParams(from: JSONObject?, to: JSONObject?) = ExtJsonUtils.copyJson(from, to)
}
