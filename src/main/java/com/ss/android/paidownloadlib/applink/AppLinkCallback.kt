/*
 * Callback a market-open caller implements to receive the intercept result; implementers must
 * accept null.
 */
package com.ss.android.paidownloadlib.applink

import com.ss.android.ad.applinksdk.model.InterceptResult

/** The AppLink SDK's result of an optimised market open, null when the open threw. */
interface AppLinkCallback {
    fun onResult(result: InterceptResult?)
}
