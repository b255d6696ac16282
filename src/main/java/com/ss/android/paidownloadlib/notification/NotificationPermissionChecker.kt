/*
 * Checks whether the app can show notifications, using the app context held by AppContextHolder.
 */
package com.ss.android.paidownloadlib.notification

import androidx.core.app.NotificationManagerCompat
import com.ss.android.paidownloadlib.addownload.AppContextHolder

/** Whether the app may show the download's notifications. */
object NotificationPermissionChecker {
    @JvmStatic
    fun isNotificationEnabled(): Boolean {
        // With no context available, the answer is false rather than a guess.
        val context = AppContextHolder.getContext() ?: return false
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
