/*
 * Delivers the yes-or-no answer of a scheduled market check through a single callback.
 */
package com.ss.android.paidownloadlib.applink

/** The answer of a scheduled market check: true when the market may be opened for the click. */
interface OpenCallback {
    fun onResult(result: Boolean)
}
