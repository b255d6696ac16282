/*
 * Reports the final outcome of an optimised market open in one call, together with the event data
 * gathered along the way.
 */
package com.ss.android.paidownloadlib.applink

import com.ss.android.paidownloadlib.addownload.params.OpenResult
import org.json.JSONObject

/** Whether the optimised market opened, with the event JSON and the strategy's result. */
interface MarketResultCallback {
    /**
     * openResult is nullable, so implementations must handle a call that carries no strategy
     * result.
     */
    fun onResult(success: Boolean, resultParam: JSONObject, openResult: OpenResult?)
}
