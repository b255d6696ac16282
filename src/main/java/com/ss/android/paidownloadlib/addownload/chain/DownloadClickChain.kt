package com.ss.android.paidownloadlib.addownload.chain

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.ss.android.paidownload.api.DownloadChainHandler
import com.ss.android.paidownloadlib.addownload.AppLinkIntentHelper
import com.ss.android.paidownloadlib.addownload.business.DownloadBusinessTool
import com.ss.android.paidownloadlib.addownload.chain.handler.ComplianceHandler
import com.ss.android.paidownloadlib.addownload.model.RealChainInfo
import com.ss.android.paidownloadlib.addownload.starter.DownloadStartHelper
import com.ss.android.paidownloadlib.event.DownloadEventManager
import com.ss.android.paidownloadlib.util.AppLinkLogger
import com.ss.android.paidownloadlib.util.DownloadSettingUtils
import com.ss.android.socialbase.paidownloader.utils.DownloadPathUtils

/**
 * Runs one download click through the chain: COMPLIANCE (ComplianceHandler: the compliance page
 * first when the app needs one), then START_DOWNLOAD (builds the task with DownloadStartHelper and
 * hands it to the engine), and LANDING_PAGE (the ad's web page) when a step jumps there.
 */
object DownloadClickChain {

    /** Runs the click; returns the names of the steps it went through. */
    @JvmStatic
    fun click(chainInfo: RealChainInfo): List<String> {
        val chain = DownloadChainHandler.Chain(listOf(ComplianceHandler(), StartStep(), LandingStep()), chainInfo)
        chain.start(0)
        return chain.visited
    }

    /** Starts the download unless the engine already holds a live task for the URL. */
    class StartStep : DownloadChainHandler {
        override fun getName(): String = "START_DOWNLOAD"

        override fun process(chain: DownloadChainHandler.Chain, code: Int) {
            val info = chain.chainInfo as RealChainInfo
            if (!DownloadBusinessTool.needBeginDownload(info)) {
                AppLinkLogger.log(getName(), "process", "已有下载任务，不需要开始下载")
                return
            }
            if (DownloadBusinessTool.needOpenWebPage(info)) {
                chain.jumpTo("LANDING_PAGE")
                return
            }
            val clickModel = info.nativeDownloadModel
            val model = clickModel.model
            if (TextUtils.isEmpty(model.filePath)) model.filePath = DownloadPathUtils.getDefaultSavePath()
            val settings = DownloadSettingUtils.getDownloadSettings(clickModel)
            val task = DownloadStartHelper.createDownloadTask(info.context, clickModel, settings, fileName(model.id, model.downloadUrl), info.callback, info.extras)
            val id = AppLinkIntentHelper.downloadWithAppLink(clickModel, AppLinkIntentHelper.getAppLinkUri(clickModel), task, info.extras)
            info.downloadId = id
            if (id != 0) {
                if (DownloadBusinessTool.handleDownloadClick(info) == true) DownloadEventManager.getInstance().updateStatus(model.id, 2)
                DownloadEventManager.getInstance().sendEvent("bdal_click_start_download", null, clickModel)
            } else {
                AppLinkLogger.log(getName(), "process", "开始下载失败, id=0")
            }
        }

        private fun fileName(adId: Long, url: String?): String {
            val last = Uri.parse(url ?: "").lastPathSegment?.replace(Regex("[^A-Za-z0-9._-]"), "_")
            return "${adId}_" + (if (last.isNullOrEmpty()) "download.apk" else last)
        }
    }

    /** Opens the ad's web page (the deep link's web URL). */
    class LandingStep : DownloadChainHandler {
        override fun getName(): String = "LANDING_PAGE"

        override fun process(chain: DownloadChainHandler.Chain, code: Int) {
            val info = chain.chainInfo as RealChainInfo
            val webUrl = info.nativeDownloadModel.model.deepLink?.webUrl
            if (webUrl.isNullOrEmpty()) return
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intent.resolveActivity(info.context.packageManager) != null) info.context.startActivity(intent)
        }
    }
}
