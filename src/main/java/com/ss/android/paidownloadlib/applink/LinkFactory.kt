/*
 * Builds the value objects an AppLink open needs from a click: a LinkEvent for a package, URL,
 * intent or market result, the params or LinkData for its events, a config, and an interceptor.
 * Every event copies the click's id and log extra, so the open's events can be tied to the ad. The
 * interceptor returns true only when the event has an intent that resolves to an activity, and an
 * event with no intent gives false.
 */
package com.ss.android.paidownloadlib.applink

import android.content.Context
import android.content.Intent
import com.ss.android.ad.applinksdk.core.dispatch.LinkInterceptor
import com.ss.android.ad.applinksdk.model.LinkData
import com.ss.android.paidownloadlib.addownload.params.OpenResult
import com.ss.android.ad.api.model.ClickModel
import com.ss.android.ad.applinksdk.model.AppLinkConfig
import com.ss.android.ad.applinksdk.model.AppLinkParams
import com.ss.android.ad.applinksdk.model.LinkEvent
import org.json.JSONObject

/** Builds the AppLink SDK's open requests for a click on a download ad. */
object LinkFactory {
    /** Opens the installed app of [packageName]. */
    @JvmStatic
    fun createPackageEvent(clickModel: ClickModel, packageName: String?): LinkEvent =
        LinkEvent(packageName = packageName, adId = clickModel.id, logExtra = clickModel.model.logExtra)

    /** Opens [url] (a deeplink) in the click's app. */
    @JvmStatic
    fun createUrlEvent(clickModel: ClickModel, url: String?): LinkEvent =
        LinkEvent(openUrl = url, packageName = clickModel.getPackageName(), adId = clickModel.id, logExtra = clickModel.model.logExtra)

    /** Starts [intent] as it is (the bridge activity of the click's app). */
    @JvmStatic
    fun createIntentEvent(clickModel: ClickModel, intent: Intent?): LinkEvent =
        LinkEvent(packageName = clickModel.getPackageName(), intent = intent, adId = clickModel.id, logExtra = clickModel.model.logExtra)

    /** The event parameters of an open: the click's event key and [extJson]. */
    @JvmStatic
    fun createParams(clickModel: ClickModel, extJson: JSONObject?): AppLinkParams =
        AppLinkParams(clickModel.eventKey, extJson ?: JSONObject())

    /**
     * Passes mode, auto-jump flag and wait time straight into AppLinkConfig without any checks.
     */
    @JvmStatic
    fun createConfig(mode: Int, autoJump: Boolean, waitMillis: Long): AppLinkConfig = AppLinkConfig(mode, autoJump, waitMillis)

    /** Starts the market intent of [openResult] for the click. */
    @JvmStatic
    fun createLinkEvent(clickModel: ClickModel?, openResult: OpenResult): LinkEvent =
        LinkEvent(packageName = openResult.packageName, intent = openResult.intent, adId = clickModel?.id ?: 0L, logExtra = clickModel?.model?.logExtra)

    /**
     * A null click gives a null event key, as it gives ad id 0 in createLinkEvent; a null extJson
     * becomes an empty object.
     */
    @JvmStatic
    fun createLinkData(clickModel: ClickModel?, extJson: JSONObject?): LinkData = LinkData(clickModel?.eventKey, extJson ?: JSONObject())

    /** The interceptor an open runs through: an intent no app can take is not started. */
    @JvmStatic
    fun createLinkInterceptor(context: Context): LinkInterceptor = LinkInterceptor { event ->
        event.intent?.let { context.packageManager.resolveActivity(it, 0) != null } ?: false
    }
}
