/*
 * Checks that FeedbackViewModel sends trimmed feedback to a local AppApiServer and refuses blank
 * text with a toast, without contacting the server. The view model's second argument is resolved
 * from Koin's global container, which must already be started when a test runs.
 */
package com.welsalia.common.module.mine

import org.robolectric.RuntimeEnvironment
import com.welsalia.common.module.mine.feedback.FeedbackViewModel
import kotlinx.coroutines.runBlocking
import net.NetClientConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.AppApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = MineTestApp::class)
class FeedbackTest {

    companion object {
        private lateinit var server: AppApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = AppApiServer.fromResource().start()
            System.setProperty(NetClientConfig.BASE_URL_PROPERTY, server.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    private fun viewModel() =
        FeedbackViewModel(RuntimeEnvironment.getApplication(), GlobalContext.get().get())

    @Test
    fun feedbackReachesTheServer() {
        // Sizes are compared with this starting count because the server lives for the whole class
        // and keeps feedback from the other test.
        val before = server.receivedFeedback().size
        // send trims the content, so the surrounding spaces are gone at the server, and returns
        // true on success; the contact is passed on as given.
        assertTrue(runBlocking { viewModel().send("  记分页面很好用  ", "qq 10000") })
        val received = server.receivedFeedback()
        assertEquals(before + 1, received.size)
        assertEquals("记分页面很好用", received.last()["content"])
        assertEquals("qq 10000", received.last()["contact"])
    }

    @Test
    fun emptyFeedbackIsRefused() {
        val before = server.receivedFeedback().size
        // Text that is blank after trimming counts as empty: send returns false, nothing reaches
        // the server, and a toast is shown.
        assertFalse(runBlocking { viewModel().send("   ") })
        assertEquals(before, server.receivedFeedback().size)
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
    }
}
