/*
 * Judges a deep-link open by whether the host app is still in the foreground when this runs, and
 * reports that result with the query and creative details.
 */
package ad.event

import ad.tracking.AdEventTracker
import appglobal.AppContextHolder

/**
 * Runs a while after a deep link was opened: if the host app is still in the foreground, the
 * other app did not take over, so the deep link is reported as failed; otherwise as opened.
 */
class AdDelayedReset(private val nativeAd: BidAdModel) : Runnable {
    override fun run() {
        // Without an ad nothing is reported.
        val ad = nativeAd.getAd() ?: return
        val result = if (AppContextHolder.config.isAppForeground()) "open_url_app_fail" else "open_url_app_success"
        // A missing creative or type is sent as the text "null", because toString on a null value
        // gives that; a missing query is sent as an empty string.
        AdEventTracker.trackDpl(
            nativeAd.query ?: "",
            ad.creative?.creativeType?.value.toString(),
            ad.creative?.interactionType?.value.toString(),
            result
        )
    }
}
