/*
 * Builds ad tracking payloads as JSON objects and passes each one, with an event name, to the
 * app-wide config's track method. Every tracking call ends in track2. Landing, download and dpl
 * events each fix their own event name and copy their string arguments into JSON keys.
 * reportAuctionPrice is separate. It fills the auction price into a URL template and sends an
 * asynchronous GET with the shared OkHttp client. Only if that response succeeds does it send the
 * serialized report data as an action report RPC.
 */
package ad.tracking

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import com.bytedance.sdk.pai.idl.model.ActionReportRequest
import com.bytedance.sdk.pai.idl.rpc.AiApiService
import com.google.gson.Gson
import org.json.JSONObject
import ad.event.TrackingReport
import appglobal.AppContextHolder
import java.io.IOException

object AdEventTracker {

    /**
     * 落地页打点
     */
    @JvmStatic
    fun trackLanding(
        result: String
    ) {
        track2("ad_landing_event", JSONObject().apply {
            put("result", result)
        })
    }

    /**
     * 下载打点
     */
    @JvmStatic
    fun trackDownload(
        query: String,
        adType: String,
        interactionType: String,
        result: String,
        msg: String
    ) {
        track2("ad_download_event", JSONObject().apply {
            put("query", query)
            put("ad_type", adType)
            put("interaction_type", interactionType)
            put("result", result)
            put("msg", msg)
        })
    }

    /**
     * dpl 打点
     */
    @JvmStatic
    fun trackDpl(
        query: String,
        adType: String,
        interactionType: String,
        result: String
    ) {
        track2("ad_dpl_event", JSONObject().apply {
            put("query", query)
            put("ad_type", adType)
            put("interaction_type", interactionType)
            put("result", result)
        })
    }

    /** The video view's play-state events go out like every other SDK event. */
    @JvmStatic
    fun trackEvent(eventName: String, json: JSONObject) = track2(eventName, json)

    @JvmStatic
    fun track2(eventName: String, json: JSONObject) {
        AppContextHolder.config.track(eventName, json)
    }

    @JvmStatic
    fun reportAuctionPrice(url: String, auctionPrice: String, reportData: TrackingReport) {
        // Every "{AUCTION_PRICE}" is replaced. For example, a url ending "p={AUCTION_PRICE}" with
        // price "1.5" becomes "p=1.5". A url without the token is sent as it is.
        val requestUrl = url.replace("{AUCTION_PRICE}", auctionPrice)
        val request = okhttp3.Request.Builder()
            .url(requestUrl)
            .build()
        val httpClientImpl = AppContextHolder.config.getOkHttpClient()
        // enqueue returns at once and the callbacks run later. A network failure ends the flow
        // with no report sent.
        httpClientImpl.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    val request = ActionReportRequest().apply {
                        action = "ai_dsp_report"
                        // Gson turns the whole TrackingReport into one JSON string for the RPC
                        // params.
                        params = Gson().toJson(reportData)
                    }
                    AiApiService.aiActionReportAsync(request, ActionReportCallback())
                }
                // The response is closed after the check, whether or not the report was sent.
                response.close()
            }
        })
    }
}
