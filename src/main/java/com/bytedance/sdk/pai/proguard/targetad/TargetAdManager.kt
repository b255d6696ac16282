/*
 * Forwards ad requests to the optional TargetAd SDK, but only when its main class can be loaded at
 * runtime. init and query both probe for the class by name first. When it is present they go
 * through TargetAdSdkBridge; when it is absent, query fails at once through the caller's callback.
 * A query converts the library's PAIAdRequest into the SDK's AdRequest, and ResultCallback turns
 * the SDK's outcome back into the caller's IPAICallback. Nothing here records whether init ran, so
 * query does not check for it.
 */
package com.bytedance.sdk.pai.proguard.targetad

import ad.event.AdRequest
import ad.sdk.AdModel
import android.text.TextUtils
import com.bytedance.sdk.pai.IPAIService
import com.bytedance.sdk.pai.idl.model.AcceptedSize
import com.bytedance.sdk.pai.idl.model.Adslot
import com.bytedance.sdk.pai.idl.model.App
import com.bytedance.sdk.pai.idl.model.User
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers
import com.bytedance.sdk.pai.model.ad.PAIAd
import com.bytedance.sdk.pai.model.ad.PAIAdRequest
import com.bytedance.sdk.pai.proguard.ad.TargetAdResult
import com.bytedance.sdk.pai.targetad.PAITargetAdPrivacyController
import com.bytedance.sdk.pai.utils.AppUtils
import com.bytedance.sdk.pai.utils.InnerManager
import com.alralin.ad.Callback

object TargetAdManager {

    /**
     * Probed with Class.forName; the name must match the class that TargetAdSdkBridge imports.
     */
    private val SDK_CLASS_NAME = "com.alralin.ad.TargetAdSdk"

    fun init(controller: PAITargetAdPrivacyController) {
        if (isSdkAvailable()) {
            // The bridge refers to SDK classes directly, so it is reached only after the probe
            // succeeds, and lazy class loading keeps it unloaded otherwise.
            TargetAdSdkBridge.init(controller)
        }
    }

    fun query(
        request: PAIAdRequest,
        callback: IPAIService.IPAICallback<PAIAd>
    ) {
        // When the SDK is missing a generic error is reported through the callback.
        if (isSdkAvailable()) {
            val clientRequest = buildClientRequest(request)
            TargetAdSdkBridge.query(clientRequest, ResultCallback(callback))
        } else {
            callback.onError(PAIError.build())
        }
    }

    /**
     * Copies the caller's request field by field into the SDK's model. getAdslot() is dereferenced
     * without a null check. Accepted sizes are rebuilt as one AcceptedSize per entry, in the same
     * order.
     */
    private fun buildClientRequest(request: PAIAdRequest): AdRequest {
        val clientRequest = AdRequest()
        clientRequest.uid = request.getUid()
        clientRequest.app = App().apply {
            apkSign = AppUtils.getApkSign()
            packageName = InnerManager.getContext().packageName
        }

        clientRequest.adSlot = Adslot().apply {
            id = request.getAdslot().getId()
            adtype = request.getAdslot().getAdType()
            pos = request.getAdslot().getPos()
            acceptedSize = request.getAdslot().getAcceptedSize().map {
                AcceptedSize().apply {
                    creativeType = it.creativeType
                    width = it.width
                    height = it.height
                }
            }
            isSupportDpl = request.getAdslot().isSupportDp()
            isSupportUlink = request.getAdslot().isSupportUlink()
            isFilterUnlistedPackage = request.getAdslot().isFilterUnlistedPackage()

            acceptedInteractionType = request.getAdslot().getAcceptedInteractionType()
            minimumCpm = request.getAdslot().getMinimumCpm()
            adCount = request.getAdslot().getAdCount()
            videoMinDuration = request.getAdslot().getVideoMinDuration()
            videoMaxDuration = request.getAdslot().getVideoMaxDuration()
            supportPackage = request.getAdslot().getSupportPkg()
        }
        clientRequest.query = request.getQuery()
        // User data is optional: when there is no user, clientRequest.user is not assigned.
        request.getUser()?.let { user ->
            clientRequest.user = User().apply {
                gender = user.getGender()
                age = user.getAge()
                keywords = user.getKeywords()
            }
        }
        // This is the App that is sent. Signature and package name are always filled, while
        // version, paid flag and personal ads type are filled only when the request carries an
        // app.
        clientRequest.app = App().apply {
            apkSign = AppUtils.getApkSign()
            packageName = InnerManager.getContext().packageName
            request.getApp()?.let { app ->
                version = app.getVersion()
                isPaidApp = app.getIsPaidApp()
                personalAdsType = app.getPersonalAdsType()
            }
        }
        return clientRequest
    }

    private fun isSdkAvailable(): Boolean {
        return isClassAvailable(SDK_CLASS_NAME)
    }

    private fun isClassAvailable(className: String): Boolean {
        // An empty name returns false without touching the class loader.
        if (TextUtils.isEmpty(className)) {
            return false
        }
        return try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    private fun wrapModel(model: AdModel): TargetAdResult {
        return TargetAdResult(model)
    }

    /**
     * On success, the AdModel is wrapped in TargetAdResult and the SDK's logId becomes the request
     * id in PAIOthers. onFailed carries no detail, so every SDK failure surfaces as the same
     * generic PAIError.
     */
    class ResultCallback(private val callback: IPAIService.IPAICallback<PAIAd>) : Callback {
        override fun onSuccess(
            model: AdModel,
            logId: String
        ) {
            callback.onSuccess(
                wrapModel(model),
                PAIOthers().setRequestId(logId)
            )
        }

        override fun onFailed() {
            callback.onError(PAIError.build())
        }

    }

}
