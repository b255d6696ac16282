/*
 * Builds the coroutine block that shows an already-ready rewarded ad right away, bypassing the
 * queue. The SDK's reports reach the caller's RewardResultCallback through
 * RewardAdQueue.CallbackAdapter.
 */
package com.welsalia.topon.module.reward

import androidx.fragment.app.FragmentActivity
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.welsalia.common.topon.RewardResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine block that shows the ready rewarded ad of [placementId] in [activity]; its reports
 * go to [callback]. Launched in the page's lifecycle scope. [completion] is the continuation slot
 * of the compiled block's constructor; callers pass null.
 */
class ShowRewardAdJob(
    private val activity: FragmentActivity,
    private val placementId: String,
    private val callback: RewardResultCallback,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // No onShow is passed, so the play-start report goes nowhere. Only the reward, the close
        // and a play failure reach the callback.
        ATRewardVideoAutoAd.show(activity, placementId, RewardAdQueue.CallbackAdapter(callback))
    }
}
