// Stand-in for the TopOn/AnyThink ad SDK (com.anythink), which can't be had here.
package com.anythink.rewardvideo.api

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/** Reports of one shown rewarded ad, in this order: play start, reward, closed. */
abstract class ATRewardVideoAutoEventListener {
    abstract fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo)
    abstract fun onReward(adInfo: ATAdInfo)
    abstract fun onRewardedVideoAdClosed(adInfo: ATAdInfo)
    abstract fun onRewardedVideoAdPlayFailed(adError: AdError, adInfo: ATAdInfo?)
}
