// Stand-in for the AppLink SDK's model.AppLinkParams (the AppLink SDK core, which can't be had
// here): the caller's event parameters an open reports with.
package com.ss.android.ad.applinksdk.model

import org.json.JSONObject

open class AppLinkParams(val tag: String?, val extJson: JSONObject) {
    override fun toString() = "AppLinkParams(tag=$tag, extJson=$extJson)"
}
