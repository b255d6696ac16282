/*
 * Carries a market strategy's outcome back to its caller as an OpenResult, on either the success
 * path or the failure path.
 */
package com.ss.android.paidownloadlib.applink

import com.ss.android.paidownloadlib.addownload.params.OpenResult

/** The market intent a strategy built (onSuccess) or why it could not (onFailure). */
interface MarketOptCallback {
    fun onSuccess(result: OpenResult)
    fun onFailure(result: OpenResult)
}
