/*
 * Persists each click's unfinished and uninstalled push days and its show timestamp as a JSON
 * string in the sp_ad_download_models preferences file, keyed by the click's ad id. All access
 * goes through SpHelper, which needs the library context.
 */
package com.ss.android.paidownloadlib.addownload.data

import android.content.SharedPreferences
import com.ss.android.ad.api.model.ClickModel
import com.ss.android.paidownloadlib.addownload.storage.SpHelper
import org.json.JSONObject

/** The retention records of the library's clicks, kept in preferences. */
object SpProvider {
    private const val MODELS = "sp_ad_download_models"

    @JvmStatic
    fun getInstance(): SpProvider = this

    @JvmStatic
    fun getSharedPreferences(name: String, mode: Int): SharedPreferences? = SpHelper.getSharedPreferences(name, mode)

    /**
     * Identical to getSharedPreferences; both return null while no library context exists.
     */
    @JvmStatic
    fun getPreferences(name: String, mode: Int): SharedPreferences? = SpHelper.getSharedPreferences(name, mode)

    fun save(clickModel: ClickModel) = saveModel(clickModel)

    /** Stores the click's push days and retention show time under its ad id. */
    fun saveModel(clickModel: ClickModel) {
        val json = JSONObject().put("unfinished_push_day", clickModel.unfinishedPushDay).put("uninstalled_push_day", clickModel.uninstalledPushDay)
            .put("show_timestamp", clickModel.showTimestamp)
        // Mode 0 is MODE_PRIVATE, and apply writes in the background. Without a context the
        // null-safe chain skips the write silently. A later save for the same ad id overwrites the
        // earlier record.
        SpHelper.getSharedPreferences(MODELS, 0)?.edit()?.putString(clickModel.id().toString(), json.toString())?.apply()
    }
}
