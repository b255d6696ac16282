package com.welsalia.common.util

/**
 * Page configuration from the server's switches.
 */
object ConfigUtil {
    /** Whether the Mine page shows the VIP entry (server switch "vip_entry"). */
    @JvmStatic
    fun isVipEntryVisible(): Boolean = AppOptions.isOn(AppOptions.KEY_VIP_ENTRY)
}
