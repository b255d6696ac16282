package com.ss.android.paidownloadlib.addownload.params

import org.json.JSONObject

/**
 * The outcome of an attempt to open an app or quick app: 12 opened, 13 failed; for an app-link open
 * 1 opened by URL, 2 URL failed, 3 opened by package, 4 package failed, with an error code when it
 * failed and the event JSON of the attempt.
 */
class OpenResult(val code: Int) {
    var errorCode: Int = 0
    var extJson: JSONObject? = null
}
