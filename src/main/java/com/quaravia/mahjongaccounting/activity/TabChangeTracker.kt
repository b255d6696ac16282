/*
 * On every tab change, whatever the tab id, requests the inter_tab interstitial from the main
 * activity.
 */
package com.quaravia.mahjongaccounting.activity

import android.widget.TabHost
import com.quaravia.mahjongaccounting.utils.AdShowHelper

class TabChangeTracker(
    private val activity: MainActivity,
) : TabHost.OnTabChangeListener {

    override fun onTabChanged(tabId: String?) {
        AdShowHelper.showInterstitialAd(activity, "inter_tab")
    }
}
