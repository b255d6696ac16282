package com.bytedance.sdk.pai.proguard.targetad

import ad.AdTestSupport
import android.app.Application
import com.bytedance.sdk.pai.IPAIService
import com.bytedance.sdk.pai.PAISdk
import com.bytedance.sdk.pai.PAISdkConfig
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers
import com.bytedance.sdk.pai.model.ad.PAIAd
import com.bytedance.sdk.pai.model.ad.PAIAdRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.AdServer
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** PAISdk's start joins the target-ad SDK, so a PAI ad query reaches the loopback ad server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TargetAdManagerTest {
    private lateinit var server: AdServer

    @Before
    fun start() {
        server = AdServer(File(javaClass.getResource("/server/ad/ads.json")!!.toURI())).start()
        // Sets the host and re-inits the RPC layer for this test's app, in case an earlier test started PAISdk.
        AdTestSupport.useServer(server.host)
    }

    @After
    fun stop() {
        System.clearProperty("pai.api.host")
        server.stop()
    }

    @Test
    fun queryAfterStartReturnsTheServedAd() {
        PAISdk.init(RuntimeEnvironment.getApplication(), "SDK_Setting_5715916.json", PAISdkConfig.Builder().build())
        PAISdk.start { _, _ -> }
        assertTrue(PAISdk.isStartSuccess())

        val done = CountDownLatch(1)
        var ad: PAIAd? = null
        TargetAdManager.query(PAIAdRequest().apply {
            query = "mahjong"
            adslot.id = "feed-image"
            adslot.adType = 1
            adslot.adCount = 1
        }, object : IPAIService.IPAICallback<PAIAd> {
            override fun onSuccess(result: PAIAd, others: PAIOthers?) { ad = result; done.countDown() }
            override fun onError(error: PAIError?) { done.countDown() }
        })
        assertTrue("no answer to the query", done.await(10, TimeUnit.SECONDS))
        assertEquals("Mahjong night at the tea house", ad!!.adModel.getTitle())
    }
}
