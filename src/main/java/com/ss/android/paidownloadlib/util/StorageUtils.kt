/*
 * Gives the public Download folder path only while shared storage is fully mounted.
 */
package com.ss.android.paidownloadlib.util

import android.os.Environment

/** Where downloads go on shared storage. */
object StorageUtils {
    /** The shared Download folder, null when shared storage is not mounted. */
    @JvmStatic
    fun getExternalStoragePath(): String? =
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
            /**
             * A read-only mount fails the equality check above and also gives null.
             */
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
        else null
}
