/*
 * Routes ResultCallback's success and failure calls to onIntentReady and onIntentFailed with the
 * same OpenResult, so market strategies only implement the intent-named pair.
 */
package com.ss.android.paidownloadlib.applink

import com.ss.android.paidownloadlib.addownload.params.OpenResult

/** The market opener's answer of an optimised market strategy: the intent is ready or it failed. */
abstract class MarketIntentCallback : ResultCallback {
    abstract fun onIntentReady(result: OpenResult)
    abstract fun onIntentFailed(result: OpenResult)
    override fun onSuccess(result: OpenResult) = onIntentReady(result)
    override fun onFailure(result: OpenResult) = onIntentFailed(result)
}
