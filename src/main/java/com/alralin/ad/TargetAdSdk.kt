/*
 * Two entry points: init stores the context and config in AppContextHolder, sets up the video
 * manager class if the build has it, and then runs a further init call. query reads that stored
 * config, so init must run before any query. query builds a FetchAdRequest from the client request
 * plus device fields read one by one from the config's privacy controller, encodes user, app,
 * device and ad slot as JSON strings, and sends it asynchronously through AiApiService. The
 * private FetchAdCallback holds the caller's Callback and the sent request, and turns the RPC
 * outcome into onSuccess or onFailed.
 */
package com.alralin.ad

import android.content.Context
import androidx.annotation.Keep
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.bytedance.sdk.pai.idl.model.Device
import com.bytedance.sdk.pai.idl.model.FetchAdRequest
import com.bytedance.sdk.pai.idl.model.FetchAdResponse
import com.bytedance.sdk.pai.idl.rpc.AiApiService
import com.google.gson.Gson
import java.util.UUID
import appglobal.AppContextHolder
import ad.sdk.AdConfig
import ad.event.AdRequest
import ad.event.BidAdModel

/**
 * TargetAdSdk 的入口类。
 * 主要用于 SDK 的初始化以及每次广告轮训的入口。
 */
@Keep
object TargetAdSdk {

    /**
     * The class is found by this string through Class.forName. If the class is renamed or moved
     * without updating it, ClassNotFoundException becomes null and init skips the manager without
     * any error.
     */
    private const val VOD_MANAGER_CLASS = "app.vod.AdSdkManager"

    /**
     * 初始化 SDK。
     * @param context 上下文对象
     * @param config 广告 SDK 配置信息
     */
    fun init(context: Context, config: AdConfig) {
        // Every device field in query is read from the config stored here, so init has to run
        // before the first query.
        AppContextHolder.context = context
        AppContextHolder.config = config

        // The VOD manager (app.vod.AdSdkManager) sits on the video engine, which is not always in
        // the build, so it is reached by name, as PAI's TargetAdManager reaches this SDK.
        // The outer check skips the lock once a manager exists. The inner check stops two threads
        // racing through init from each creating one.
        val manager = try {
            Class.forName(VOD_MANAGER_CLASS)
        } catch (e: ClassNotFoundException) {
            null
        }
        if (manager != null) {
            // getField finds only a public field, and get(null) and set(null, ...) treat it as
            // static. A missing or instance field therefore throws out of init instead of being
            // skipped.
            val instance = manager.getField("instance")
            if (instance.get(null) == null) {
                synchronized(manager) {
                    if (instance.get(null) == null) {
                        instance.set(null, manager.getDeclaredConstructor().newInstance())
                    }
                }
            }
            // invoke(null) needs a public static no-argument init. It runs on every init call,
            // whether or not this call created the instance.
            manager.getMethod("init").invoke(null)
        }

        // Runs on every init call, after the manager step, whether or not the manager class
        // exists.
        com.bytedance.android.ad.a.a.a.b.b.a(context, false)
    }

    /**
     * 广告查询
     * @param clientRequest 客户端广告请求对象，包含用户信息、应用信息、广告位信息等。
     * @param callback      广告查询结果回调接口
     */
    fun query(clientRequest: AdRequest, callback: Callback) {
        val request = FetchAdRequest()
        // Each query gets a fresh random UUID with its dashes stripped: 36 characters become 32
        // hex characters. A retried query therefore sends a different id.
        var uuid = UUID.randomUUID().toString()
        uuid = uuid.replace("-", "")
        request.requestId = uuid
        request.uid = clientRequest.uid
        // Gson turns each object into a JSON string. A null user, app or ad slot is sent as the
        // string "null".
        request.user = Gson().toJson(clientRequest.user) // 用户信息
        request.app = Gson().toJson(clientRequest.app) // 应用信息

        // 设备信息
        val device = Device().apply {
            imei = AppContextHolder.config.privacyController().getImei()
            oaid = AppContextHolder.config.privacyController().getOaid()
            androidId = AppContextHolder.config.privacyController().getAndroidId()
            this.uuid = AppContextHolder.config.privacyController().getUuid()
            wifiMac = AppContextHolder.config.privacyController().getWifiMac()
            phoneName = AppContextHolder.config.privacyController().getPhoneName()
            romVersion = AppContextHolder.config.privacyController().getRomVersion()
            sysCompilingTime = AppContextHolder.config.privacyController().getSysCompilingTime()
            type = AppContextHolder.config.privacyController().getType().toLong()
            // The os value is fixed at 1L. Unlike the fields around it, it is not read from the
            // privacy controller.
            os = 1L
            osVersion = AppContextHolder.config.privacyController().getOsVersion()
            vendor = AppContextHolder.config.privacyController().getVendor()
            model = AppContextHolder.config.privacyController().getModel()
            language = AppContextHolder.config.privacyController().getLanguage()
            mac = AppContextHolder.config.privacyController().getMac()
            screenWidth = AppContextHolder.config.privacyController().getScreenWidth()
            screenHeight = AppContextHolder.config.privacyController().getScreenHeight()
            cpuNum = AppContextHolder.config.privacyController().getCpuNum()
            authStatus = AppContextHolder.config.privacyController().getAuthStatus()
            localTzName = AppContextHolder.config.privacyController().getLocalTzName()
            mac = AppContextHolder.config.privacyController().getMac()
            carrier = AppContextHolder.config.privacyController().getCarrier().toLong()
        }
        request.device = Gson().toJson(device)

        request.ua = AppContextHolder.config.privacyController().getUserAgent()
        request.adslot = Gson().toJson(clientRequest.adSlot) // 广告位信息
        request.query = clientRequest.query //query
        // query returns at once. The outcome arrives later on FetchAdCallback, on whichever thread
        // the RPC layer uses.
        AiApiService.aiFetchAdsAsync(
            request,
            FetchAdCallback(callback, request)
        )
    }

    /**
     * Holds the sent request so that a successful response can be paired with the query text it
     * answered; BidAdModel receives request.query.
     */
    private class FetchAdCallback(private val callback: Callback, private val request: FetchAdRequest) : RpcCallback<FetchAdResponse> {
        override fun onSuccess(result: FetchAdResponse?) {
            // A null response, or one without data, is reported through onFailed.
            if (result?.data == null) {
                callback.onFailed()
                return
            }
            result.data?.let {
                val model = BidAdModel(it, request.query)
                // The id handed to onSuccess comes from the response's requestId, not from the
                // UUID generated in query.
                val requestId = result.requestId
                callback.onSuccess(model, requestId)
            }
        }

        /**
         * Details in RpcException are dropped, so callers only learn that the query failed.
         */
        override fun onFailure(error: RpcException) {
            callback.onFailed()
        }
    }
}
