/*
 * Gives callers a short path to a click's merged settings, to the host's raw settings, and to the
 * click's order flag.
 */
package com.ss.android.paidownloadlib.util

import com.ss.android.paidownload.api.service.DownloadSettingsProvider
import com.ss.android.paidownloadad.api.model.ClickModel
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator
import com.ss.android.socialbase.paidownloader.setting.DownloadSetting
import org.json.JSONObject

/** The download settings of a click (see AppLinkSettings). */
object DownloadSettingUtils {
    /**
     * This returns the same merged result as AppLinkSettings.getDownloadSetting.
     */
    @JvmStatic
    fun getDownloadSettings(clickModel: ClickModel): DownloadSetting = AppLinkSettings.getDownloadSetting(clickModel)

    /** The host's settings, null when it gave none. */
    @JvmStatic
    fun getSettings(): JSONObject? = DownloadServiceLocator.get(DownloadSettingsProvider::class.java)?.settings

    /** The click books (orders) its app: order type 1. */
    @JvmStatic
    fun isOrderDownloadEnabled(clickModel: ClickModel): Boolean = clickModel.orderType == 1
}
