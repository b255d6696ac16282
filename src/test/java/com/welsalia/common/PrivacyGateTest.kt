/*
 * Runs BaseApplication under a counting subclass against a local AppApiServer. It checks that
 * advertising waits for the privacy agreement and then runs exactly once. It also checks that the
 * option switches are answered from the server while no user counts as VIP. The server starts once
 * for the class, and its URL goes into a system property before the tests run, so the network
 * client aims at it.
 */
package com.welsalia.common

import android.os.Looper
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.StoreType
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.mine.shortcut.AdPlacementConfig
import com.welsalia.common.util.AdOptionUtil
import com.welsalia.common.util.AdSwitchUtil
import com.welsalia.common.util.AppOptions
import com.welsalia.common.util.ConfigUtil
import com.welsalia.common.util.OptionUtil
import com.welsalia.common.util.UserUtil
import com.welsalia.common.util.VipChecker
import net.NetClientConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import privacy.PrivacyPolicy
import server.AppApiServer
import session.UserSession

/** An application of the library that counts how often its advertising block runs. */
class GateTestApp : BaseApplication() {
    var advertisingRuns = 0
    override val storeType = StoreType.ERMA
    override val appConfig = AdPlacementConfig("splash", "interstitial", "native")
    /**
     * Wraps the block given to the base class, so the count rises only when the base class
     * actually runs it, not on every startAdvertising call.
     */
    override fun initAdvertising(block: suspend () -> Unit) {
        super.initAdvertising {
            advertisingRuns++
            block()
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = GateTestApp::class)
class PrivacyGateTest {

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

    private val app get() = RuntimeEnvironment.getApplication() as GateTestApp

    /** Lets the main looper run until [done] holds (the options come over the loopback network). */
    private fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        // Polls against a wall-clock deadline because the answer comes from another thread; each
        // pass idles the main looper to deliver posted results, then sleeps briefly.
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A last idle runs whatever was posted after done() first held or after the timeout.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun advertisingWaitsForTheAgreementThenRunsOnce() {
        idleUntil { AppOptions.loaded }
        assertFalse(PrivacyPolicy.isAgreed(app))
        app.startAdvertising()
        // done is always false, so this just lets 300 ms of looper work pass, showing that nothing
        // ran before agreement.
        idleUntil(300) { false }
        assertEquals(0, app.advertisingRuns)

        PrivacyPolicy.agree(app)
        app.startAdvertising()
        idleUntil { app.advertisingRuns > 0 }
        // A second call after agreement must not start advertising again: the count stays at 1.
        app.startAdvertising()
        idleUntil(300) { false }
        assertEquals(1, app.advertisingRuns)
    }

    @Test
    fun switchesAnswerFromTheServerAndNobodyIsPaid() {
        idleUntil { AppOptions.loaded }
        assertTrue(AdSwitchUtil.isADEnable("inter_tab"))
        assertTrue(AdOptionUtil.isAdEnabled("splash_ad"))
        assertTrue(ConfigUtil.isVipEntryVisible())
        assertTrue(OptionUtil.isEnabled())
        // A switch name the server does not know answers false.
        assertFalse(AdSwitchUtil.isSwitchOn("no_such_switch"))

        assertFalse(VipChecker.isVip())
        assertFalse(UserManager.isLoggedIn(app))
        // Saving a user with a token logs in, yet being logged in does not make the user VIP.
        UserSession.saveUser(app, User(id = 7), AuthTokenInfo("token"))
        assertTrue(UserManager.isLoggedIn(app))
        assertFalse(VipChecker.isVip())
        assertFalse(UserUtil.isVip())
    }
}
