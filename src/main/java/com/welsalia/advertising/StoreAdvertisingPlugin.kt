/*
 * Drives ad slots for the app: initPlugin keeps the server address and starts TopOnGlobalCallBack,
 * and each loadAndShow registers its placements there. It then either walks the interstitial
 * placements one by one or queues a reward request with a timeout job and a lifecycle observer on
 * the activity. Both paths end the slot through the caller's onComplete.
 */
package com.welsalia.advertising

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.anythink.core.api.ATAdInfo
import com.welsalia.common.topon.InterstitialFinishCallback
import com.welsalia.common.topon.InterstitialResultCallback
import com.welsalia.common.topon.RewardResultCallback
import com.welsalia.common.topon.RewardTimeoutCallback
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.module.interstitial.InterstitialAdHelper
import com.welsalia.topon.module.reward.RewardAdQueue
import com.welsalia.topon.module.reward.RewardAdTimeoutJob
import com.welsalia.topon.module.reward.`RewardAdHelper2$autoShow$3`
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The app's ad plugin (registered on LibCommon once the privacy policy is agreed): hooks the ad
 * module to the SDK and runs the splash's ad slots.
 */
class StoreAdvertisingPlugin {

    /** The ad server's address given at [initPlugin]. */
    var serverUrl: String? = null
        private set

    /** How long a slot waits for its ad to load, in milliseconds. */
    var loadTimeout: Long = DEFAULT_LOAD_TIMEOUT
        /**
         * Read each time a placement is tried, so setLoadTimeout also changes the wait of
         * placements still ahead in a running interstitial chain.
         */
        private set

    fun initPlugin(application: Application, serverUrl: String) {
        this.serverUrl = serverUrl
        TopOnGlobalCallBack.init(application)
    }

    fun setLoadTimeout(timeout: Long) {
        loadTimeout = timeout
    }

    /**
     * Runs one ad slot in [activity]: declares [placementIds] as [type], waits at most
     * [loadTimeout] for one to fill and shows it. [onShow] hears the shown ad; [onComplete] runs
     * exactly once, when the ad is closed or when none could be shown.
     */
    fun loadAndShow(
        activity: FragmentActivity,
        placementIds: Array<String>,
        type: TopOnGlobalCallBack.AdType,
        onShow: (ATAdInfo?) -> Unit,
        onComplete: () -> Unit
    ) {
        // With no placements the slot ends at once, and nothing is registered or queued.
        if (placementIds.isEmpty()) {
            onComplete()
            return
        }
        TopOnGlobalCallBack.register(activity, type, placementIds)
        when (type) {
            TopOnGlobalCallBack.AdType.INTERSTITIAL -> showInterstitial(activity, placementIds, 0, onShow, onComplete)
            TopOnGlobalCallBack.AdType.REWARD -> {
                // The reward outcome flag is ignored; the result path and the timeout path both
                // end in onComplete.
                val done = { _: Boolean -> onComplete() }
                val callback = RewardResultCallback(null, Ref.BooleanRef(), done)
                // The request waits in the shared RewardAdQueue.pendingRequests, carrying the
                // activity and both callbacks.
                RewardAdQueue.pendingRequests.add(
                    RewardAdQueue.PendingRequest(activity, RewardAdQueue.CallbackAdapter(callback, onShow))
                )
                // Launched in the activity's lifecycleScope, so the timeout job is cancelled when
                // the activity is destroyed.
                activity.lifecycleScope.launch(block = RewardAdTimeoutJob(loadTimeout, RewardTimeoutCallback(null, done), activity, null))
                activity.lifecycle.addObserver(`RewardAdHelper2$autoShow$3`(activity))
            }
        }
    }

    /** Tries the placements in order, each for [loadTimeout], until one is shown. */
    private fun showInterstitial(
        activity: FragmentActivity,
        placementIds: Array<String>,
        index: Int,
        onShow: (ATAdInfo?) -> Unit,
        onComplete: () -> Unit
    ) {
        // Example with three placements: index 0 hands next to its result callback; invoking it
        // tries index 1, then index 2, and after index 2 it calls onComplete.
        val next = {
            if (index + 1 < placementIds.size) showInterstitial(activity, placementIds, index + 1, onShow, onComplete)
            else onComplete()
        }
        InterstitialAdHelper.showInterstitialAd(
            activity, placementIds[index], loadTimeout,
            InterstitialResultCallback(null, null, next),
            InterstitialFinishCallback(null, onComplete),
            0,
            onShow
        )
    }

    companion object {
        const val DEFAULT_LOAD_TIMEOUT = 5000L
    }
}
