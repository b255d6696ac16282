/*
 * Wraps one ad and its source tag so that callbacks from the download library reach app listeners
 * and ad tracking. The library reports through the single inner listener. Each callback is
 * forwarded to every registered DownloadStatusListener in the shared listeners list. For download
 * start, download finish and install, the listener also sends the ad's matching tracking URLs with
 * the auction price and a fresh TrackingReport, then records the step through
 * AdEventTracker.trackDownload. A failed download is forwarded and tracked as download_fail; pause
 * and idle are only forwarded.
 */
package ad.download

import ad.event.TrackingReport
import ad.tracking.AdEventTracker
import com.bytedance.sdk.pai.idl.model.Ad
import com.google.gson.JsonObject
import com.ss.android.a.a.b.c
import com.ss.android.paidownload.api.b.a_2
import com.ss.android.paidownload.api.b.d
import com.ss.android.paidownload.api.d.h_2

class AdDownloadHolder(val ad: Ad, val sourceTag: String?) {
    companion object {
        /**
         * Fills the report with the ad's price, the current time in whole seconds (integer
         * division, so 5,999 ms gives 5), a zero duration and the event name, then sends it before
         * returning it.
         */
        @JvmStatic
        fun buildEvent(holder: AdDownloadHolder, event: String): TrackingReport {
            val ad = holder.ad
            val trackingReport = TrackingReport()
            trackingReport.setPrice(ad.price.toString())
            trackingReport.setTimestamp(System.currentTimeMillis() / 1000)
            trackingReport.setDuration(0)
            trackingReport.setEvent(event)
            trackingReport.send()
            return trackingReport
        }
    }

    /**
     * Notified in insertion order; a listener added twice is called twice per event.
     */
    val listeners = mutableListOf<DownloadStatusListener>()
    /**
     * Null when the creative has no creativeId; a missing download URL is replaced by an empty
     * string rather than skipping the request.
     */
    val downloadRequest: c? = ad.creative.creativeId?.let { creativeId ->
        c.a_2().c(creativeId.toLong())
            .e(ad.creative.downloadUrl ?: "")
            .c(ad.creative.packageName)
            .g(ad.creative.appName)
            .a(
                com.ss.android.paidownload.api.d.d(
                    ad.creative.deeplinkUrl, ad.creative.targetUrl, ""
                )
            ).b(JsonObject().toString()).d(ad.creative.icon).g(true)
            .a()
    }

    /**
     * One instance per holder; being inner, it reads this holder's ad, sourceTag and listeners.
     */
    val listener = AdDownloadListener()

    inner class AdDownloadListener : d {
        override fun onDownloadActive(info: h_2?, progress: Int) {

        }

        override fun onDownloadFailed(info: h_2?) {
            var errCode: Int? = null
            listeners.forEach {
                // When info is null, safe-call plus toString passes the literal text "null" as the
                // message.
                it.onDownloadFailed(info?.f.toString())
            }
            AdEventTracker.trackDownload(
                sourceTag ?: "",
                ad.creative.creativeType.value.toString(),
                ad.creative.interactionType?.value.toString(),
                "download_fail",
                "${info?.f ?: errCode}"
            )
        }

        override fun onDownloadFinished(info: h_2?) {
            listeners.forEach {
                it.onDownloadFinished()
            }
            // Only entries whose event is exactly download_finish and whose url is non-null are
            // reported, and each match builds and sends its own TrackingReport, so three matches
            // send three.
            ad.creative.trackingEvent?.forEach {
                if (it.event == "download_finish") {
                    it.url?.let { url ->
                        AdEventTracker.reportAuctionPrice(
                            url,
                            ad.auctionPrice,
                            buildEvent(this@AdDownloadHolder, "download_finish")
                        )
                    }
                }
            }
            AdEventTracker.trackDownload(
                sourceTag ?: "",
                ad.creative.creativeType.value.toString(),
                ad.creative.interactionType?.value.toString(),
                "download_finish",
                ""
            )
        }

        // Pause is forwarded but not tracked, unlike start, finish and install.
        override fun onDownloadPaused(info: h_2?, progress: Int) {
            listeners.forEach {
                it.onDownloadPaused()
            }
        }

        // Listeners are told first, then tracking URLs and trackDownload run, the same order as
        // finish and install.
        override fun onDownloadStart(model: com.ss.android.paidownload.api.b.c, config: a_2?) {
            listeners.forEach {
                it.onDownloadStart()
            }
            ad.creative.trackingEvent?.forEach {
                if (it.event == "download_start") {
                    it.url?.let { url ->
                        AdEventTracker.reportAuctionPrice(
                            url,
                            ad.auctionPrice,
                            buildEvent(this@AdDownloadHolder, "download_start")
                        )
                    }
                }
            }
            AdEventTracker.trackDownload(
                sourceTag ?: "",
                ad.creative.creativeType.value.toString(),
                ad.creative.interactionType?.value.toString(),
                "download_start",
                ""
            )
        }

        override fun onIdle() {
            listeners.forEach {
                it.onIdle()
            }
        }

        override fun onInstalled(info: h_2?) {
            listeners.forEach {
                it.onInstalled()
            }
            ad.creative.trackingEvent?.forEach {
                if (it.event == "install_finish") {
                    it.url?.let { url ->
                        AdEventTracker.reportAuctionPrice(
                            url,
                            ad.auctionPrice,
                            buildEvent(this@AdDownloadHolder, "install_finish")
                        )
                    }
                }
            }
            AdEventTracker.trackDownload(
                sourceTag ?: "",
                ad.creative.creativeType.value.toString(),
                ad.creative.interactionType?.value.toString(),
                "install_finish",
                ""
            )
        }
    }
}
