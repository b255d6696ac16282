/*
 * Uses the DownloadDispatcher singleton to test two things. For handler pooling, two views bind
 * the same URL, the handler survives until the second is unbound, and a later bind on a new URL
 * gets the same handler back. For the compliance answer, a lambda network client answers by ad id,
 * and the test polls the downloader until the allowed URL has a download or ten seconds pass.
 */
package com.ss.android.paidownloadlib

import android.app.Application
import android.os.Looper
import com.ss.android.paidownload.api.config.AdSettings
import com.ss.android.paidownload.api.config.ApiCallback
import com.ss.android.paidownload.api.provider.NetworkClient
import com.ss.android.paidownloadad.api.download.AdDownloadModel
import com.ss.android.paidownloadlib.addownload.AppContextHolder
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator
import com.ss.android.socialbase.paidownloader.downloader.Downloader
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The download dispatcher's rules: a handler goes back to the pool only when its last view is
 * unbound, and the next bind reuses it; an action on an ad that needs the app's compliance info
 * downloads only when the compliance server lets the download run in the background.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadDispatcherRuleTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A single controller is shared by every bind in the class.
     */
    private val controller = com.ss.android.a.a.b.a_2.a_3().a()

    private fun model(id: Long, url: String, extra: String = "{}") =
        AdDownloadModel(com.ss.android.a.a.b.c.a_2().c(id).e(url).c("com.example.app$id").b(extra).a())

    @Test
    fun handlerIsPooledWhenItsLastViewIsUnboundAndReused() {
        val dispatcher = DownloadDispatcher.getInstance()
        val first = "http://127.0.0.1:1/first.apk"
        dispatcher.bind(app, 1, controller, model(21, first))
        // A second view on the same URL shares the first view's handler.
        dispatcher.bind(app, 2, controller, model(21, first))
        val handler = dispatcher.getHandler(first)!!
        dispatcher.unbind(first, 1)
        // With view 2 still bound, the handler stays attached to the URL.
        assertSame(handler, dispatcher.getHandler(first))
        dispatcher.unbind(first, 2)
        // Unbinding the last view detaches the handler from the URL.
        assertNull(dispatcher.getHandler(first))

        val second = "http://127.0.0.1:1/second.apk"
        dispatcher.bind(app, 3, controller, model(22, second))
        // A bind for a new URL gets the pooled handler back, not a new one.
        assertSame(handler, dispatcher.getHandler(second))
    }

    @Test
    fun complianceAnswerDecidesWhetherTheActionDownloads() {
        AppContextHolder.init(app)
        // The context holder and the downloader are set up before any action, since performAction
        // reaches both.
        Downloader.getInstance(app)
        // Settings are registered with intercept_mistake_click set to 0.
        DownloadServiceLocator.register(AdSettings::class.java, AdSettings { JSONObject().put("intercept_mistake_click", 0) })
        val answers = mapOf(
            31L to """{"status":0,"data":{"download_mode":1,"app_info":{"app_name":"A","version_name":"1","developer_name":"D"}}}""",
            32L to """{"status":0,"data":{"download_mode":0}}""")
        // The client reads the id from the request body and answers only the ids in the map; for
        // any other id the callback is never called.
        DownloadServiceLocator.register(NetworkClient::class.java, NetworkClient { _, body, _, _, callback: ApiCallback ->
            answers[JSONObject(String(body!!)).getString("id").toLong()]?.let { callback.onSuccess(it) }
        })
        val allowed = "http://127.0.0.1:1/allowed.apk"
        val webOnly = "http://127.0.0.1:1/web-only.apk"
        val extra = """{"compliance_data":{"compliance_type":1},"need_show_dialog":true}"""
        val dispatcher = DownloadDispatcher.getInstance()
        // Each ad is bound under its own id as the view id, and its action then runs on its URL.
        for ((id, url) in listOf(31L to allowed, 32L to webOnly)) {
            dispatcher.bind(app, id.toInt(), controller, model(id, url, extra))
            dispatcher.performAction(url, id, 2, null, null)
        }

        // The answer arrives off the main thread. The loop idles the main looper in 50 ms steps
        // and sleeps 20 ms, so both sides make progress until the allowed download appears or ten
        // seconds pass.
        val end = System.currentTimeMillis() + 10_000
        while (Downloader.getInstance().allInfos.none { it.url == allowed } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(Downloader.getInstance().allInfos.any { it.url == allowed })
        assertFalse(Downloader.getInstance().allInfos.any { it.url == webOnly })
    }
}
