package com.welsalia.common.net

import com.welsalia.common.data.bean.AppVersion
import com.welsalia.common.data.bean.Feedback
import com.welsalia.common.data.bean.GoodInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The app server's API (base URL: net.NetClientConfig.baseUrl).
 */
interface AhzyApi {

    /** The VIP goods, in the order the VIP page lists them. */
    @GET("api/goods")
    suspend fun getGoodsList(): List<GoodInfo>

    /** The option switches (ad placements, VIP entry, new-user offer); an absent key is off. */
    @GET("api/options")
    suspend fun getOptions(): Map<String, Boolean>

    /** Stores a feedback message; answers with the stored message. */
    @POST("api/feedback")
    suspend fun postFeedback(@Body feedback: Feedback): Feedback

    /** The latest published version of the app. */
    @GET("api/version/latest")
    suspend fun getLatestVersion(): AppVersion

    /** The app's text options: the VIP protocol and privacy documents' addresses, the contact details. */
    @GET("api/texts")
    suspend fun getTexts(): Map<String, String>

    /** Uploads a batch of reported events, a JSON object {"events": [{name, time, params}]}. */
    @POST("api/statistics")
    suspend fun uploadStatistics(@Body body: RequestBody)
}
