// Stand-in for the TopOn/AnyThink ad SDK (com.anythink), which can't be had here.
package com.anythink.rewardvideo.api

import com.anythink.core.api.AdError

/** Hears each auto-loaded rewarded placement as it becomes ready (or fails to). */
interface ATRewardVideoAutoLoadListener {
    fun onRewardVideoAutoLoaded(placementId: String)
    fun onRewardVideoAutoLoadFail(placementId: String, adError: AdError)
}
