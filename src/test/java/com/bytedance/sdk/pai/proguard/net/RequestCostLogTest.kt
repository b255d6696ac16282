/*
 * Checks that a finished RPC call is logged. After a favorite call to the local BotServer, a
 * PAI_Event log entry with event t_sdk_request_cost must name the favorite path, result "1" and
 * method POST. The finally block stops the server and clears the host, so a failed assertion
 * leaves neither behind.
 */
package com.bytedance.sdk.pai.proguard.net

import android.app.Application
import com.alralin.sdk.ai_common.api.AISdkManager
import com.alralin.sdk.ai_common.api.IAINetService
import com.alralin.sdk.ai_common.api.model.AIError
import com.alralin.sdk.ai_common.api.model.AIOthers
import com.bytedance.sdk.pai.PAISdk
import com.bytedance.sdk.pai.PAISdkConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import server.BotServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * An RPC call goes through the SDK's HttpRequestExecutor, which reports the finished request
 * (RequestLogger: event t_sdk_request_cost with its path and result).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestCostLogTest {
    @Test
    fun anRpcCallIsReportedWithItsPathAndResult() {
        // Started outside try, so finally runs only once a server exists.
        val server = BotServer().start()
        try {
            System.setProperty("pai.api.host", server.host)
            val app = RuntimeEnvironment.getApplication()
            PAISdk.init(app, "SDK_Setting_5715916.json", PAISdkConfig.Builder().build())
            PAISdk.start { _, _ -> }
            // Re-inits the network layer so that it uses this server's host rather than one set up
            // by an earlier test.
            AISdkManager.getInstance().init(app, AISdkManager.getInstance().netConfig)
            // Clears earlier logs so that only this call's events are searched.
            ShadowLog.clear()
            val done = CountDownLatch(1)
            // Either callback ends the wait, because the test checks the log entry, not the call's
            // result.
            AISdkManager.getInstance().netService.aiBotFavorite("7520075944078393398", 1L,
                object : IAINetService.IAINetCallback<Boolean> {
                    override fun onSuccess(result: Boolean, others: AIOthers?) { done.countDown() }
                    override fun onError(error: AIError) { done.countDown() }
                })
            assertTrue(done.await(10, TimeUnit.SECONDS))
            // Each PAI_Event message is parsed as JSON. last() throws if no cost event names the
            // favorite path.
            val event = ShadowLog.getLogsForTag("PAI_Event").map { JSONObject(it.msg) }
                .filter { it.optString("event") == "t_sdk_request_cost" }.map { it.getJSONObject("params") }
                .last { it.optString("relativePath") == BotServer.FAVORITE }
            // The params hold strings, so the result is compared as "1".
            assertEquals("1", event.getString("result"))
            assertEquals("POST", event.getString("method"))
        } finally {
            System.clearProperty("pai.api.host")
            server.stop()
        }
    }
}
