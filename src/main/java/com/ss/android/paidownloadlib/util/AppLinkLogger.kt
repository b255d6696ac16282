/*
 * Routes SDK log lines to an AppLogger looked up lazily from the service locator. Each entry point
 * first calls ensureInitialized, which retries the lookup of the logger and its config until each
 * is found. formatMessage then prefixes the text with an SDK tag. Debug and error lines are
 * emitted only in local test mode, while info, warn and the generic log method emit whenever a
 * logger exists.
 */
package com.ss.android.paidownloadlib.util

import android.text.TextUtils
import android.util.Log
import com.ss.android.paidownload.api.model.LoggerConfig
import com.ss.android.paidownload.api.config.AppLogger
import com.ss.android.paidownload.api.config.VersionSettings
import com.ss.android.paidownloadlib.DebugFlags
import com.ss.android.paidownloadlib.addownload.AppContextHolder
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator

/**
 * app侧日志
 */
object AppLinkLogger {
    private var logger: AppLogger? = null
    private var config: LoggerConfig? = null

    /**
     * 打印Debug级别日志.
     */
    fun logDebug(sdkName: String?, sdkVersion: String?, text: String) {
        ensureInitialized()
        if (!isLocalTestMode()) {
            return
        }
        val msg = formatMessage(sdkName, sdkVersion, null, text, true)
        logger?.log(msg, Log.DEBUG)
    }

    /**
     * 打印Error级别日志.
     */
    fun logError(sdkName: String?, sdkVersion: String?, text: String?) {
        ensureInitialized()
        if (!isLocalTestMode()) {
            return
        }
        val msg = formatMessage(sdkName, sdkVersion, null, text, true)
        logger?.log(msg, Log.ERROR)
    }

    /**
     * 打印Info级别日志.
     */
    fun logInfo(sdkName: String, sdkVersion: String, text: String) {
        ensureInitialized()
        if (!isLoggerAvailable()) return
        val msg = formatMessage(sdkName, sdkVersion, null, text, true)
        logger?.log("[TTDownloaderLogger]", msg)
    }

    /**
     * 打印Warn级别日志.
     */
    fun logWarn(sdkName: String, sdkVersion: String, text: String) {
        ensureInitialized()
        if (!isLoggerAvailable()) return
        val msg = formatMessage(sdkName, sdkVersion, null, text, true)
        logger?.log("[TTDownloaderLogger]", msg, null)
    }

    /**
     * Logs one step of the download flow: the tag, the method it ran in and the text, as an info
     * line whenever a logger exists.
     */
    fun log(tag: String?, method: String?, text: String?) {
        ensureInitialized()
        if (!isLoggerAvailable()) return
        val msg = formatMessage(tag, method, null, text, true)
        logger?.log("[TTDownloaderLogger]", msg)
    }

    private fun isLoggerAvailable(): Boolean {
        return logger != null
    }

    /**
     * Only null fields are looked up, so once a service is found it is kept for the life of the
     * process, and a failed lookup is retried on the next log call.
     */
    private fun ensureInitialized() {
        if (logger == null) {
            logger = DownloadServiceLocator.get(AppLogger::class.java)
        }
        if (config == null) {
            val service = DownloadServiceLocator.get(VersionSettings::class.java)
            config = service?.loggerConfig()
        }
    }

    /**
     * Builds the prefix from the SDK name and version when isSdkMessage is set, else from appName.
     * For example, ("net", "1.2") gives "sdk:net.1.2:" plus the text, ("net", "") gives
     * "sdk:net:", and an empty name gives no prefix; a null text is appended as the string "null".
     */
    private fun formatMessage(sdkName: String?, sdkVersion: String?, appName: String?, text: String?, isSdkMessage: Boolean): String {
        var message = ""
        if (isSdkMessage) {
            if (!sdkName.isNullOrEmpty() && !sdkVersion.isNullOrEmpty()) {
                message = java.lang.String.format("sdk:%s.%s:", sdkName, sdkVersion)
            } else if (!sdkName.isNullOrEmpty() && sdkVersion.isNullOrEmpty()) {
                message = java.lang.String.format("sdk:%s:", sdkName)
            }
        } else if (!appName.isNullOrEmpty()) {
            message = java.lang.String.format("app:%s", appName)
        }
        message = message + text
        return message
    }


    private fun isLocalTestMode(): Boolean {
        // When the local test flag is on, the mode comes from the config fetched via
        // VersionSettings; otherwise it comes from the app's download config. Either way a null
        // config counts as not local test.
        val isLocalTest: Boolean = if (DebugFlags.localTestFlag().get()) {
            TextUtils.equals(config?.mode(), "local_test")
        } else {
            TextUtils.equals(AppContextHolder.getDownloadConfig()?.mode(), "local_test")
        }
        return isLocalTest
    }
}
