/*
 * Frees room by deleting everything in the app's cache folder, then reports whether that folder's
 * volume has at least the needed usable bytes.
 */
package com.ss.android.paidownloadlib.addownload.handler

import com.ss.android.paidownloadlib.addownload.AppContextHolder
import com.ss.android.socialbase.paidownloader.depend.DiskSpaceHandler

/** Frees disk room for a download by clearing the app's cache folder. */
class ClearSpaceHandler : DiskSpaceHandler {
    override fun freeSpace(needBytes: Long, availableBytes: Long): Boolean {
        // Without a context nothing is deleted and the engine's own figures decide; for example,
        // 300 available for 500 needed gives false.
        val cache = AppContextHolder.getContext()?.cacheDir ?: return availableBytes >= needBytes
        cache.listFiles()?.forEach { it.deleteRecursively() }
        return cache.usableSpace >= needBytes
    }
}
