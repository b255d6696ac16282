// Stand-in for the TopOn/AnyThink ad SDK (com.anythink), which can't be had here.
package com.anythink.nativead.api

import com.anythink.core.api.ATAdInfo

/** A loaded native ad; the placeholder has no creative, so it renders as a plain ad label. */
class NativeAd(val adInfo: ATAdInfo) {
    fun renderAdContainer(view: ATNativeView) {
        view.showPlaceholder(adInfo)
    }
}
