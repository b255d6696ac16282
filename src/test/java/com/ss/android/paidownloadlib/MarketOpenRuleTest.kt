package com.ss.android.paidownloadlib

import android.app.Application
import com.ss.android.ad.api.model.ClickModel
import com.ss.android.paidownload.api.service.DownloadSettingsProvider
import com.ss.android.paidownloadad.api.download.AdDownloadModel
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator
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
 * app is marked off shelf and the click goes on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarketOpenRuleTest {

    private fun click(onlineStatus: Int) = ClickModel(AdDownloadModel(com.ss.android.a.a.b.c.a_2().c(41L)
        .e("http://127.0.0.1:1/tiles.apk").c("com.example.tiles")
        .b("""{"download_event_type":2,"compliance_data":{"package_name":"com.example.tiles","online_status":$onlineStatus}}""").a()),
        com.ss.android.a.a.b.a_2.a_3().a())

    @Test
    fun marketOpensOnlyForAnAppOnlineThere() {
        val json = JSONObject()
        val online = click(1)
        assertFalse(MarketOpener.getInstance().tryOpenMarket(online, 2, json))

        DownloadServiceLocator.register(DownloadSettingsProvider::class.java, DownloadSettingsProvider { JSONObject().put("market_link_enabled", 1) })
        try {
            assertTrue(MarketOpener.getInstance().tryOpenMarket(online, 2, json))
            assertEquals("com.example.tiles", online.downloadInfo.marketPackageName)
            assertFalse(json.has("market_off_shelf_sign"))
            assertFalse(MarketOpener.getInstance().tryOpenMarket(click(0), 2, json))
            assertEquals(1, json.getInt("market_off_shelf_sign"))
        } finally {
            DownloadServiceLocator.register(DownloadSettingsProvider::class.java, DownloadSettingsProvider { JSONObject() })
        }
    }
}
