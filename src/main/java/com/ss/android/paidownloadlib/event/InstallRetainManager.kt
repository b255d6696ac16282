/*
 * Decides whether to offer the install reminder. A host switch read from the settings on each call
 * is combined with a process-wide set that lets each ad be offered only once.
 */
package com.ss.android.paidownloadlib.event

import com.ss.android.paidownload.api.service.DownloadSettingsProvider
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator
import java.util.concurrent.ConcurrentHashMap

/**
 * The install retention offer (a reminder to install a downloaded APK): on when the host's settings
 * say "install_retain_enable" 1, and offered once per ad.
 */
class InstallRetainManager private constructor() {
    companion object {
        private val instance = InstallRetainManager()

        @JvmStatic
        fun getInstance(): InstallRetainManager = instance
    }

    /**
     * Ad ids are added on their first offer and never removed for the life of the process.
     */
    private val offered = ConcurrentHashMap.newKeySet<Long>()

    fun isEnabled(): Boolean =
        DownloadServiceLocator.get(DownloadSettingsProvider::class.java)?.settings?.optInt("install_retain_enable", 0) == 1

    /** True (once per ad) for an ad with an app name to show in the offer. */
    fun isRetainSupported(adId: Long, modelName: String?): Boolean {
        // A missing name rejects the ad without marking it, so a later call that has a name can
        // still get the offer. This method does not check isEnabled.
        if (modelName.isNullOrEmpty()) return false
        // add() is true only the first time, so a second call for the same ad returns false.
        return offered.add(adId)
    }
}
