/*
 * Lets one callback type serve both the market checker and the intent strategies, since every
 * method has an empty default.
 */
package com.ss.android.paidownloadlib.applink

import com.ss.android.paidownloadlib.addownload.params.OpenResult

/**
 * A market look-up's answer. The market checker answers onResult (true when the market can show
 * the click's app); the market intent strategies answer the built intent (onSuccess / onFailure).
 * Each caller overrides the answers it takes.
 */
interface ResultCallback : MarketOptCallback {
    /**
     * A caller that does not override a method has that answer dropped silently.
     */
    fun onResult(result: Boolean) {}
    override fun onSuccess(result: OpenResult) {}
    override fun onFailure(result: OpenResult) {}
}
