/*
 * Routes SDK log output to two kinds of sink. log() forwards to the logger held by
 * AppContextHolder. writeALog and writeALogError go to the AdALogService that AdServiceManager
 * returns, looked up again on every call, and only when both constructor flags are true.
 */
package com.ss.android.paidownloadlib.provider

import android.text.TextUtils
import com.bytedance.android.ad.sdk.api.AdALogService
import com.bytedance.android.ad.sdk.service.AdServiceManager
import com.ss.android.paidownload.api.provider.AdLogClient
import com.ss.android.paidownloadlib.addownload.AppContextHolder

class AdLogProviderImpl(
    private val runtimeEnabled: Boolean,
    private val aLogEnabled: Boolean
) : AdLogClient {

    override fun log(message: String, level: Int) {
        // If no logger is registered the message is dropped; the logger is fetched again for the
        // call itself, so the safe calls below still guard it.
        if (AppContextHolder.getLogger() != null) {
            // Levels up to 3 go to the debug output, higher ones to the info output
            if (level <= 3) {
                AppContextHolder.getLogger()?.debug(message)
            } else {
                AppContextHolder.getLogger()?.info(message)
            }
        }
    }

    override fun writeALogError(tag: String, message: String?, throwable: Throwable?) {
        if (runtimeEnabled && aLogEnabled) {
            // TextUtils.isEmpty is true for null, so once this check passes the message!! below is
            // non-null; a null throwable also drops the entry.
            if (!TextUtils.isEmpty(message) && throwable != null) {
                val service = AdServiceManager.getService(AdALogService::class.java)
                if (service != null) {
                    service.logError(tag, message!!, throwable)
                }
            }
        }
    }

    override fun writeALog(tag: String, message: String?) {
        if (runtimeEnabled && aLogEnabled) {
            if (!TextUtils.isEmpty(message)) {
                val service = AdServiceManager.getService(AdALogService::class.java)
                if (service != null) {
                    service.log(tag, message!!)
                }
            }
        }
    }
}
