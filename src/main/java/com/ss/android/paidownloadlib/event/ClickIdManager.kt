/*
 * Keeps process-wide click state as a singleton. The last click id and its send time decide
 * whether a resumed download still has a valid click, and a concurrent set deduplicates click
 * events by ad and extra. The three switches are read fresh from the host's settings on each call
 * and fall back to off when there is no provider.
 */
package com.ss.android.paidownloadlib.event

import com.ss.android.paidownload.api.service.DownloadSettingsProvider
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator

/** The last ad click id sent with an APK request, and when it was sent. */
class ClickIdManager private constructor() {
    companion object {
        private val instance = ClickIdManager()

        @JvmStatic
        fun getInstance(): ClickIdManager = instance
    }

    /**
     * The id and the time are two separate volatile fields, so a reader sees each field's latest
     * value.
     */
    @Volatile
    private var clickId: String? = null

    /**
     * This stays 0 until record runs. isClickIdValid also needs a non-empty id, so a pushTime of 0
     * alone never makes it true.
     */
    @Volatile
    private var clickTime: Long = 0

    /**
     * A later call overwrites both values. For example, with a click recorded at 1500 and a push
     * at 1000, isClickIdValid is true, and with a push at 2000 it is false.
     */
    fun record(clickId: String) {
        this.clickId = clickId
        clickTime = System.currentTimeMillis()
    }

    fun hasClickId(): Boolean = !clickId.isNullOrEmpty()

    /**
     * The result is false when there is no settings provider, no settings, or no key, because only
     * the value 1 turns it on.
     */
    fun isClickIdCheckEnabled(): Boolean =
        DownloadServiceLocator.get(DownloadSettingsProvider::class.java)?.settings?.optInt("enable_click_id_check", 0) == 1

    /** The click id still counts for a resume when it was sent after the last retention push. */
    fun isClickIdValid(downloadId: Int, pushTime: Long): Boolean = hasClickId() && clickTime >= pushTime

    /**
     * Entries are never removed, so a pair stays seen for the life of the process. A null extra
     * forms the key "adId/null".
     */
    private val sentClicks = java.util.Collections.newSetFromMap(java.util.concurrent.ConcurrentHashMap<String, Boolean>())

    /** Click events are sent once per ad and extra ("enable_click_event_dedup" of the settings). */
    fun isEnabled(): Boolean =
        DownloadServiceLocator.get(DownloadSettingsProvider::class.java)?.settings?.optInt("enable_click_event_dedup", 0) == 1

    /** Whether a click of this ad and extra was seen before; the pair counts as seen from now on. */
    fun contains(adId: Long, extra: String?): Boolean = !sentClicks.add("$adId/$extra")

    /** Click events are sent for every click ("click_event_always_send" of the settings). */
    fun shouldAlwaysSend(): Boolean =
        DownloadServiceLocator.get(DownloadSettingsProvider::class.java)?.settings?.optInt("click_event_always_send", 0) == 1
}
