/*
 * Builds the optional request headers that carry an ad's click id and channel, both read from the
 * click's log extra JSON. One shared instance serves every caller. Each call parses the log extra
 * again, and a missing or empty value gives no header (null) rather than an empty one.
 */
package com.ss.android.paidownloadlib.addownload

import com.ss.android.paidownloadad.api.model.ClickModel
import com.ss.android.paidownloadlib.event.ClickIdManager
import com.ss.android.socialbase.paidownloader.model.HttpHeader
import org.json.JSONObject

/** Puts the ad's click id and channel (from its log extra) into the APK request's headers. */
class ClickIdHeaderHelper private constructor() {
    companion object {
        private val instance = ClickIdHeaderHelper()

        @JvmStatic
        fun getInstance(): ClickIdHeaderHelper = instance
    }

    /**
     * A null or malformed log extra reads as an empty object, so both headers are then null.
     */
    private fun logExtra(clickModel: ClickModel): JSONObject =
        try { JSONObject(clickModel.model.logExtra ?: "{}") } catch (e: Exception) { JSONObject() }

    fun createClickIdHeader(clickModel: ClickModel): HttpHeader? =
        logExtra(clickModel).optString("clickid").takeIf { it.isNotEmpty() }?.let {
            // Building the click id header also records the id with ClickIdManager, and each call
            // records it again.
            ClickIdManager.getInstance().record(it)
            HttpHeader("x-ad-click-id", it)
        }

    fun createClickChannelHeader(clickModel: ClickModel): HttpHeader? =
        logExtra(clickModel).optString("channel").takeIf { it.isNotEmpty() }?.let { HttpHeader("x-ad-click-channel", it) }
}
