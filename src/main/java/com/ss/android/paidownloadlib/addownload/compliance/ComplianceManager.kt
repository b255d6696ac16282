/*
 * Decides whether a download click must first show the app's compliance page, and opens that page.
 * check reads the click's app info and extras to decide. showLandingDialog and showAppDialog each
 * pick a URL and pass it to open. open records the ad id in lastShownAdId and starts a view
 * intent. The single shared instance means lastShownAdId holds the latest open from any thread.
 */
package com.ss.android.paidownloadlib.addownload.compliance

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ss.android.paidownloadad.api.download.AdDownloadModel
import com.ss.android.paidownloadad.api.model.ClickModel
import com.ss.android.paidownloadlib.addownload.AppContextHolder
import com.ss.android.paidownloadlib.util.AppLinkLogger
import org.json.JSONObject

/**
 * The compliance step of a download click: an app whose compliance data must be shown (privacy,
 * permissions, developer) gets its compliance page before any download starts.
 */
class ComplianceManager private constructor() {
    companion object {
        private val instance = ComplianceManager()

        @JvmStatic
        fun getInstance(): ComplianceManager = instance
    }

    /** The ad id of the last compliance page opened, -1 when none. */
    @Volatile
    var lastShownAdId: Long = -1L
        private set

    /**
     * True when the click must show the compliance page first: the app info asks for it, the page
     * exists, and the click's extra doesn't say it was already shown.
     */
    fun check(context: Context, model: AdDownloadModel, appInfo: ClickModel.AppInfo?, extraInfo: JSONObject?): Boolean {
        if (appInfo == null || !appInfo.isComplianceRequired) return false
        if (appInfo.complianceUrl.isNullOrEmpty()) return false
        // A null extra gives null, which is not true, so the page is still required; only an
        // explicit compliance_shown of true skips it. Example: required info with a URL and extra
        // {"compliance_shown": true} returns false.
        return extraInfo?.optBoolean("compliance_shown", false) != true
    }

    /** Opens the compliance page of the click's app. */
    fun showLandingDialog(clickModel: ClickModel, context: Context) {
        open(context, clickModel.appInfo?.complianceUrl, clickModel.model.id)
    }

    /** Shows the app's compliance elements (the privacy page they name). */
    fun showAppDialog(appPkgInfo: JSONObject, clickModel: ClickModel) {
        val context = AppContextHolder.getContext() ?: return
        // An empty or missing privacy_policy_url falls back to the app info's compliance URL. With
        // no library context the method returns before open, so lastShownAdId keeps its old value.
        open(context, appPkgInfo.optString("privacy_policy_url").ifEmpty { clickModel.appInfo?.complianceUrl }, clickModel.model.id)
    }

    private fun open(context: Context, url: String?, adId: Long) {
        // Recorded before the URL check, so an ad whose URL is empty still becomes lastShownAdId
        // even though no page opens.
        lastShownAdId = adId
        if (url.isNullOrEmpty()) return
        AppLinkLogger.log("ComplianceManager", "open", "打开合规页 $url")
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-activity context, such as the
        // one showAppDialog takes from AppContextHolder.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // When no app handles the URL the failure is only logged, and the caller is not told.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AppLinkLogger.log("ComplianceManager", "open", "没有可以打开合规页的应用")
        }
    }
}
