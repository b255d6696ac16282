/*
 * Keeps the reward requests that are waiting for a rewarded ad, and gives each one a ready ad once
 * its page is resumed. serve walks the list from the front. It skips pages that are not resumed
 * yet and stops as soon as no placement is ready. drop discards the requests of a page that is
 * finished. RewardAdTimeoutJob removes a request that is still waiting after its delay. Whichever
 * of serve, drop or the timeout removes a request first decides its fate, so each request is
 * answered at most once.
 */
package com.welsalia.topon.module.reward

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import com.welsalia.common.topon.RewardResultCallback
import com.welsalia.topon.TopOnGlobalCallBack

/**
 * Reward requests that came while no rewarded ad was ready. Each waits until a declared rewarded
 * placement is ready and its page is in front; then that ad is shown for it. Its timeout job
 * ([RewardAdTimeoutJob]) reports false if it is still waiting. Main thread only.
 */
object RewardAdQueue {

    /**
     * serve reads this list front to back, so earlier entries get ads first. It is a plain
     * ArrayList with no locking, which is why every caller must stay on the main thread.
     */
    val pendingRequests: MutableList<PendingRequest> = ArrayList()

    class PendingRequest(val activity: FragmentActivity, val callback: CallbackAdapter)

    /**
     * Passes one shown ad's reports to [rewardCallback]: the reward is recorded, and closing (or
     * failing to show) ends it. [onShow] hears the ad's start.
     */
    class CallbackAdapter(
        private val rewardCallback: RewardResultCallback,
        private val onShow: ((ATAdInfo) -> Unit)? = null
    ) : ATRewardVideoAutoEventListener() {
        override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo) {
            onShow?.invoke(adInfo)
        }

        override fun onReward(adInfo: ATAdInfo) = rewardCallback.onReward()

        override fun onRewardedVideoAdClosed(adInfo: ATAdInfo) = rewardCallback.onEnd()

        override fun onRewardedVideoAdPlayFailed(adError: AdError, adInfo: ATAdInfo?) = rewardCallback.onEnd()
    }

    /** Shows a ready ad for each waiting request whose page is in front, oldest first. */
    @JvmStatic
    fun serve() {
        val iterator = pendingRequests.iterator()
        while (iterator.hasNext()) {
            val request = iterator.next()
            // A page that is paused keeps its place in the list, and the loop moves on to later
            // requests whose pages are in front.
            if (!request.activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) continue
            // When no placement is ready, serve returns and leaves this request and all later ones
            // waiting for the next serve call.
            val placementId = TopOnGlobalCallBack.readyRewardPlacement() ?: return
            // The request is removed before the ad is shown. This makes the timeout job's
            // remove(request) return false, so no false result follows an ad that was shown.
            iterator.remove()
            ATRewardVideoAutoAd.show(request.activity, placementId, request.callback)
        }
    }

    /** Drops the requests of a page that is gone; they are never answered. */
    @JvmStatic
    fun drop(activity: FragmentActivity) {
        // Requests are matched by identity, so only requests made from this exact activity
        // instance are removed.
        pendingRequests.removeAll { it.activity === activity }
    }
}
