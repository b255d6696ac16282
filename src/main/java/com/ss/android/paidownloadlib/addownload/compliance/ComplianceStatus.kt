/*
 * Sends the landing-page compliance flow's result, error and dialog-show events through
 * DownloadEventManager. sendResult and sendError share send, which attaches the cached click for
 * the ad id when one exists.
 */
package com.ss.android.paidownloadlib.addownload.compliance

import com.ss.android.ad.api.model.ClickModel
import com.ss.android.paidownloadlib.event.DownloadEventManager
import org.json.JSONObject

/**
 * The events of the landing-page compliance flow: its result code (-3 web page, -2 dialog or
 * download, 1xx a stop), an error code (2xx) and the dialog being shown.
 */
object ComplianceStatus {
    @JvmStatic
    fun sendResult(code: Int, clickId: Long) = send("lp_compliance_result", "result_code", code, clickId)

    /**
     * Sends exactly the same event as sendResult.
     */
    @JvmStatic
    fun report(code: Int, clickId: Long) = sendResult(code, clickId)

    @JvmStatic
    fun sendError(code: Int, clickId: Long) = send("lp_compliance_error", "error_code", code, clickId)

    @JvmStatic
    fun sendDialogShow(clickModel: ClickModel) = DownloadEventManager.getInstance().sendEvent("lp_app_dialog_show", clickModel)

    private fun send(tag: String, key: String, code: Int, clickId: Long) {
        val model = com.ss.android.paidownloadlib.addownload.data.DownloadModelManager.getClickModel(clickId)
        // The JSON carries the code under the given key plus ad_id. Example: sendError(201, 5)
        // sends {error_code: 201, ad_id: 5}. The click model is null when no click is cached for
        // that id.
        DownloadEventManager.getInstance().sendEvent(tag, JSONObject().put(key, code).put("ad_id", clickId), model)
    }
}
