// Stand-in for the paidownload API's DownloadUrlUtils (the ad download API, which can't be had here).
package com.ss.android.paidownload.api.util

import android.net.Uri

object DownloadUrlUtils {
    /** The URL's path names an APK file. */
    @JvmStatic
    fun isApkUrl(url: String?): Boolean =
        !url.isNullOrEmpty() && Uri.parse(url).path?.lowercase()?.endsWith(".apk") == true
}
