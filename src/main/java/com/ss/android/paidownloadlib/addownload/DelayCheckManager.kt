/*
 * Runs a delayed foreground check after a quick app launch and calls back only when the host app
 * is still in front. schedule posts to a main-looper handler and waits the ad's
 * "quick_app_delay_check_ms" setting, 3000 ms by default. When the wait ends, it asks
 * ActivityManager whether this package's process is in the foreground. isSupported is a separate
 * gate that callers can use before trying a quick app at all, and it allows only statuses 0, -1
 * and -4 or no config.
 */
package com.ss.android.paidownloadlib.addownload

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ss.android.paidownload.api.model.DownloadInfo
import com.ss.android.paidownloadlib.util.AppLinkSettings
import com.ss.android.socialbase.paidownloader.setting.DownloadConfig

/**
 * After a quick app is opened, checks a moment later whether the user really left: if the app is
 * still in the foreground, the quick app did not take over and the click goes on with the code the
 * attempt prepared.
 */
class DelayCheckManager private constructor() {
    companion object {
        private val instance = DelayCheckManager()

        @JvmStatic
        fun getInstance(): DelayCheckManager = instance

        /** A quick app is tried only while the ad has no running or finished download. */
        @JvmStatic
        fun isSupported(config: DownloadConfig?): Boolean =
            config == null || config.status == 0 || config.status == -1 || config.status == -4
    }

    /**
     * Because the handler uses the main looper, the callback always runs on the main thread,
     * whatever thread called schedule.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun schedule(onStillHere: Function1<Int?, Void?>?, code: Int, info: DownloadInfo) {
        // A null callback means nobody waits for the result, so nothing is posted.
        onStillHere ?: return
        val delay = AppLinkSettings.getDownloadSettings(info).optInt("quick_app_delay_check_ms", 3000)
        // Each call posts its own runnable and hands back the code it was given; no pending check
        // is cancelled. For example, with the setting at 1500, a call at time t passes code to the
        // callback at about t+1500 ms, if the app is in front then.
        handler.postDelayed({ if (isInForeground()) onStillHere.invoke(code) }, delay.toLong())
    }

    private fun isInForeground(): Boolean {
        val context = AppContextHolder.getContext() ?: return false
        // With no context (init not run) or no ActivityManager, the check reads as not in front,
        // so the callback is skipped.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        // Only the process whose name equals the package name counts, so a secondary process in
        // front does not. A null process list also reads as not in front.
        return am.runningAppProcesses?.any {
            it.processName == context.packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } == true
    }
}
