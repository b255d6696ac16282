// Stand-in for the TopOn/AnyThink ad SDK (com.anythink), which can't be had here: the placement
// is filled by PlaceholderAdNetwork, and showing reports shown, then closed.
package com.anythink.interstitial.api

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.core.api.PlaceholderAdNetwork

/** One interstitial placement: load it, ask whether it is ready, show it once per load. */
class ATInterstitial(context: Context, val placementId: String) {
    private var listener: ATInterstitialListener? = null
    private var loaded: ATAdInfo? = null
    private var loading = false

    fun setAdListener(listener: ATInterstitialListener?) {
        this.listener = listener
    }

    /** Starts a load unless one is running or an ad is waiting; the listener hears the outcome. */
    fun load() {
        if (loading || loaded != null) return
        loading = true
        // Every load is filled here, so onInterstitialAdLoadFail never comes from load; the real
        // AnyThink SDK reports failed loads, such as no fill, through it.
        PlaceholderAdNetwork.fill(placementId, "Interstitial") {
            loading = false
            loaded = it
            listener?.onInterstitialAdLoaded()
        }
    }

    fun isAdReady(): Boolean = loaded != null

    /** Shows the loaded ad (it is used up); without one the listener hears a failure. */
    fun show(activity: Activity) {
        val ad = loaded
        if (ad == null || activity.isFinishing) {
            listener?.onInterstitialAdLoadFail(AdError("4001", "no ad ready to show for $placementId"))
            return
        }
        loaded = null
        val shownTo = listener
        PlaceholderAdNetwork.inOrder(
            { PlaceholderAdNetwork.report("shown", ad); shownTo?.onInterstitialAdShow(ad) },
            { PlaceholderAdNetwork.report("closed", ad); shownTo?.onInterstitialAdClose(ad) }
        )
    }
}
