// Stand-in for the AppLink SDK's reporter (com.ss.android.ad.applinksdk.core.AppLinkReporter, not
// shipped here): events go to SdkState's event listener, the host's AppEventListener.
package com.ss.android.ad.applinksdk.core

import com.ss.android.ad.applinksdk.d.LinkEvent
import org.json.JSONObject

object AppLinkReporter {
    @JvmStatic
    fun report(event: String, extra: JSONObject?) {
        SdkState.eventListener.onEvent(event, 1, extra)
    }

    @JvmStatic
    fun reportBlocked(event: LinkEvent) {
        report("bdal_applink_blocked", eventJson(event))
    }

    @JvmStatic
    fun reportAutoJump(event: LinkEvent) {
        report("bdal_applink_auto_jump", eventJson(event))
    }

    private fun eventJson(event: LinkEvent): JSONObject = JSONObject()
        .putOpt("open_url", event.openUrl)
        .putOpt("package_name", event.packageName)
        .putOpt("log_extra", event.logExtra)
}
