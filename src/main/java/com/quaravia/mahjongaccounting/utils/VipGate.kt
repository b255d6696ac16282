package com.quaravia.mahjongaccounting.utils

import android.content.Context
import com.welsalia.common.UserManager
import com.welsalia.common.util.CommonUtil
import com.quaravia.mahjongaccounting.fragment.VipFragment

object VipGate {

    /**
     * Runs action if the user check passes or the common flag is set.
     * Otherwise runs onBackClick, or shows the VIP fragment when it is null.
     */
    fun runIfVipOrLogin(context: Context, action: (() -> Unit)?, onBackClick: (() -> Unit)? = null) {
        // The large-screen flag bypasses the login check entirely.
        if (UserManager.isLoggedIn(context) || CommonUtil.isLargeScreen()) {
            action?.invoke()
        } else {
            // When onBackClick is given, it replaces the VIP fragment rather than running
            // alongside it.
            onBackClick?.invoke() ?: VipFragment.start(context)
        }
    }
}
