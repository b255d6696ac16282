/*
 * Forwards preloading to InterstitialAdHelper, so a later show of the same placement can find its
 * interstitial already loaded.
 */
package ad

import android.app.Activity
import com.welsalia.topon.module.interstitial.InterstitialAdHelper

/** Loads ads ahead of their show. */
object AdLoader {
    /** Starts loading the interstitial of [placementId], so that its next show finds it ready. */
    @JvmStatic
    fun load(activity: Activity, placementId: String) {
        InterstitialAdHelper.preload(activity, placementId)
    }
}
