/*
 * Exercises the library's market-open paths through its service locator. A test registers a
 * DownloadSettingsProvider or AdSettings on DownloadServiceLocator to turn a switch on, and
 * registers a replacement in finally, because the locator is shared by the whole process. click
 * builds a ClickModel whose JSON string carries compliance data with a chosen online_status. The
 * MIUI test answers through a Robolectric content provider whose reported package is a static
 * field. The compliance test runs a loopback AdServer, installs a fake market activity, and polls
 * the main looper until an activity start is recorded.
 */
package com.ss.android.paidownloadlib

import com.ss.android.paidownload.api.AdDownloader
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import com.ss.android.paidownload.api.d.h_2
import com.ss.android.paidownloadlib.addownload.compliance.AdLpComplianceManager
import com.ss.android.socialbase.paidownloader.downloader.Downloader
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AdServer
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import com.ss.android.ad.api.model.ClickModel
import com.ss.android.paidownload.api.service.DownloadSettingsProvider
import com.ss.android.paidownloadad.api.download.AdDownloadModel
import com.ss.android.paidownloadlib.addownload.AppContextHolder
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator
import com.ss.android.paidownloadlib.addownload.market.MiuiMarketManager
import com.ss.android.paidownload.api.config.AdSettings
import org.robolectric.Robolectric
import com.ss.android.paidownloadlib.applink.MarketOpener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The market-open decision of a click: with the host's market switch on, an ad whose event config
 * lets a click open the market goes to the market only while its app is online there; an offline
 * app is marked off shelf and the click goes on. A click on an ad that needs its compliance info
 * asks the compliance server (the loopback ad server), whose answer of a market URL sends it to the
 * installed market app instead of downloading. The MIUI market's download status marks a package
 * name other than the ad's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarketOpenRuleTest {

    /**
     * The JSON string gives download_event_type 2 and compliance_data naming com.example.tiles
     * with the given online_status.
     */
    private fun click(onlineStatus: Int) = ClickModel(AdDownloadModel(com.ss.android.a.a.b.c.a_2().c(41L)
        .e("http://127.0.0.1:1/tiles.apk").c("com.example.tiles")
        .b("""{"download_event_type":2,"compliance_data":{"package_name":"com.example.tiles","online_status":$onlineStatus}}""").a()),
        com.ss.android.a.a.b.a_2.a_3().a())

    @Test
    fun marketOpensOnlyForAnAppOnlineThere() {
        val json = JSONObject()
        val online = click(1)
        // With no provider turning market_link_enabled on, even an online app is refused.
        assertFalse(MarketOpener.getInstance().tryOpenMarket(online, 2, json))

        DownloadServiceLocator.register(DownloadSettingsProvider::class.java, DownloadSettingsProvider { JSONObject().put("market_link_enabled", 1) })
        try {
            assertTrue(MarketOpener.getInstance().tryOpenMarket(online, 2, json))
            // Opening the market records the ad's package as the download info's market package
            // name.
            assertEquals("com.example.tiles", online.downloadInfo.marketPackageName)
            assertFalse(json.has("market_off_shelf_sign"))
            // The same json is reused: the online call left no off-shelf sign, and online_status 0
            // both refuses the market and sets the sign to 1.
            assertFalse(MarketOpener.getInstance().tryOpenMarket(click(0), 2, json))
            assertEquals(1, json.getInt("market_off_shelf_sign"))
        } finally {
            // Leaves a provider with empty settings registered, so the switch is off for later
            // tests.
            DownloadServiceLocator.register(DownloadSettingsProvider::class.java, DownloadSettingsProvider { JSONObject() })
        }
    }

    /** The MIUI market's status provider: every package it is asked about is [reported] at 40 %. */
    class MiuiMarketProvider : ContentProvider() {
        /**
         * Answers any call with one entry: the reported package name at status 5 and progress 40.
         */
        override fun call(method: String, arg: String?, extras: Bundle?) = Bundle().apply {
            putParcelableArrayList("packageNames", arrayListOf(Bundle().apply {
                putString("packageName", reported); putInt("status", 5); putInt("progress", 40)
            }))
        }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * Static so the test can change the package between queries, since Robolectric makes
             * the provider instance.
             */
            var reported = ""
        }
    }

    @Test
    fun miuiMarketStatusMarksOnlyAPackageNameOtherThanTheAds() {
        // Run first so that AppContextHolder holds the test application, whose resolver gets the
        // provider below.
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        // Registers the provider under the authority that the MIUI status query is expected to
        // reach.
        Robolectric.setupContentProvider(MiuiMarketProvider::class.java, "com.xiaomi.market.provider.DirectMailProvider")
        // Keeps the current AdSettings, or one with empty JSON when none is registered, to put
        // back afterwards.
        val settingsBefore = DownloadServiceLocator.get(AdSettings::class.java) ?: AdSettings { JSONObject() }
        // The switch is nested in an ad object inside the settings JSON.
        DownloadServiceLocator.register(AdSettings::class.java, AdSettings { JSONObject().put("ad", JSONObject().put("enable_miui_market_download_listener_opt", 1)) })
        try {
            MiuiMarketProvider.reported = "com.example.tiles"
            val same = MiuiMarketManager.queryDownloadStatus(click(1))!!
            // The provider's status 5 comes back as code 3003, and its progress 40 as the percent.
            assertEquals(listOf(3003, 40), listOf(same.getInt("miui_market_download_status_code"), same.getInt("miui_market_download_percent")))
            assertFalse(same.has("miui_market_package_name_error_sign"))
            MiuiMarketProvider.reported = "com.example.other"
            // A reported package other than the ad's com.example.tiles sets the error sign to 1.
            assertEquals(1, MiuiMarketManager.queryDownloadStatus(click(1))!!.getInt("miui_market_package_name_error_sign"))
        } finally {
            DownloadServiceLocator.register(AdSettings::class.java, settingsBefore)
        }
    }

    @Test
    fun complianceAnswerWithAMarketUrlOpensTheMarketInsteadOfDownloading() {
        // Serves the ads.json test resource; the compliance host property is then pointed at it,
        // so the compliance request reaches it.
        val server = AdServer(File(javaClass.getResource("/server/ad/ads.json")!!.toURI())).start()
        System.setProperty(AdLpComplianceManager.HOST_PROPERTY, server.host)
        val app = RuntimeEnvironment.getApplication()
        val market = ComponentName("com.example.market", "com.example.market.Details")
        shadowOf(app.packageManager).addActivityIfNotPresent(market)
        // An implicit VIEW intent with a market: URI resolves only to an activity whose filter has
        // the DEFAULT category and the market scheme.
        shadowOf(app.packageManager).addIntentFilterForActivity(market, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("market")
        })
        DownloadServiceLocator.register(DownloadSettingsProvider::class.java, DownloadSettingsProvider { JSONObject().put("market_link_enabled", 1) })
        try {
            val url = server.fileUrl("mahjong-tiles.apk")
            // compliance_type 1 and need_show_dialog in the JSON string are what make this click
            // ask the compliance server first.
            val model = com.ss.android.a.a.b.c.a_2().c(51L).e(url).c("com.example.tilespro")
                .b("""{"compliance_data":{"compliance_type":1},"need_show_dialog":true}""").a()
            // A thread-safe list, since the download callbacks may come from other threads.
            val states = CopyOnWriteArrayList<String>()
            val downloader = AdDownloader(app)
            downloader.a(51, object : com.ss.android.paidownload.api.b.d {
                override fun onIdle() {}
                override fun onDownloadStart(model: com.ss.android.paidownload.api.b.c, controller: com.ss.android.paidownload.api.b.a_2?) { states.add("start") }
                override fun onDownloadActive(info: h_2?, percent: Int) {}
                override fun onDownloadPaused(info: h_2?, percent: Int) {}
                override fun onDownloadFailed(info: h_2?) {}
                override fun onDownloadFinished(info: h_2?) { states.add("finished") }
                override fun onInstalled(info: h_2?) {}
            }, model)
            downloader.a(url, 51L, 2, null, null)

            var started: Intent? = null
            val end = System.currentTimeMillis() + 10_000
            // Each round advances the main looper by 50 ms, sleeps 20 ms of real time for
            // background work, then takes any recorded activity start, for at most 10 s.
            while (started == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
                started = shadowOf(app).nextStartedActivity
            }
            // The market URI carries the ad's own package, com.example.tilespro.
            assertEquals("market://details?id=com.example.tilespro", started?.data?.toString())
            // No download started or finished, and the downloader holds no task for the URL.
            assertEquals(listOf<String>(), states)
            assertFalse(Downloader.getInstance().allInfos.any { it.url == url })
        } finally {
            DownloadServiceLocator.register(DownloadSettingsProvider::class.java, DownloadSettingsProvider { JSONObject() })
            System.clearProperty(AdLpComplianceManager.HOST_PROPERTY)
            server.stop()
        }
    }
}
