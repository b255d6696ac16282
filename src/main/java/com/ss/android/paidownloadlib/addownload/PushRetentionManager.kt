/*
 * Schedules one delayed install check per market jump. The push is shown only when the app is
 * still missing when the delay ends and a push handler is registered.
 */
package com.ss.android.paidownloadlib.addownload

import com.ss.android.paidownloadad.api.download.AdDownloadModel
import com.ss.android.paidownloadlib.ThreadHelper
import com.ss.android.paidownloadlib.util.AppLinkSettings
import com.ss.android.paidownloadlib.util.ExtJsonUtils

/**
 * The push retention after a market jump: when the ad's app is still not installed after the
 * delay ("market_push_retain_delay" of the ad's settings, 5 minutes by default), the host's push
 * handler shows the "app not installed" push.
 */
class PushRetentionManager {
    companion object {
        fun tryRetain(model: AdDownloadModel) {
            // The default of 300000 ms is the five minutes; a setting of 60000 checks after one
            // minute.
            val delay = AppLinkSettings.getDownloadSettings(model).json.optLong("market_push_retain_delay", 300000L)
            ThreadHelper.getInstance().postDelayed(Runnable {
                // The install check and the handler lookup happen when the delay ends, so an
                // install during the wait prevents the push.
                if (!ExtJsonUtils.isInstalledApp(model)) AppContextHolder.getPushHandler()?.showUninstalledPush(model)
            }, delay)
        }
    }
}
