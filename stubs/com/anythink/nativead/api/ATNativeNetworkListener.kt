// Stand-in for the TopOn/AnyThink ad SDK (com.anythink), which can't be had here.
package com.anythink.nativead.api

import com.anythink.core.api.AdError

/** Hears whether a native placement was filled. */
interface ATNativeNetworkListener {
    fun onNativeAdLoaded()
    fun onNativeAdLoadFail(adError: AdError?)
}
