/*
 * Checks how AhzyMineViewModel.checkUpdate compares a local version code with the one the local
 * AppApiServer publishes, returning a state and a message for the user.
 */
package com.welsalia.common.module.mine

import org.robolectric.RuntimeEnvironment
import com.welsalia.common.module.mine.AhzyMineViewModel.UpdateCheck
import kotlinx.coroutines.runBlocking
import net.NetClientConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppApiServer

/** The stand-in server publishes versionCode 1 (src/test/resources/server/app-api.json). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MineTestApp::class)
class UpdateCheckTest {

    companion object {
        private lateinit var server: AppApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The server's URL is put in the system property before any test, so the view model's
            // network calls reach it.
            server = AppApiServer.fromResource().start()
            System.setProperty(NetClientConfig.BASE_URL_PROPERTY, server.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    @Test
    fun updateCheckTellsNewerFromSame() {
        val vm = AhzyMineViewModel(RuntimeEnvironment.getApplication())
        // An equal code gives SAME: passing 1, the published code, means there is no update.
        val same = runBlocking { vm.checkUpdate(1) }
        assertEquals(UpdateCheck.State.SAME, same.state)
        assertEquals("当前已是最新版本", same.message)
        // A lower local code, 0 against the published 1, gives NEWER, and the message ends with
        // 1.0.
        val newer = runBlocking { vm.checkUpdate(0) }
        assertEquals(UpdateCheck.State.NEWER, newer.state)
        assertEquals("发现新版本 1.0", newer.message)
    }
}
