/*
 * Shows interstitial or reward ads when the given switch enables ads, and otherwise runs the
 * completion callback at once. The interstitial path passes one OptionalSuccessAction to both its
 * result and finish callbacks. The reward path shows a ready ad right away. If the ad is not
 * ready, it queues the reward callback, launches a timeout job and adds a lifecycle observer. Both
 * methods need a FragmentActivity context.
 */
package com.quaravia.mahjongaccounting.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.welsalia.common.topon.InterstitialFinishCallback
import com.welsalia.common.topon.InterstitialResultCallback
import com.welsalia.common.topon.RewardResultCallback
import com.welsalia.common.topon.RewardTimeoutCallback
import com.welsalia.common.util.AdSwitchUtil
import com.welsalia.topon.module.interstitial.InterstitialAdHelper
import com.welsalia.topon.module.reward.RewardAdQueue
import com.welsalia.topon.module.reward.RewardAdTimeoutJob
import com.welsalia.topon.module.reward.ShowRewardAdJob
import com.welsalia.topon.module.reward.`RewardAdHelper2$autoShow$3`
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object AdShowHelper {

    fun showInterstitialAd(context: Context, switchValue: String) {
        // The cast throws ClassCastException for any other context, before the switch is checked.
        val activity = context as FragmentActivity

        // Wraps null, so invoking it does nothing and the interstitial callbacks run no follow-up.
        val successAction = OptionalSuccessAction(null)

        if (AdSwitchUtil.isADEnable(switchValue)) {
            InterstitialAdHelper.showInterstitialAd(
                activity,
                "YOUR_INTERSTITIAL_PLACEMENT_ID",
                5000L,
                InterstitialResultCallback(null, null, successAction),
                InterstitialFinishCallback(null, successAction),
                16
            )
        } else {
            successAction.invoke()
        }
    }

    fun showRewardAd(context: Context, switchValue: String, function: ((Boolean) -> Unit)?) {
        val activity = context as FragmentActivity

        // Forwards the result to the caller, and a null function makes this a no-op.
        val successAction: (Boolean) -> Unit = { function?.invoke(it) }

        if (AdSwitchUtil.isADEnable(switchValue)) {
            // A mutable Boolean handed to RewardResultCallback.
            val resultRef = Ref.BooleanRef()
            val timeoutCallback = RewardTimeoutCallback(null, successAction)
            val rewardCallback = RewardResultCallback(null, resultRef, successAction)

            // A ready ad is shown in the activity's lifecycleScope, so the job is cancelled if the
            // activity is destroyed.
            if (ATRewardVideoAutoAd.isAdReady("YOUR_REWARD_PLACEMENT_ID")) {
                activity.lifecycleScope.launch(
                    block = ShowRewardAdJob(activity, "YOUR_REWARD_PLACEMENT_ID", rewardCallback, null) as suspend CoroutineScope.() -> Unit
                )
            } else {
                // Queue the callback until the ad is ready and start the timeout
                RewardAdQueue.pendingRequests.add(
                    RewardAdQueue.PendingRequest(activity, RewardAdQueue.CallbackAdapter(rewardCallback))
                )

                // Launches RewardAdTimeoutJob with 10000L and the timeout callback, alongside the
                // queued request.
                activity.lifecycleScope.launch(
                    block = RewardAdTimeoutJob(10000L, timeoutCallback, activity, null) as suspend CoroutineScope.() -> Unit
                )

                activity.lifecycle.addObserver(`RewardAdHelper2$autoShow$3`(activity))
            }
        } else {
            // With ads disabled, the caller gets true without any ad being shown.
            successAction.invoke(true)
        }
    }


}
