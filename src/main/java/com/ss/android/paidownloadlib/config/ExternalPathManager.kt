/*
 * Reads whether shared storage is allowed from the host's settings, each time it is asked.
 */
package com.ss.android.paidownloadlib.config

import com.ss.android.paidownloadlib.util.DownloadSettingUtils

/**
 * Whether downloads may go to shared storage: the "external_path_config" of the host's settings
 * (status 1: allowed).
 */
object ExternalPathManager {
    /**
     * The status is 0 when the config object has no status key, so that case counts as not
     * allowed.
     */
    class Config(val status: Int)

    /** The host's external path config, null when it gave none. */
    @JvmStatic
    fun getConfig(): Config? = DownloadSettingUtils.getSettings()?.optJSONObject("external_path_config")?.let { Config(it.optInt("status", 0)) }
}
