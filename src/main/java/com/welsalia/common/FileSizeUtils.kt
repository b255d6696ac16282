/*
 * Finds a uri's size in up to three tries: the file length for file uris, then the SIZE column of
 * a content query, then the length of an opened asset descriptor.
 */
package com.welsalia.common

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/** The size in bytes of a picked file (content or file uri); 0 when it can't be told. */
object FileSizeUtils {
    @JvmStatic
    fun getFileSize(context: Context?, uri: Uri): Long {
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            // File.length() is 0 for a missing file, so a bad path also gives 0.
            return uri.path?.let { File(it).length() } ?: 0L
        }
        val resolver = context?.contentResolver ?: return 0L
        resolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { c ->
            if (c.moveToFirst()) {
                val i = c.getColumnIndex(OpenableColumns.SIZE)
                // A missing or null SIZE falls through to the descriptor.
                if (i >= 0 && !c.isNull(i)) return c.getLong(i)
            }
        }
        // An unknown descriptor length is negative, hence the clamp to 0.
        return resolver.openAssetFileDescriptor(uri, "r")?.use { it.length.coerceAtLeast(0L) } ?: 0L
    }
}
