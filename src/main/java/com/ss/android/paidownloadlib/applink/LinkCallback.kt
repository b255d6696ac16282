/*
 * Two-method callback reporting the result of one market jump.
 */
package com.ss.android.paidownloadlib.applink

/** The outcome of a market jump: onSuccess when the market opened (the click is taken), else onFailure. */
interface LinkCallback {
    fun onSuccess()
    fun onFailure()
}
