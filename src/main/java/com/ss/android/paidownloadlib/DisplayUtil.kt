/*
 * A single shared instance posts one delayed check per call to ThreadHelper, which runs it on the
 * main-thread handler. A null click does nothing.
 */
package com.ss.android.paidownloadlib

import com.ss.android.ad.api.model.ClickModel
import com.ss.android.paidownloadlib.event.DownloadEventManager
import com.ss.android.paidownloadlib.util.AppLinkSettings
import com.ss.android.paidownloadlib.util.ExtJsonUtils

/**
 * Checks whether the app a market jump offered got installed: now ([immediately]) or after the
 * delay of the ad's settings ("market_install_check_delay", one minute by default); an install
 * is reported once as "market_install_finish".
 */
class DisplayUtil private constructor() {
    companion object {
        private val instance = DisplayUtil()

        @JvmStatic
        fun getInstance(): DisplayUtil = instance
    }

    fun checkInstall(clickModel: ClickModel?, immediately: Boolean) {
        val model = clickModel ?: return
        // Example: with immediately false and no setting, the delay is 60000, so the check runs
        // one minute later. With immediately true, the check runs on the next main-loop pass.
        val delay = if (immediately) 0L else AppLinkSettings.forClickModel(model).optLong("market_install_check_delay", 60000L)
        ThreadHelper.getInstance().postDelayed(Runnable {
            // If the app is not installed, nothing is sent and no retry is scheduled.
            if (ExtJsonUtils.isInstalledApp(model.model)) DownloadEventManager.getInstance().sendEvent("market_install_finish", model)
        }, delay)
    }
}
