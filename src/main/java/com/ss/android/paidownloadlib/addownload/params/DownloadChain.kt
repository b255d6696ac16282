/*
 * Bundles as one ChainHandler.ChainInfo everything a download chain step works with: the ad model,
 * optional config, download id, flags, settings, extras, compliance checker and strategy.
 */
package com.ss.android.paidownloadlib.addownload.params

import android.content.Context
import com.ss.android.ad.api.model.ClickModel
import com.ss.android.paidownload.api.ChainHandler
import com.ss.android.paidownload.api.callback.DownloadExtraHandler
import com.ss.android.paidownload.api.callback.RetainCallback
import com.ss.android.paidownloadlib.addownload.DownloadComplianceChecker
import com.ss.android.paidownloadlib.util.DownloadStrategy
import com.ss.android.socialbase.paidownloader.setting.DownloadSetting
import com.ss.android.socialbase.paidownloader.config.DownloadConfig
import org.json.JSONObject
import java.lang.ref.SoftReference

/**
 * Listeners are held through SoftReference, so they may be cleared under memory pressure and get()
 * can return null. statusListenerRef and result are mutable, so steps can swap the listener or
 * record an outcome.
 */
class DownloadChain(
        val context: Context,
        val ad: ClickModel,
        val downloadInfo: DownloadConfig?,
        val downloadId: Int,
        val isForced: Boolean,
        val source: Int,
        val adListenerRef: SoftReference<RetainCallback>?,
        var statusListenerRef: SoftReference<DownloadExtraHandler>?,
        val downloadSetting: DownloadSetting,
        val extras: Map<Int?, Any>,
        val extraJson: JSONObject,
        val eventHandler: DownloadComplianceChecker,
        val strategy: DownloadStrategy,
        val isAutoDownload: Boolean,
        var result: Boolean?
) : ChainHandler.ChainInfo()
