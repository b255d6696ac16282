// Stand-in for the TopOn/AnyThink ad SDK (com.anythink), which can't be had here: placements are
// filled by PlaceholderAdNetwork; showing reports play start, reward, then closed.
package com.anythink.rewardvideo.api

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.core.api.PlaceholderAdNetwork

/**
 * Rewarded video with automatic loading: each placement given to [init] or [addPlacementId] is
 * loaded, and loaded again after each show. [isAdReady] answers from what has been loaded.
 */
object ATRewardVideoAutoAd {
    private val placements = LinkedHashSet<String>()
    private val ready = HashMap<String, ATAdInfo>()
    private val loading = HashSet<String>()
    private var loadListener: ATRewardVideoAutoLoadListener? = null

    @JvmStatic
    fun init(context: Context, placementIds: Array<String>?, listener: ATRewardVideoAutoLoadListener?) {
        loadListener = listener
        placementIds?.forEach { addPlacementId(it) }
    }

    @JvmStatic
    fun addPlacementId(vararg placementIds: String) {
        placementIds.forEach {
            placements.add(it)
            load(it)
        }
    }

    @JvmStatic
    fun isAdReady(placementId: String): Boolean = ready.containsKey(placementId)

    /** Shows the loaded ad of [placementId] (used up, then loaded again); else reports a failure. */
    @JvmStatic
    fun show(activity: Activity, placementId: String, listener: ATRewardVideoAutoEventListener) {
        val ad = ready.remove(placementId)
        if (ad == null || activity.isFinishing) {
            listener.onRewardedVideoAdPlayFailed(AdError("4001", "no ad ready to show for $placementId"), ad)
            return
        }
        PlaceholderAdNetwork.inOrder(
            { PlaceholderAdNetwork.report("shown", ad); listener.onRewardedVideoAdPlayStart(ad) },
            { PlaceholderAdNetwork.report("reward", ad); listener.onReward(ad) },
            { PlaceholderAdNetwork.report("closed", ad); listener.onRewardedVideoAdClosed(ad); load(placementId) }
        )
    }

    private fun load(placementId: String) {
        if (placementId in ready || !loading.add(placementId)) return
        // Every load is filled here, so onRewardVideoAutoLoadFail is never called; the real
        // AnyThink SDK reports failed loads, such as no fill, through it.
        PlaceholderAdNetwork.fill(placementId, "RewardedVideo") {
            loading.remove(placementId)
            if (placementId in placements) {
                ready[placementId] = it
                loadListener?.onRewardVideoAutoLoaded(placementId)
            }
        }
    }

    /** Forgets every placement (the SDK's state lives as long as its process). */
    @JvmStatic
    fun reset() {
        placements.clear(); ready.clear(); loading.clear(); loadListener = null
    }
}
