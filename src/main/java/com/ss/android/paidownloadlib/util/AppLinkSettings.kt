/*
 * Builds the settings a click runs with. The host's global settings are the base, and the ad's
 * download_settings object, taken from its extra JSON, is laid over them key by key. Nothing is
 * cached, so every getter re-parses the extra and re-merges on each call and sees the host's
 * current settings. Most methods below are thin views of getModelSetting or of the global
 * settings, each reading one key with a fixed default.
 */
package com.ss.android.paidownloadlib.util

import com.ss.android.paidownload.api.service.DownloadSettingsProvider
import com.ss.android.paidownloadad.api.download.AdDownloadModel
import com.ss.android.paidownloadad.api.model.ClickModel
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator
import com.ss.android.socialbase.paidownloader.setting.DownloadSetting
import org.json.JSONObject

/**
 * The download settings a click runs with: the host's settings (DownloadSettingsProvider) with the
 * ad's own "download_settings" (from the model's extra JSON) over them.
 */
object AppLinkSettings {
    /**
     * A missing provider or missing settings give an empty object, so every lookup then falls to
     * its default.
     */
    private fun global(): JSONObject = DownloadServiceLocator.get(DownloadSettingsProvider::class.java)?.settings ?: JSONObject()

    /**
     * A null extra or extra that is not valid JSON gives an empty object, which leaves the global
     * settings unchanged.
     */
    private fun extraOf(model: AdDownloadModel): JSONObject =
        try { JSONObject(model.extra ?: "{}") } catch (e: Exception) { JSONObject() }

    /**
     * The ad's keys win. For example, a global segment_download of 0 with an ad value of 1 gives
     * 1. Nested objects are replaced whole rather than merged.
     */
    @JvmStatic
    fun getModelSetting(model: AdDownloadModel): DownloadSetting =
        DownloadSetting.obtain(ExtJsonUtils.merge(global(), extraOf(model).optJSONObject("download_settings")))

    /** The per-ad settings of a click. */
    @JvmStatic
    fun getConfig(clickModel: com.ss.android.adcore.download.click.ClickModel): DownloadSetting = getModelSetting(clickModel.model)

    /** Pausing from the ad's card opens the download center instead ("enable_download_center"). */
    @JvmStatic
    fun isDownloadCenterEnabled(clickModel: com.ss.android.adcore.download.click.ClickModel): Boolean = getConfig(clickModel).getInt("enable_download_center", 0) == 1

    /** A pause click may cancel instead ("cancel_pause_optimise"). */
    @JvmStatic
    fun isCancelPauseOptimise(clickModel: com.ss.android.adcore.download.click.ClickModel): Boolean = getConfig(clickModel).getInt("cancel_pause_optimise", 0) == 1

    /** How a pause click is handled under the cancel-pause optimisation ("cancel_pause_type"). */
    @JvmStatic
    fun getCancelPauseType(clickModel: com.ss.android.adcore.download.click.ClickModel): Int = getConfig(clickModel).getInt("cancel_pause_type", 0)

    /** The host's settings. */
    @JvmStatic
    fun getGlobalSettings(): JSONObject = global()

    /** The settings JSON of the ad [info]. */
    @JvmStatic
    fun getAdSettings(info: com.ss.android.paidownload.api.model.DownloadInfo): JSONObject = getDownloadSettings(info).json

    /** The library's global settings (empty when the host gave none). */
    @JvmStatic
    fun getConfig(): JSONObject = global()

    /** The settings of a download model as JSON (an ad download model carries its own). */
    @JvmStatic
    fun forModel(model: com.ss.android.paidownload.api.model.DownloadModel?): JSONObject =
        if (model is AdDownloadModel) getModelSetting(model).json else global()

    @JvmStatic
    fun forClickModel(clickModel: ClickModel): JSONObject = getModelSetting(clickModel.model).json

    @JvmStatic
    fun getDownloadSetting(clickModel: ClickModel): DownloadSetting = getModelSetting(clickModel.model)

    /** The settings of a download model (an ad download model carries its own). */
    @JvmStatic
    fun getDownloadSettings(info: com.ss.android.paidownload.api.model.DownloadInfo): DownloadSetting =
        if (info is AdDownloadModel) getModelSetting(info) else DownloadSetting.obtain(global())

    /** The ext JSON the engine keeps with the task ("download_ext" of the model's extra). */
    @JvmStatic
    fun getDownloadExtJson(model: AdDownloadModel): JSONObject = ExtJsonUtils.copy(extraOf(model).optJSONObject("download_ext"))

    /** The click's own ext JSON ("click_ext"), null when it has none. */
    @JvmStatic
    fun getClickExtJson(clickModel: ClickModel): JSONObject? = clickModel.extraInfo.optJSONObject("click_ext")

    /**
     * Only the value 1 turns this on, and a missing key means off.
     */
    @JvmStatic
    fun needRedirectUrlHeader(clickModel: ClickModel): Boolean = getDownloadSetting(clickModel).optInt("need_redirect_url_header", 0) == 1

    @JvmStatic
    fun needRedirectPartialUrlHeader(clickModel: ClickModel): Boolean = getDownloadSetting(clickModel).optInt("need_redirect_partial_url_header", 0) == 1

    /**
     * Either source can turn segmenting on: the per-call extra or the merged settings. Neither one
     * can turn off what the other has turned on.
     */
    @JvmStatic
    fun isSegmentDownload(model: AdDownloadModel, extraJson: JSONObject?): Boolean =
        extraJson?.optInt("segment_download", 0) == 1 || getModelSetting(model).optInt("segment_download", 0) == 1

    /**
     * The per-call extra and the settings use different key names for the same switch,
     * raise_priority and raise_download_priority.
     */
    @JvmStatic
    fun needRaisePriority(model: AdDownloadModel, extraJson: JSONObject?): Boolean =
        extraJson?.optInt("raise_priority", 0) == 1 || getModelSetting(model).optInt("raise_download_priority", 0) == 1

    /** The click's download settings as a reader. */
    @JvmStatic
    fun getSettings(clickModel: ClickModel): com.ss.android.socialbase.paidownloader.setting.SettingsReader =
        com.ss.android.socialbase.paidownloader.setting.SettingsReader(getModelSetting(clickModel.model).json)

    /** [packageName] is Taobao's (or a package the ad's "taobao_packages" settings name). */
    @JvmStatic
    fun isTaobaoPackage(clickModel: ClickModel, packageName: String?): Boolean =
        !packageName.isNullOrEmpty() && (packageName == TAOBAO_PACKAGE || names(clickModel, "taobao_packages").contains(packageName))

    /** [scheme] is one of Taobao's deeplink schemes (or one the ad's "taobao_schemes" settings name). */
    @JvmStatic
    fun isTaobaoScheme(clickModel: ClickModel, scheme: String?): Boolean =
        !scheme.isNullOrEmpty() && (scheme in TAOBAO_SCHEMES || names(clickModel, "taobao_schemes").contains(scheme))

    /** The Taobao open optimisation is on for the ad ("taobao_applink_opt_enable" = 1). */
    @JvmStatic
    fun isTaobaoOptEnabled(clickModel: ClickModel): Boolean = getDownloadSetting(clickModel).optInt("taobao_applink_opt_enable", 0) == 1

    /**
     * A missing array gives an empty list, which leaves only the built-in name or schemes.
     */
    private fun names(clickModel: ClickModel, key: String): List<String> {
        val array = getModelSetting(clickModel.model).json.optJSONArray(key) ?: return emptyList()
        // optString turns a non-string item into its text form, so a number listed in the array is
        // compared as text.
        return (0 until array.length()).map { array.optString(it) }
    }

    private const val TAOBAO_PACKAGE = "com.taobao.taobao"
    private val TAOBAO_SCHEMES = setOf("taobao", "tbopen")

    @JvmStatic
    fun forModel(clickModel: ClickModel): com.ss.android.socialbase.paidownloader.setting.SettingsReader = getSettings(clickModel)

    @JvmStatic
    fun forDownloadInfo(info: com.ss.android.paidownload.api.model.DownloadInfo): DownloadSetting = getDownloadSettings(info)

    fun forInfo(info: com.ss.android.paidownload.api.model.DownloadInfo): DownloadSetting = getDownloadSettings(info)

    fun forClick(clickModel: ClickModel): DownloadSetting = getDownloadSetting(clickModel)

    /** The host lets a click open the app market ("market_link_enabled" of the global settings, off unless [default]). */
    @JvmStatic
    fun isMarketLinkEnabled(default: Boolean): Boolean = global().optInt("market_link_enabled", if (default) 1 else 0) == 1

    /**
     * The same as isMarketLinkEnabled. The default applies only when the key is absent: with the
     * key absent and a default of true the result is true, while a key set to 0 gives false
     * whatever the default.
     */
    @JvmStatic
    fun isEnabled(default: Boolean): Boolean = isMarketLinkEnabled(default)

    /** A failed market jump rolls back to the ad's landing page ("fix_jump_market_failed" of the ad's settings, on by default). */
    @JvmStatic
    fun shouldRollBack(info: com.ss.android.paidownload.api.model.DownloadInfo): Boolean = getDownloadSettings(info).optInt("fix_jump_market_failed", 1) == 1

    /**
     * The same as shouldRollBack, which is on unless the ad's settings set the key to something
     * other than 1.
     */
    fun isFeatureOn(info: com.ss.android.paidownload.api.model.DownloadInfo): Boolean = shouldRollBack(info)
}
