// Stand-in for the TopOn/AnyThink ad SDK (com.anythink), which can't be had here.
package com.anythink.interstitial.api

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/** Reports of one interstitial placement. */
interface ATInterstitialListener {
    fun onInterstitialAdLoaded()
    fun onInterstitialAdLoadFail(adError: AdError)
    fun onInterstitialAdShow(adInfo: ATAdInfo)
    fun onInterstitialAdClose(adInfo: ATAdInfo)
}
