/*
 * Holds the outcome of one open attempt. For market opens it also holds the URI, intent, package
 * and strategy that produced the outcome, and the setters let the market strategies fill it in
 * step by step.
 */
package com.ss.android.paidownloadlib.addownload.params

import org.json.JSONObject

/**
 * The outcome of an attempt to open an app or quick app: 12 opened, 13 failed; for an app-link open
 * 1 opened by URL, 2 URL failed, 3 opened by package, 4 package failed, with an error code when it
 * failed and the event JSON of the attempt.
 */
class OpenResult(var code: Int) {
    var errorCode: Int = 0
    var extJson: JSONObject? = null
    /** The market open it describes: its URI, intent, the market app and the strategy ("am_m2"...). */
    var uri: android.net.Uri? = null
    var intent: android.content.Intent? = null
    var packageName: String? = null
    var subType: String? = null

    /**
     * The no-arg form starts with both code and errorCode at 0.
     */
    constructor() : this(0)

    constructor(code: Int, errorCode: Int) : this(code) {
        this.errorCode = errorCode
    }

    /** The market strategies' status is the result code. */
    fun setStatus(status: Int) { code = status }

    fun setMarketPackageName(name: String?) { packageName = name }

    fun setEventParams(params: JSONObject?) { extJson = params }

    /**
     * Never null: an unset event JSON yields a new empty object, which is not stored back into
     * extJson.
     */
    fun getResultJson(): JSONObject = extJson ?: JSONObject()
}
