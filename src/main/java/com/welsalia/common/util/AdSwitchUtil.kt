package com.welsalia.common.util

/**
 * Ad placement switches (inter_tab, inter_scene, inter_fate, reward_add_account,
 * reward_scene_use, native_mine ...) from the server's switches.
 */
object AdSwitchUtil {

    /** The switch as the server sets it. */
    @JvmStatic
    fun isSwitchOn(key: String): Boolean = AppOptions.isOn(key)

    /** Whether an ad is to be shown at [key]: the switch is on and the user is not paid. */
    @JvmStatic
    fun isADEnable(key: String): Boolean = isSwitchOn(key) && !VipChecker.isVip()
}
