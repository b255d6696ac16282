/*
 * Gives the task queue a logger that simply forwards each call to AppLinkLogger.log.
 */
package com.ss.android.paidownloadlib.util

/** The download task queue's log: the library's step log (AppLinkLogger). */
object DownloadLogger {
    fun log(tag: String?, method: String?, text: String?) = AppLinkLogger.log(tag, method, text)
}
