/*
 * Sends a pause click either to the delete callback or to the pause callback. The choice depends
 * on a shared cancel-pause type set through setCancelPauseType and on the click itself.
 */
package com.ss.android.paidownloadlib.addownload.pause

import android.content.Context
import com.ss.android.adsdk.api.model.ClickModel
import com.ss.android.paidownloadlib.addownload.callback.CancelCallback
import com.ss.android.paidownloadlib.util.AppLinkLogger

/**
 * Decides what a pause click on a running download does when the cancel-pause optimisation is on:
 * with cancel-pause type 1 and a delete callback the click cancels (deletes) the download; any other
 * type, a click from the download center (pause skipped) or no delete callback pauses it.
 */
class CancelPauseInterceptorManager private constructor() {
    companion object {
        private val instance = CancelPauseInterceptorManager()

        @JvmStatic
        fun getInstance(): CancelPauseInterceptorManager = instance
    }

    /**
     * Volatile so a type set on one thread is seen by the next click on another; the default 0
     * makes every click pause.
     */
    @Volatile
    private var cancelPauseType: Int = 0

    fun setCancelPauseType(type: Int) {
        cancelPauseType = type
    }

    fun intercept(clickModel: ClickModel, status: Int, pauseCallback: PauseCallback, cancelCallback: CancelCallback?, taskAffinityFix: Boolean, context: Context) {
        // All three conditions must hold to delete: for example, type 1, not pause-skipped and a
        // delete callback given. If any one fails, the click pauses instead.
        if (!clickModel.isPauseSkipped && cancelPauseType == 1 && cancelCallback != null) {
            AppLinkLogger.log("CancelPauseInterceptorManager", "intercept", "取消下载, status=$status")
            cancelCallback.delete()
            // Returning here keeps the pause callback from also running on the deleted download.
            return
        }
        pauseCallback.pause(clickModel)
    }
}
