/*
 * Single-method callback that CancelPauseInterceptorManager calls when it chooses to pause rather
 * than delete.
 */
package com.ss.android.paidownloadlib.addownload.pause

import com.ss.android.adsdk.api.model.ClickModel

/** Pauses a click's download once the pause interceptors let it. */
interface PauseCallback {
    fun pause(clickModel: ClickModel)
}
