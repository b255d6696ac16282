/*
 * A single call that deletes a click's download when the user cancels it.
 */
package com.ss.android.paidownloadlib.addownload.callback

/** Deletes a click's download when the user cancels it instead of pausing. */
interface CancelCallback {
    fun delete()
}
