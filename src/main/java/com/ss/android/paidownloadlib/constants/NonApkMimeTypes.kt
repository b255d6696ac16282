/*
 * Lists the MIME patterns of non-app downloads as regular-expression strings.
 */
package com.ss.android.paidownloadlib.constants

/** MIME types (regular expressions) of downloads that are not apps, for which no compliance info is asked. */
object NonApkMimeTypes {
    /**
     * For example, "image/png" falls under "image/.*", while "application/pdf" matches only
     * itself.
     */
    @JvmField
    val PATTERNS: List<String> = listOf("image/.*", "video/.*", "audio/.*", "text/.*", "application/pdf", "application/zip")
}
