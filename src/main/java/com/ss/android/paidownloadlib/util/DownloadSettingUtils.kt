package com.ss.android.paidownloadlib.util

import com.ss.android.paidownloadad.api.model.ClickModel
import com.ss.android.socialbase.paidownloader.setting.DownloadSetting

/** The download settings of a click (see AppLinkSettings). */
object DownloadSettingUtils {
    @JvmStatic
    fun getDownloadSettings(clickModel: ClickModel): DownloadSetting = AppLinkSettings.getDownloadSetting(clickModel)
}
