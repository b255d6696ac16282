/*
 * Holds the local-test switch as one shared AtomicBoolean, which stays false until a caller sets
 * it.
 */
package com.ss.android.paidownloadlib

import java.util.concurrent.atomic.AtomicBoolean

/** Debug switches of the download library. */
object DebugFlags {
    private val localTest = AtomicBoolean(false)

    /** Set: the log mode comes from the version settings' logger config, not the download config. */
    @JvmStatic
    fun localTestFlag(): AtomicBoolean = localTest
}
