/*
 * Decides, as one step of a download handler chain, whether compliance details must be shown
 * before a clicked download goes on. process reads the RealChainInfo, stops when
 * DownloadBusinessTool.handleDownloadClick gives null, may cancel a notification, then shows an
 * app dialog, jumps to "LANDING_PAGE", shows a landing dialog, or passes proc_code on with
 * proceed. After either dialog the handler neither proceeds nor jumps.
 */
package com.ss.android.paidownloadlib.addownload.chain.handler

import com.ss.android.ad.api.model.AppPkgInfo
import com.ss.android.paidownload.api.DownloadChainHandler
import com.ss.android.paidownloadlib.addownload.business.DownloadBusinessTool
import com.ss.android.paidownloadlib.addownload.compliance.ComplianceManager
import com.ss.android.paidownloadlib.addownload.model.RealChainInfo
import com.ss.android.paidownloadlib.event.DownloadEventManager
import com.ss.android.paidownloadlib.util.AppLinkLogger
import com.ss.android.paidownloadlib.util.DownloadSettingUtils
import com.ss.android.socialbase.paidownloader.notification.DownloadNotificationManager

class ComplianceHandler : DownloadChainHandler {

    override fun getName(): String {
        return "COMPLIANCE"
    }

    override fun process(download_chain: DownloadChainHandler.Chain, proc_code: Int) {
        // The cast throws if the chain carries any other ChainInfo type, so this handler depends
        // on RealChainInfo.
        val downloadChain = download_chain.chainInfo as RealChainInfo

        // A null result returns without proceed or jumpTo, which halts the chain here; the Boolean
        // is read again only on the landing-page fallback.
        val isComplianceChecked = DownloadBusinessTool.handleDownloadClick(downloadChain) ?: return

        // Runs before any branch, so the notification is cancelled even when the chain just
        // proceeds.
        cancelNotificationIfNeeded(downloadChain)

        if (DownloadBusinessTool.needBeginDownload(downloadChain)) {
            if (isCompliancePopupRequired(downloadChain)) {
                AppLinkLogger.log(getName(), "doProcess", "外卡场景未展示六要素，需要由SDK内部展示六要素弹窗")

                // The app dialog is shown only for valid package info, with appName taken from the
                // model; returning here leaves the chain unadvanced.
                val appPkgInfo = AppPkgInfo.from(downloadChain.nativeDownloadModel.appPkgInfo)
                if (AppPkgInfo.isValid(appPkgInfo)) {
                    appPkgInfo.appName = downloadChain.nativeDownloadModel.appName
                    ComplianceManager.getInstance().showAppDialog(AppPkgInfo.toJson(appPkgInfo), downloadChain.nativeDownloadModel)
                    return
                }

                // Fallback for invalid package info: status 2 is written only when the click
                // result was true, then control moves to the landing-page handler.
                if (isComplianceChecked) {
                    DownloadEventManager.getInstance().updateStatus(downloadChain.nativeDownloadModel.model.id, 2)
                }

                AppLinkLogger.log(getName(), "performButtonClickWithNewDownloader", "六要素展示不全，走兜底落地页逻辑")
                download_chain.jumpTo("LANDING_PAGE")
            } else if (downloadChain.isExternalCardScene) {
                download_chain.proceed(proc_code)
            } else {
                // A true result from check shows the landing dialog instead of moving on; false
                // continues the chain.
                val isAppInstalled = ComplianceManager.getInstance().check(downloadChain.context, downloadChain.nativeDownloadModel.model, downloadChain.nativeDownloadModel.appInfo, downloadChain.nativeDownloadModel.extraInfo)
                if (isAppInstalled) {
                    ComplianceManager.getInstance().showLandingDialog(downloadChain.nativeDownloadModel, downloadChain.context)
                } else {
                    download_chain.proceed(proc_code)
                }
            }
        } else {
            download_chain.proceed(proc_code)
        }
    }

    private fun isCompliancePopupRequired(chain: RealChainInfo): Boolean {
        // A null appInfo makes the last test false, so the popup is then not required.
        return chain.isExternalCardScene && chain.nativeDownloadModel.isPopupEnabled && chain.nativeDownloadModel.isComplianceEnabled && chain.nativeDownloadModel.appInfo?.isComplianceRequired == true
    }

    private fun cancelNotificationIfNeeded(chain: RealChainInfo) {
        if (DownloadSettingUtils.getDownloadSettings(chain.nativeDownloadModel).getInt("notification_opt_2") == 1) {
            // With no downloadInfo the id 0 is passed.
            DownloadNotificationManager.getInstance().cancelNotification(chain.downloadInfo?.id ?: 0)
        }
    }
}
