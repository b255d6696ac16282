// Stand-in for the AppLink SDK's model.LinkEvent (the AppLink SDK core, which can't be had here):
// what one open aims at: a URL (deeplink), a package, or a ready intent (a bridge activity), and the
// extras to hand to the opened app.
package com.ss.android.ad.applinksdk.model

import android.content.Intent
import org.json.JSONObject

class LinkEvent(
    val openUrl: String? = null,
    val packageName: String? = null,
    val intent: Intent? = null,
    val adId: Long = 0L,
    val logExtra: String? = null
) {
    /** Extras put on the intent that opens the app. */
    val extras: JSONObject = JSONObject()

    override fun toString() = "LinkEvent(url=$openUrl, package=$packageName, intent=$intent, adId=$adId)"
}
