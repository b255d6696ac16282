/*
 * Holds the ad module's process-wide state: the application it is bound to, and the rewarded
 * placements handed to the SDK's auto-loader. init binds once per application. register declares
 * placements and calls init itself, so either order works. The SDK's auto-load reports come back
 * to this object as the listener. A different application triggers reset, which clears placements,
 * queued reward requests, the interstitial cache and the SDK auto-loader together.
 */
package com.welsalia.topon

import android.content.Context
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import com.welsalia.topon.module.interstitial.InterstitialAdHelper
import com.welsalia.topon.module.reward.RewardAdQueue

/**
 * The ad module's global state: the placements the app declared, by [AdType], and the SDK's
 * auto-load reports. Each rewarded placement that becomes ready serves the queued reward requests.
 */
object TopOnGlobalCallBack : ATRewardVideoAutoLoadListener {

    enum class AdType { INTERSTITIAL, REWARD }

    private var context: Context? = null

    /** Rewarded placements that are auto-loaded, in the order they were declared. */
    val rewardPlacements = LinkedHashSet<String>()

    /**
     * Hooks the module to the SDK for this application; a second call changes nothing. Another
     * application instance (a new process, as in tests) starts from a clean state.
     */
    @JvmStatic
    fun init(context: Context) {
        val app = context.applicationContext
        // Compared by identity, so repeated init and register calls for the same application
        // return at once.
        if (this.context === app) return
        if (this.context != null) reset()
        this.context = app
        // The SDK gets the placements declared so far, an empty set after a reset; later ones
        // reach it through addPlacementId.
        ATRewardVideoAutoAd.init(app, rewardPlacements.toTypedArray(), this)
    }

    /** Declares placements of [type] and starts loading them. */
    @JvmStatic
    fun register(context: Context, type: AdType, placementIds: Array<String>) {
        init(context)
        when (type) {
            AdType.INTERSTITIAL -> placementIds.forEach { InterstitialAdHelper.preload(context, it) }
            // add answers false for a placement already declared, so a repeated placement reaches
            // the SDK once; interstitial placements just preload again.
            AdType.REWARD -> placementIds.filter { rewardPlacements.add(it) }
                .forEach { ATRewardVideoAutoAd.addPlacementId(it) }
        }
    }

    /** A declared rewarded placement with an ad ready, or null. */
    @JvmStatic
    fun readyRewardPlacement(): String? = rewardPlacements.firstOrNull { ATRewardVideoAutoAd.isAdReady(it) }

    override fun onRewardVideoAutoLoaded(placementId: String) {
        // placementId is not used; any rewarded load lets the queue try again.
        RewardAdQueue.serve()
    }

    override fun onRewardVideoAutoLoadFail(placementId: String, adError: AdError) {
        // The SDK retries auto-loaded placements itself; queued requests wait for their timeout.
    }

    /** Forgets the declared placements and the SDK hook (a new application starts clean). */
    @JvmStatic
    fun reset() {
        context = null
        rewardPlacements.clear()
        RewardAdQueue.pendingRequests.clear()
        InterstitialAdHelper.reset()
        ATRewardVideoAutoAd.reset()
    }
}
