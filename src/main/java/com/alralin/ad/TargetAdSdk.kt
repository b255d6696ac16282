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
import core.AppContextHolder
import api.AdConfig
import model.AdRequest
import model.BidAdModel
import manager.AdSdkManager

/**
 * TargetAdSdk 的入口类。
 * 主要用于 SDK 的初始化以及每次广告轮训的入口。
 */
@Keep
object TargetAdSdk {

    /**
     * 初始化 SDK。
     * @param context 上下文对象
     * @param config 广告 SDK 配置信息
     */
    fun init(context: Context, config: AdConfig) {
        // Context and config are stored first, because AdSdkManager.init and every later query
        // read them from AppContextHolder.
        AppContextHolder.context = context
        AppContextHolder.config = config

        // The outer check skips the lock once a manager exists. The inner check stops two threads
        // racing through init from each creating one.
        if (AdSdkManager.instance == null) {
            synchronized(AdSdkManager::class.java) {
                if (AdSdkManager.instance == null) {
                    AdSdkManager.instance = AdSdkManager()
                }
            }
        }
        // This runs on every init call, even when the manager already existed.
        AdSdkManager.init()

        com.bytedance.android.ad.a.a.a.b.b.a(context, false)
    }

    /**
     * 广告查询
     * @param clientRequest 客户端广告请求对象，包含用户信息、应用信息、广告位信息等。
     * @param callback      广告查询结果回调接口
     */
    fun query(clientRequest: AdRequest, callback: Callback) {
        val request = FetchAdRequest()
        // The request id is a random UUID with its dashes removed, giving 32 hex characters, e.g.
        // "1b4e28ba2fa111d2883f0016d3cca427".
        var uuid = UUID.randomUUID().toString()
        uuid = uuid.replace("-", "")
        request.requestId = uuid
        request.uid = clientRequest.uid
        request.user = Gson().toJson(clientRequest.user) // 用户信息
        request.app = Gson().toJson(clientRequest.app) // 应用信息

        // 设备信息
        val device = Device().apply {
            // Every device field comes from the privacy controller of the config stored in init,
            // so query must not run before init.
            imei = AppContextHolder.config.privacyController().imei
            oaid = AppContextHolder.config.privacyController().oaid
            androidId = AppContextHolder.config.privacyController().androidId
            this.uuid = AppContextHolder.config.privacyController().uuid
            wifiMac = AppContextHolder.config.privacyController().wifiMac
            phoneName = AppContextHolder.config.privacyController().phoneName
            romVersion = AppContextHolder.config.privacyController().romVersion
            sysCompilingTime = AppContextHolder.config.privacyController().sysCompilingTime
            type = AppContextHolder.config.privacyController().type
            // The os field is fixed to 1 for every request.
            os = 1L
            osVersion = AppContextHolder.config.privacyController().osVersion
            vendor = AppContextHolder.config.privacyController().vendor
            model = AppContextHolder.config.privacyController().model
            language = AppContextHolder.config.privacyController().language
            mac = AppContextHolder.config.privacyController().mac
            screenWidth = AppContextHolder.config.privacyController().screenWidth
            screenHeight = AppContextHolder.config.privacyController().screenHeight
            cpuNum = AppContextHolder.config.privacyController().cpuNum
            authStatus = AppContextHolder.config.privacyController().authStatus
            localTzName = AppContextHolder.config.privacyController().localTzName
            mac = AppContextHolder.config.privacyController().mac
            carrier = AppContextHolder.config.privacyController().carrier
        }
        // User, app, device and ad slot are each sent as JSON strings, not as nested objects.
        request.device = Gson().toJson(device)

        request.ua = AppContextHolder.config.privacyController().userAgent
        request.adslot = Gson().toJson(clientRequest.adSlot) // 广告位信息
        request.query = clientRequest.query //query
        AiApiService.aiFetchAdsAsync(
            request,
            FetchAdCallback(callback, request)
        )
    }

    /**
     * Bridges the RPC result to the public Callback. It keeps the request so the query text can be
     * attached to the model.
     */
    private class FetchAdCallback(private val callback: Callback, private val request: FetchAdRequest) : RpcCallback {
        override fun onSuccess(result: Any?) {
            // A null response, or one without data, produces no callback at all: neither onSuccess
            // nor onFailed is called.
            val response = result as FetchAdResponse?
            response?.data?.let {
                val model = BidAdModel(it, request.query)
                // The logId handed to the caller is the id from the response, not the one
                // generated in query.
                val requestId = response.requestId
                callback.onSuccess(model, requestId)
            }
        }

        override fun onFailure(error: RpcException) {
            callback.onFailed()
        }
    }
}
