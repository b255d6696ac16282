/*
 * Handles a click on a registered ad view. It notifies the model's listener, reports the first
 * click URL with the auction price and logs an ad_click_event, then takes one of two paths. If an
 * installed activity resolves the creative's deep link, the open_url_app tracking URLs are
 * reported and the link is launched. Otherwise the open_fallback_url URLs are reported, and the ad
 * either goes to the shared downloader (SplitScreenApp ads) or opens WebViewActivity on its target
 * URL. Both launches use the application context.
 */
package ad.event

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import appglobal.AppContextHolder
import com.bytedance.sdk.pai.idl.model.Ad
import com.bytedance.sdk.pai.idl.model.InteractionType
import com.alralin.ad.activity.WebViewActivity
import ad.download.DownloaderHolder
import ad.tracking.AdEventTracker
import org.json.JSONObject

/**
 * BidAdModel.registerView builds one of these per click view, so view is the same view as v, and
 * onAdClicked receives it.
 */
class AdClickListener(
    private val nativeAd: BidAdModel,
    private val view: View, private val ad: Ad
) : View.OnClickListener {

    override fun onClick(v: View?) {
        nativeAd.clickListener?.onAdClicked(view)
        // Only the first click URL is reported; a null or empty list reports nothing.
        ad.creative.clickUrl?.firstOrNull()?.let {
            AdEventTracker.reportAuctionPrice(
                it,
                ad.auctionPrice,
                BidAdModel.buildEvent(nativeAd, "click")
            )
        }
        val query = nativeAd.query ?: ""
        // Calling toString on a null value gives the text "null", so a creative without a type
        // logs ad_type as "null".
        val type = ad.creative.creativeType?.value.toString()
        val interactionType = ad.creative.interactionType?.value.toString()
        val param = JSONObject().apply {
            put("query", query)
            put("ad_type", type)
            put("interaction_type", interactionType)
        }
        AdEventTracker.track2("ad_click_event", param)


        val deepLink = ad.creative.deeplinkUrl
        val appContext = AppContextHolder.appContext
        val context = appContext
        // The app can be opened only if some installed activity handles the deep link
        val canOpenApp = if (deepLink.isNullOrEmpty()) {
            false
        } else {
            val uri = Uri.parse(deepLink)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            // MATCH_DEFAULT_ONLY limits the check to activities that take CATEGORY_DEFAULT, which
            // are the ones an implicit startActivity can reach.
            val resolveInfoList = context.packageManager.queryIntentActivities(
                intent, PackageManager.MATCH_DEFAULT_ONLY
            )
            resolveInfoList.isNotEmpty()
        }

        if (canOpenApp) {
            // Every open_url_app event that has a URL is reported, so duplicate entries are each
            // reported.
            ad.creative.trackingEvent?.forEach { event ->
                if (event.event == "open_url_app") {
                    event.url?.let {
                        AdEventTracker.reportAuctionPrice(it,
                            ad.auctionPrice,
                            BidAdModel.buildEvent(nativeAd, "open_url_app"))
                    }
                }
            }
            val query1 = nativeAd.query ?: ""
            val type1 = ad.creative.creativeType?.value.toString()
            val interactionType1 = ad.creative.interactionType?.value.toString()
            AdEventTracker.trackDpl(query1,
                type1,
                interactionType1,
                "open_url_app")

            // When canOpenApp is true the link is already known to be non-empty; this check lets
            // deepLink be used as a non-null String below.
            if (deepLink.isNullOrEmpty()) return

            val uri1 = Uri.parse(deepLink)
            val intent1 = Intent(Intent.ACTION_VIEW)
            intent1.data = uri1
            // NEW_TASK is needed because the activity is started from the application context
            // rather than from an Activity.
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ContextCompat.startActivity(AppContextHolder.appContext, intent1, null)
            // AdDelayedReset for this model runs on the main handler 5000 ms after the launch.
            AppContextHolder.mainHandler.postDelayed(AdDelayedReset(nativeAd), 5_000)

        } else {
            ad.creative.trackingEvent?.forEach { event ->
                if (event.event == "open_fallback_url") {
                    event.url?.let {
                        AdEventTracker.reportAuctionPrice(it,
                            ad.auctionPrice,
                            BidAdModel.buildEvent(nativeAd, "open_fallback_url"))
                    }
                }
            }
            val query2 = nativeAd.query ?: ""
            val type2 = ad.creative.creativeType?.value.toString()
            val interactionType2 = ad.creative.interactionType?.value.toString()

            AdEventTracker.trackDpl(query2,
                type2,
                interactionType2,
                "open_fallback_url")

            if (ad.creative?.interactionType == InteractionType.SplitScreenApp) {
                nativeAd.downloadTask?.let {
                    // The downloader receives the download URL (empty when missing) and the ad id
                    // as a Long. The builder for the last argument gets 0 when marketUrl is null
                    // or empty and 2 otherwise.
                    DownloaderHolder.getDownloader().a(it.ad.creative.downloadUrl ?: "",
                        it.ad.adId.toLong(),
                        2,
                        com.ss.android.a.a.b.b.a_2().a(),
                        com.ss.android.a.a.b.a_2.a_3().b(if ((it.ad.creative.marketUrl ?: "").isEmpty()) 0 else 2).a(0).a())
                }
                // SplitScreenApp ads stop here and never open the landing page, even when
                // downloadTask is null.
                return
            }
            AdEventTracker.trackLanding("landing_start")
            // A missing creativeId becomes 0, which is passed on as the adId extra.
            val adId = ad.creative?.creativeId ?: 0L
            val intent2 = Intent(appContext, WebViewActivity::class.java)
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent2.putExtra(
                "url", ad.creative.targetUrl ?: "")
            intent2.putExtra(
                "adId", adId)
            context.startActivity(intent2)
        }

    }

}
