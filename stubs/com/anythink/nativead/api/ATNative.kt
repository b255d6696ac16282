// Stand-in for the TopOn/AnyThink ad SDK (com.anythink), which can't be had here: the request is
// filled by PlaceholderAdNetwork with a placeholder native ad.
package com.anythink.nativead.api

import android.content.Context
import com.anythink.core.api.PlaceholderAdNetwork

/** One native placement: request an ad, then take it with [getNativeAd]. */
class ATNative(context: Context, val placementId: String, private val listener: ATNativeNetworkListener?) {
    private var loaded: NativeAd? = null

    fun makeAdRequest() {
        // Always filled, so onNativeAdLoadFail never comes, unlike real SDK load failures.
        PlaceholderAdNetwork.fill(placementId, "Native") {
            loaded = NativeAd(it)
            listener?.onNativeAdLoaded()
        }
    }

    /** The loaded ad, handed out once; null when none is waiting. */
    fun getNativeAd(): NativeAd? = loaded.also { loaded = null }
}
