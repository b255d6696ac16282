/*
 * Starts the app through MyApplication against StubServers: it agrees to the privacy policy,
 * starts advertising and waits until LibCommon reports the services started. It then checks three
 * results on the servers: a statistics event, a crash-collector session that names the package,
 * and a stall report after the main thread is blocked. The servers run for the whole class.
 */
package services

import android.os.Looper
import com.quaravia.mahjongaccounting.MyApplication
import com.quaravia.mahjongaccounting.StubServers
import com.welsalia.common.LibCommon
import com.welsalia.statistics.Statistics
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import privacy.PrivacyPolicy
import java.time.Duration

/**
 * The app's start (MyApplication, privacy agreed) starts the services. It runs in a sandbox of its own
 * (native graphics, as the start command has): the app's start leaves the PAI SDK started.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ServicesStartTest {
    companion object {
        private val servers = StubServers()

        @BeforeClass
        @JvmStatic
        fun startServers() = servers.start()

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.stop()
    }

    /**
     * Unlike PrivacyGateTest's version, this has no final idle and returns quietly on timeout,
     * leaving the failure to the assertion that follows.
     */
    private fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun eventReportedAfterStartReachesTheServerAndTheSessionAndAStallTheCollector() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        PrivacyPolicy.agree(app)
        app.startAdvertising()
        idleUntil { LibCommon.servicesStarted }
        assertTrue(LibCommon.servicesStarted)

        Statistics.onEvent("open_fate", mapOf("from" to "test"))
        idleUntil { servers.app.receivedStatistics().isNotEmpty() }
        assertTrue(servers.app.receivedStatistics().any { it["name"] == "open_fate" })
        idleUntil { servers.crash.receivedSessions().isNotEmpty() }
        assertTrue(servers.crash.receivedSessions().any { it.contains(app.packageName) })

        // The APM monitor (on with crashReport) finds the main thread blocked past 3 s and reports it.
        Thread.sleep(4_500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // stall is a lambda, so each poll reads the crashes received so far.
        val stall = { servers.crash.receivedCrashes().any { it.optString("crash_type") == "stall" } }
        idleUntil(done = stall)
        assertTrue(stall())
    }
}
