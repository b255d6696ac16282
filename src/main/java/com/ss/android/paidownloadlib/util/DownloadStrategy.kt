/*
 * Names the two ways a click's download may run.
 */
package com.ss.android.paidownloadlib.util

/** How a click's download runs: normally, or held until wifi. */
enum class DownloadStrategy {
    NORMAL, WIFI_ONLY
}
