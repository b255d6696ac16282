package com.welsalia.common.util

/** Number parsing that falls back to a default instead of throwing. */
object NumberUtils {

    /** [text] as a float, or [default] when it is null, blank or not a number. */
    @JvmStatic
    fun parseFloat(default: Float, text: String?): Float =
        text?.trim()?.toFloatOrNull() ?: default

    /** Reports that a storage step failed; the caller has already recovered. */
    @JvmStatic
    fun reportError() = ErrorHandler.handle()
}
