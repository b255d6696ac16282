/*
 * Decision helpers consulted while a download click is processed through a DownloadChain: whether
 * to post progress notifications, whether to send the user to the landing page instead of
 * downloading, how item and button clicks are answered, and whether a fresh download must be
 * started given the existing DownloadInfo. The object holds no state beyond its log tag, and no
 * call order is required. Each method reads the chain's native download model and per-model or
 * global settings. The landing-page checks log the reason for the branch that returns true.
 */
package com.ss.android.paidownloadlib.addownload.business

import com.ss.android.paidownload.api.model.ComplianceItem
import com.ss.android.paidownload.api.service.DownloadSettingsProvider
import com.ss.android.paidownloadad.api.download.AdDownloadModel
import com.ss.android.paidownloadad.api.model.ClickModel
import com.ss.android.paidownloadlib.addownload.AppLinkIntentHelper
import com.ss.android.paidownloadlib.addownload.DownloadComplianceChecker
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator
import com.ss.android.paidownloadlib.addownload.chain.DownloadChain
import com.ss.android.paidownloadlib.applink.MarketHelper
import com.ss.android.paidownloadlib.util.AppLinkLogger
import com.ss.android.paidownloadlib.util.AppLinkSettings
import com.ss.android.socialbase.paiappdownloader.util.RomUtils
import com.ss.android.socialbase.paidownloader.model.DownloadInfo
import com.ss.android.socialbase.paidownloader.utils.DownloadStatusUtils

object DownloadBusinessTool {
    /**
     * Used as the tag for every AppLinkLogger call in this object.
     */
    private var TAG = "TTDownloadBusinessTool"

    /**
     * 是否需要推送进度通知
     */
    fun needNotifyDownload(chain: DownloadChain): Boolean {
        // 1: 条目点击
        if (chain.clickType == 1) {
            // Item clicks never get a progress notification, even when notifications are enabled
            // for the model.
            return false
        }

        // Both are required: notifications enabled for the model, and the model not flagged as
        // notification-hidden.
        if (AppLinkIntentHelper.isNotificationEnabled(chain.nativeDownloadModel.model) && !chain.nativeDownloadModel.model.isNotificationHidden) {
            return true
        }
        return false
    }


    /**
     * 是否需要打开落地页
     */
    fun needOpenWebPage(chain: DownloadChain): Boolean {
        // Looked up once up front; it may be null, and then only the Smartisan branch is skipped.
        val appDownloadCompleteHandlerService = DownloadServiceLocator.getService(DownloadSettingsProvider::class.java)

        // Every branch requires isNotLandingPage, so on the landing page itself the result is
        // always false. The checks run in order and the first match returns true.
        if (chain.isNotLandingPage && chain.nativeDownloadModel.downloadMode == 4) {
            AppLinkLogger.log(
                TAG, "needOpenWeb", "广告本身的配置需要跳落地页"
            )
            return true
        }

        // 外投，未披露五要素，命中强管控开关，跳转落地页
        if (chain.isNotLandingPage && chain.nativeDownloadModel.isExternalAd && !chain.nativeDownloadModel.isElementsDisclosed && AppLinkSettings.getModelSetting(chain.nativeDownloadModel.model)
                .getInt("disable_feed_download") == 1
                && chain.nativeDownloadModel.downloadMode == 0
        ) {
            AppLinkLogger.log(
                TAG, "needOpenWeb", "外卡，未披露五要素，命中强管控开关需要跳落地页"
            )
            return true
        }

        // 锤子手机打开商店的适配，跳到落地页
        if (chain.isNotLandingPage && chain.nativeDownloadModel.downloadMode == 2
            && appDownloadCompleteHandlerService != null
            && appDownloadCompleteHandlerService.settings.optInt(
                "disable_smartisan_market", 1
            ) == 1 && RomUtils.isSmartisan()
        ) {
            AppLinkLogger.log(
                TAG, "needOpenWeb", "锤子手机的适配"
            )
            return true
        }

        // 商店直投类广告，应用未在商店上架时切换到渠道包下载
        if (chain.isNotLandingPage && chain.nativeDownloadModel.isExternalAd && DownloadComplianceChecker.needCheckMarket(
                chain.nativeDownloadModel.controller,
                chain.nativeDownloadModel.complianceItem
            )
        ) {
            val complianceItem: ComplianceItem = chain.nativeDownloadModel.complianceItem
            // Only reached when needCheckMarket approves the controller and compliance item; true
            // means the package is not found on the market.
            if (!MarketHelper.isAppOnMarket(complianceItem.packageName)) {
                AppLinkLogger.log(
                    TAG, "shouldOpenWeb", "非落地页场景，商店直投类广告但应用未在应用商店上架，切换到渠道包下载"
                )
                return true
            }
        }

        return false
    }

    /**
     * 处理下载点击事件
     * 1: 条目点击，2: 按钮点击，其余返回 null
     */
    fun handleDownloadClick(chain: DownloadChain): Boolean? {
        // Any clickType other than 1 or 2 yields null, so callers can tell "not handled" apart
        // from true or false.
        return when (chain.clickType) {
            1 -> {
                val clickModel: AdDownloadModel = chain.nativeDownloadModel.model
                AppLinkLogger.log(
                    TAG, "doProcess", "handleDownload id:" + clickModel.id + ",tryPerformItemClick"
                )
                true
            }

            2 -> {
                val clickModel: AdDownloadModel = chain.nativeDownloadModel.model
                AppLinkLogger.log(
                    TAG, "doProcess", "handleDownload id:" + clickModel.id + ",tryPerformButtonClick"
                )
                // When fix_lp_send_extra_click_event is 1, a button click answers isNotLandingPage
                // (false on the landing page); otherwise it always answers true.
                if (AppLinkSettings.getDownloadSetting(chain.nativeDownloadModel)
                        .optInt("fix_lp_send_extra_click_event",
                            0) == 1
                ) {
                    chain.isNotLandingPage
                } else true
            }

            else -> {
                null
            }
        }
    }

    /** The order step's click is a booked (order) download. */
    fun needNotifyDownload(chain: com.ss.android.paidownloadlib.addownload.params.DownloadChain): Boolean = chain.ad.orderType == 1

    /**
     * True only for status 9 or 10; every other status, including negative ones, gives false.
     */
    fun isInstallStatus(clickModel: ClickModel): Boolean {
        return clickModel.status == 9 ||
                clickModel.status == 10
    }

    /**
     * 是否需要发起下载
     */
    fun needBeginDownload(chain: DownloadChain): Boolean {
        // Start when there is no DownloadInfo, when status -3 has curBytes of 0 or less, or when
        // status is 0 or -4; any other status is decided by DownloadStatusUtils from the status,
        // save path and file name.
        val downloadInfo: DownloadInfo? = chain.downloadInfo
        if (downloadInfo == null) {
            return true
        } else if (downloadInfo.status == -3 &&
            downloadInfo.curBytes <= 0
        ) {
            // 状态为下载完成，但没有已下载的字节
            return true
        } else if (downloadInfo.status == 0 ||
            downloadInfo.status == -4
        ) {
            return true
        } else {
            // Stays false when the utility throws, so an error means no new download is started.
            var needBeginDownload = false
            try {
                needBeginDownload = DownloadStatusUtils.needRestartDownload(
                    downloadInfo.status,
                    downloadInfo.savePath,
                    downloadInfo.name
                )
            } catch (e: Exception) {
                AppLinkLogger.log(
                    TAG, "needBeginDownload", "出现异常，无法判断是否需要开始下载"
                )
            }

            return needBeginDownload
        }
    }
}
