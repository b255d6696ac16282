/*
 * Thin pass-through that holds the direct calls into TargetAdSdk: init wraps the privacy
 * controller in a new TargetAdAdapter with HostContext's context, and queries are forwarded
 * unchanged.
 */
package com.bytedance.sdk.pai.proguard.targetad

import ad.event.AdRequest
import com.bytedance.sdk.pai.targetad.PAITargetAdPrivacyController
import com.bytedance.sdk.pai.utils.HostContext
import com.alralin.ad.Callback
import com.alralin.ad.TargetAdSdk

object TargetAdSdkBridge {

    fun init(controller: PAITargetAdPrivacyController) {
        TargetAdSdk.init(HostContext.getContext(), TargetAdAdapter(controller))
    }

    fun query(
        clientRequest: AdRequest,
        callback: Callback
    ) {
        TargetAdSdk.query(clientRequest, callback)
    }
}
