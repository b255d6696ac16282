/*
 * Each test gets its own StubServers: start() starts them and points the RPC layer at the host of
 * servers.bot, and stop() clears the pai.api.host property and stops them. A test then initialises
 * and starts PAISdk itself and calls queryAd, which blocks the test thread on a latch until the
 * service's callback answers. The served-ad test follows one click through the download listener,
 * the download library's event logger and the ad server's recorded fetches, tracks and reports,
 * then compares the downloaded file.
 */
package com.bytedance.sdk.pai.proguard.targetad

import ad.AdTestSupport
import ad.AdTestSupport.idleUntil
import ad.download.DownloadStatusListener
import ad.download.DownloaderHolder
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.pai.IPAIService
import com.bytedance.sdk.pai.PAISdk
import com.bytedance.sdk.pai.PAISdkConfig
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers
import com.bytedance.sdk.pai.model.ad.PAIAd
import com.bytedance.sdk.pai.model.ad.PAIAdRequest
import com.quaravia.mahjongaccounting.StubServers
import com.ss.android.paidownload.api.config.EventLogger
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The PAI SDK's service hands an ad query to the target-ad SDK: with the start command's servers,
 * the query sent to the SDK's host reaches the ad server, and a click on the download ad tells
 * each download state and sends each tracking report once. A slot the server has no ad for answers
 * a model with nothing to show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TargetAdManagerTest {
    /**
     * JUnit makes a new instance for each test method, so every test begins with servers that have
     * recorded no fetches, tracks or reports.
     */
    private val servers = StubServers()

    @Before
    fun start() {
        servers.start()
        // Re-inits the RPC layer for this test's app, in case an earlier test started PAISdk.
        AdTestSupport.useServer(servers.bot.host)
    }

    @After
    fun stop() {
        // Cleared before the servers stop, so the property does not carry over to a later test in
        // the same JVM.
        System.clearProperty("pai.api.host")
        servers.stop()
    }


    /** Queries the PAI SDK's service for an ad of the slot; the ad it answers, or null on an error. */
    private fun queryAd(slotId: String): PAIAd? {
        // The callback may run on another thread: countDown happening before await returns makes
        // the write to ad visible here. onError counts down without setting it, so the method then
        // returns null.
        val done = CountDownLatch(1)
        var ad: PAIAd? = null
        PAISdk.service().queryTargetAd(PAIAdRequest().apply {
            query = "mahjong"
            adslot.id = slotId
            adslot.adType = 1
            adslot.adCount = 1
        }, object : IPAIService.IPAICallback<PAIAd> {
            override fun onSuccess(result: PAIAd, others: PAIOthers?) { ad = result; done.countDown() }
            override fun onError(error: PAIError?) { done.countDown() }
        })
        // Ten seconds with no callback fails the test here rather than returning null.
        assertTrue("no answer to the query", done.await(10, TimeUnit.SECONDS))
        return ad
    }

    @Test
    fun serviceQueryGetsTheServedAdAndItsDownloadReportsOnce() {
        PAISdk.init(RuntimeEnvironment.getApplication(), "SDK_Setting_5715916.json", PAISdkConfig.Builder().build())
        PAISdk.start { _, _ -> }
        // start's callback is ignored, so success is read back from the SDK, and a failed start
        // stops the test before any query.
        assertTrue(PAISdk.isStartSuccess())

        val ad = queryAd("feed-download")
        // ad is null when the query ended in onError, so !! fails the test with a
        // NullPointerException at this point.
        val model = ad!!.adModel
        assertEquals("Tiles - learn mahjong", model.getTitle())
        // single() also fails if the ad server saw no fetch or several. The adslot parameter is a
        // JSON string whose id must be the slot passed to queryAd.
        assertEquals("feed-download", servers.ad.receivedFetches().single()["adslot"]!!.let { org.json.JSONObject(it).getString("id") })

        // The click goes through the download library's chain, whose start step reports this event.
        val events = CopyOnWriteArrayList<String>()
        // Registered before the click so the start event is caught. The copy-on-write lists take
        // adds from any thread while the test thread reads them.
        DownloadServiceLocator.register(EventLogger::class.java, EventLogger { tag, _ -> events.add(tag) })
        val app = RuntimeEnvironment.getApplication()
        val button = View(app)
        // button is the only clickable view registered, so its performClick below is what starts
        // the ad's download.
        model.registerView(FrameLayout(app), listOf(button), null)
        val states = CopyOnWriteArrayList<String>()
        model.setDownloadListener(object : DownloadStatusListener {
            override fun onDownloadStart() { states.add("start") }
            override fun onDownloadFinished() { states.add("finished") }
            override fun onInstalled() { states.add("installed") }
            override fun onDownloadPaused() { states.add("paused") }
            override fun onDownloadFailed(message: String) { states.add("failed: $message") }
            override fun onIdle() {}
        })
        button.performClick()
        fun finishReports() = servers.ad.receivedReports().filter { it["params"].orEmpty().contains("download_finish") }
        idleUntil("the download_finish report") { finishReports().isNotEmpty() }
        // Time for a second state or report, had one been sent.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        // The twenty rounds above move the looper 1 s in 50 ms steps and sleep 0.4 s. The exact
        // list then fails on any paused, failed or installed callback, or on a repeated state.
        assertEquals(listOf("start", "finished"), states)
        assertEquals(1, events.count { it == "bdal_click_start_download" })
        // startsWith lets each track carry more query text after price=450, and each kind must
        // arrive exactly once.
        assertEquals(1, servers.ad.receivedTracks().count { it.startsWith("/track/download_finish?price=450") })
        assertEquals(1, servers.ad.receivedTracks().count { it.startsWith("/track/download_start?price=450") })
        assertEquals(1, finishReports().size)
        val served = File(javaClass.getResource("/server/ad/mahjong-tiles.apk")!!.toURI())
        // The downloader's file for the ad server's URL must hold the same bytes as the test
        // resource server/ad/mahjong-tiles.apk. !! fails if nothing was downloaded under that URL.
        assertTrue(served.readBytes().contentEquals(DownloaderHolder.getDownloader().getFile(servers.ad.fileUrl("mahjong-tiles.apk"))!!.readBytes()))
    }

    @Test
    fun slotWithoutAdAnswersAModelWhoseGettersGiveNothing() {
        PAISdk.init(RuntimeEnvironment.getApplication(), "SDK_Setting_5715916.json", PAISdkConfig.Builder().build())
        PAISdk.start { _, _ -> }

        val ad = queryAd("no-such-slot")
        // The server answers an empty ad list: the model has no ad, so it has no title and
        // registering a view does nothing.
        val model = ad!!.adModel
        assertNull(model.getTitle())
        val app = RuntimeEnvironment.getApplication()
        // No assertion follows: the test passes as long as registerView returns without throwing
        // for a model with no ad.
        model.registerView(FrameLayout(app), listOf(View(app)), null)
    }
}
