/*
 * A native-ad network listener whose load and load-failure callbacks both ignore the result.
 */
package com.quaravia.mahjongaccounting.utils

import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener

class EmptyNativeAdListener : ATNativeNetworkListener {
    override fun onNativeAdLoaded() {
    }

    override fun onNativeAdLoadFail(adError: AdError?) {
    }
}
