package com.ss.android.paidownloadlib.applink

import com.ss.android.adcore.download.click.ClickModel
import com.ss.android.paidownloadlib.util.AppLinkSettings

/** Whether the ad's settings forbid sending a click to the app market. */
object MarketGuard {
    /** Blocked when the ad's download settings set market_open_block to 1. */
    @JvmStatic
    fun isBlocked(click: ClickModel): Boolean = AppLinkSettings.getConfig(click).optInt("market_open_block", 0) == 1
}
