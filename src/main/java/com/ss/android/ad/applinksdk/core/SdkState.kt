/*
 * Holds SDK-wide state in a singleton: lifecycle values that only this object can assign, plus
 * providers read through getters. settings, eventListener and infoProvider fall back on first read
 * to a default object that is then kept, so callers never get null. blockList caches what the list
 * provider returns, and logExtra reads the URL info each time.
 */
package com.ss.android.ad.applinksdk.core

import android.app.Application
import com.ss.android.ad.applinksdk.a.AppConfig
import com.ss.android.ad.applinksdk.a.AppEventListener
import com.ss.android.ad.applinksdk.a.AppInfoProvider
import com.ss.android.ad.applinksdk.a.AppLinkSettings
import com.ss.android.ad.applinksdk.a.DataProvider
import com.ss.android.ad.applinksdk.a.ListProvider
import com.ss.android.ad.applinksdk.a.UrlInfo
import org.json.JSONObject

/**
 * AppLink Core SDK 状态与 Provider 管理器。
 *
 * 未配置的 settings、eventListener、infoProvider 在首次访问时使用默认实现。
 */
object SdkState {
    // ===== 生命周期与状态 =====
    var application: Application? = null; private set
    var appConfig: AppConfig? = null; private set
    /**
     * Volatile so a change is seen by reads on other threads.
     */
    @Volatile
    var isInitialized: Boolean = false; private set
    var version: String = ""; private set

    // ===== 可配置项（带默认实现）=====
    private var appLinkHandler: AppLinkSettings? = null
    val settings: AppLinkSettings get() {
        if (appLinkHandler == null) {
            appLinkHandler = DefaultSettings()
        }
        return appLinkHandler!!
    }
    private var eventListenerValue: AppEventListener? = null
    val eventListener: AppEventListener get() {
        if (eventListenerValue == null) {
            eventListenerValue = NoopEventListener()
        }
        return eventListenerValue!!
    }
    private var infoProviderValue: AppInfoProvider? = null
    val infoProvider: AppInfoProvider get() {
        if (infoProviderValue == null) {
            infoProviderValue = NoopInfoProvider()
        }
        return infoProviderValue!!
    }

    var dataProvider: DataProvider? = null; private set

    private var listProvider: ListProvider? = null
    private var blockListValue: List<String>? = null
    val blockList: List<String> get() {
        // A null or empty cache is fetched again, so an empty provider list is asked for on every
        // read; with no provider the result is an empty list.
        if (blockListValue.isNullOrEmpty()) {
            blockListValue = listProvider?.getList()
        }
        return blockListValue ?: emptyList()
    }

    private var urlInfo: UrlInfo? = null
    /**
     * Falls back to "--" when no URL info is set.
     */
    val logExtra: String get() = urlInfo?.logExtra ?: "--"

    // ===== 默认实现 =====

    class NoopEventListener : AppEventListener {
        /**
         * Status and event callbacks are ignored; log keeps the interface default that writes to
         * android.util.Log.
         */
        override fun onStatus(code: Int?, msg: String?, logExtra: String?) {}
        override fun onEvent(event: String, value: Int, extra: JSONObject?) {}
    }

    class NoopInfoProvider : AppInfoProvider {
        override fun getAppName(): String? { return null }
        override fun getAppUrl(): String? { return null }
    }
}
