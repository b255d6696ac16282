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

    @Volatile
    private var clickId: String? = null

    @Volatile
    private var clickTime: Long = 0

    fun record(clickId: String) {
        this.clickId = clickId
        clickTime = System.currentTimeMillis()
    }

    fun hasClickId(): Boolean = !clickId.isNullOrEmpty()

    fun isClickIdCheckEnabled(): Boolean =
        DownloadServiceLocator.get(DownloadSettingsProvider::class.java)?.settings?.optInt("enable_click_id_check", 0) == 1

    /** The click id still counts for a resume when it was sent after the last retention push. */
    fun isClickIdValid(downloadId: Int, pushTime: Long): Boolean = hasClickId() && clickTime >= pushTime
}
