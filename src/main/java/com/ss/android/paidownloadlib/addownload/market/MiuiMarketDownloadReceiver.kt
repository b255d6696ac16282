/*
 * Turns a market app's download status broadcast into one logged event carrying the package name,
 * status code and progress percent.
 */
package com.ss.android.paidownloadlib.addownload.market

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ss.android.paidownload.api.config.EventLogger
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator
import org.json.JSONObject

/**
 * Receives the Xiaomi market's download status broadcasts ("com.xiaomi.market.DIRECT_MAIL_STATUS")
 * for apps an ad sent there, and reports each as "bdal_miui_market_download_status".
 */
class MiuiMarketDownloadReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent is dropped without logging anything.
        intent ?: return
        val json = JSONObject()
        json.putOpt("package_name", intent.getStringExtra("packageName"))
        // Missing status or progress extras are sent as -1, and putOpt leaves out a null package
        // name.
        json.putOpt("miui_market_download_status_code", intent.getIntExtra("status", -1))
        json.putOpt("miui_market_download_percent", intent.getIntExtra("progress", -1))
        // When no EventLogger is registered with the locator, the event is discarded.
        DownloadServiceLocator.get(EventLogger::class.java)?.onEvent("bdal_miui_market_download_status", json)
    }
}
