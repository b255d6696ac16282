/*
 * Each test starts a loopback ad server on ads.json from the test resources, points the SDK at it
 * and initialises the SDK with a recording config. After each test the host property is cleared
 * and the server stopped. query blocks on a latch until either callback fires.
 */
package ad

import ad.AdTestSupport.idleUntil
import ad.event.AdRequest
import ad.event.BidAdModel
import ad.sdk.AdModel
import android.app.Application
import com.alralin.ad.Callback
import com.alralin.ad.TargetAdSdk
import com.bytedance.sdk.pai.idl.model.Adslot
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

/** A query through TargetAdSdk's public calls against the loopback ad server (the click on its download ad: TargetAdManagerTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TargetAdSdkTest {
    private lateinit var server: AdServer
    private lateinit var dataDir: File
    private val config = AdTestSupport.Config()

    @Before
    fun start() {
        // The resource's directory, found through the classpath, so ads.json is read from the test
        // resources wherever they sit.
        dataDir = File(javaClass.getResource("/server/ad/ads.json")!!.toURI()).parentFile
        server = AdServer(File(dataDir, "ads.json")).start()
        AdTestSupport.useServer(server.host)
        TargetAdSdk.init(RuntimeEnvironment.getApplication(), config)
    }

    @After
    fun stop() {
        System.clearProperty("pai.api.host")
        server.stop()
    }

    private fun query(slotId: String): BidAdModel {
        val done = CountDownLatch(1)
        var result: AdModel? = null
        TargetAdSdk.query(AdRequest().apply {
            query = "mahjong"
            adSlot = Adslot().apply { id = slotId; adtype = 1; adCount = 1 }
        }, object : Callback {
            override fun onSuccess(model: AdModel, logId: String) { result = model; done.countDown() }
            override fun onFailed() { done.countDown() }
        })
        // onFailed also counts down but leaves result null, so the cast below throws and the test
        // fails there.
        assertTrue("no answer to the query", done.await(10, TimeUnit.SECONDS))
        return result as BidAdModel
    }


    @Test
    fun queryReturnsTheServedAdWithItsImage() {
        val model = query("feed-image")
        assertEquals("Mahjong night at the tea house", model.getTitle())
        // The server saw exactly one fetch, and its adslot field is JSON whose id is the requested
        // slot.
        assertEquals("feed-image", server.receivedFetches().single()["adslot"]!!.let { org.json.JSONObject(it).getString("id") })
        val image = model.getAdView()!!.imageViews!!.single()
        // The image arrives asynchronously, so the looper is pumped until a drawable lands.
        idleUntil("the image") { image.drawable != null }
        assertTrue(server.servedFiles().contains("banner.png"))
        assertEquals(32, image.drawable.intrinsicWidth)
    }
}
