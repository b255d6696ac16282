// Stand-in for the settings framework's generated parser of the AppLink AB settings
// (com.ss.android.ad.applinksdk.settings.AbSettings, generated code not shipped here): the stored
// JSON text as an object, null when it isn't one.
package com.ss.android.ad.applinksdk.settings

import org.json.JSONException
import org.json.JSONObject

class AbSettings {
    fun parse(json: String?): JSONObject? {
        if (json.isNullOrEmpty()) return null
        return try {
            JSONObject(json)
        } catch (e: JSONException) {
            null
        }
    }
}
