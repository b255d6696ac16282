/*
 * A single shared instance stamps the click's push time when asked, then passes the click's model
 * to PushRetentionManager.
 */
package com.ss.android.paidownloadlib

import com.ss.android.ad.api.model.ClickModel
import com.ss.android.paidownloadlib.addownload.PushRetentionManager

/** The market handler's entry to the push retention of a click (PushRetentionManager). */
class PushRetainManager private constructor() {
    companion object {
        private val instance = PushRetainManager()

        @JvmStatic
        fun getInstance(): PushRetainManager = instance
    }

    /** Records the click for the push retention; its push time is stamped when [pushed]. */
    fun recordRetain(clickModel: ClickModel, pushed: Boolean) {
        // Without a push, any earlier push time on the click is left as it is.
        if (pushed) clickModel.pushTime = System.currentTimeMillis()
        PushRetentionManager.tryRetain(clickModel.model)
    }
}
