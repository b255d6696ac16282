/*
 * Prepares and launches an ad's quick app. prepare records the attempt in the event JSON and picks
 * the fallback code, and open then fires an ACTION_VIEW intent for the URL and writes whether it
 * launched into that same JSON.
 */
package com.ss.android.paidownloadlib.applink

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ss.android.adcore.download.click.ClickModel
import com.ss.android.paidownload.api.model.DownloadInfo
import com.ss.android.paidownloadlib.addownload.params.OpenResult
import com.ss.android.paidownloadlib.util.ExtJsonUtils
import org.json.JSONObject

/** Opens an ad's quick app (its deep link, a hap:// or quick-app web link). */
class QuickAppHelper {
    /**
     * Fills [json] with the attempt's data and returns the code the delayed check reports if the
     * quick app did not take over: 5 (go to the landing page) when the ad asks for it
     * ("quick_app_fallback_landing" of its extra), else 4 (go on to the download).
     */
    fun prepare(info: DownloadInfo, json: JSONObject, clickType: Int, clickModel: ClickModel): Int {
        ExtJsonUtils.put(json, "ad_id", info.getId())
        ExtJsonUtils.put(json, "click_type", clickType)
        // A missing deep link puts null, and org.json drops a key when its value is null, so the
        // URL key is then absent.
        ExtJsonUtils.put(json, "quick_app_url", info.getDeepLink()?.url)
        // A null extra is parsed as an empty object, and extra that is not valid JSON also falls
        // back to empty, so the result is 4 in both cases.
        val extra = try { JSONObject(clickModel.model.extra ?: "{}") } catch (e: Exception) { JSONObject() }
        return if (extra.optInt("quick_app_fallback_landing", 0) == 1) 5 else 4
    }

    /** 12 when the link was handed to an app, 13 otherwise. */
    fun open(info: DownloadInfo, url: String, json: JSONObject, context: Context): OpenResult {
        // FLAG_ACTIVITY_NEW_TASK lets the activity start even when the context is not an Activity,
        // such as an application context.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            // Only ActivityNotFoundException is treated as failure, so code 13 means that no
            // activity accepted the URL.
            context.startActivity(intent)
            ExtJsonUtils.put(json, "quick_app_open_result", 1)
            OpenResult(12)
        } catch (e: ActivityNotFoundException) {
            ExtJsonUtils.put(json, "quick_app_open_result", 0)
            OpenResult(13)
        }
    }
}
