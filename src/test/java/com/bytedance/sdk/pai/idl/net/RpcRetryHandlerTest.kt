/*
 * Checks RpcRetryHandler against a local HttpServer that answers action_report with a busy reply
 * twice and then with lastReply. Each test sets the RPC host and a ConfigManager retry config,
 * sends one report through the handler and waits on a latch. The call counter then shows how many
 * requests the handler made before passing a reply on.
 */
package com.bytedance.sdk.pai.idl.net

import android.app.Application
import android.util.Pair
import com.alralin.sdk.ai_common.api.model.RetryConfig
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.bytedance.sdk.pai.idl.RpcInitHelper
import com.bytedance.sdk.pai.idl.model.ActionReportRequest
import com.bytedance.sdk.pai.idl.model.ActionReportResponse
import com.bytedance.sdk.pai.idl.rpc.AiApiService
import com.bytedance.sdk.pai.proguard.config.ConfigManager
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** RpcRetryHandler re-sends an AiApiService call while the reply's (ret, sub_ret) is a configured retry code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RpcRetryHandlerTest {
    /**
     * Atomic because the handler runs on the HttpServer's threads while the test reads the count.
     * JUnit builds a new instance for each test, so each test starts at 0.
     */
    private val calls = AtomicInteger()
    /** Answers action_report with ret 500 / sub_ret "busy" for the first two calls, then with the given last reply. */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/csj_ai/api/v1/user/action_report") { ex ->
            val n = calls.incrementAndGet()
            // lastReply is read only when a request arrives, after construction has set it, so
            // declaring it below the server does not matter.
            val body = (if (n <= 2) """{"ret":500,"sub_ret":"busy"}""" else lastReply).toByteArray()
            // Declares the exact body length before writing, then closes the exchange to finish
            // the response.
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.write(body); ex.close()
        }
        start()
    }
    private var lastReply = """{"ret":0,"msg":"success"}"""

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty("pai.api.host")
        // Resets the retry config so that later tests do not inherit these codes.
        ConfigManager.getInstance().setConfig(null)
    }

    private fun report(retryCodes: List<String>): kotlin.Pair<ActionReportResponse?, RpcException?> {
        System.setProperty("pai.api.host", "http://127.0.0.1:${server.address.port}")
        RpcInitHelper.init(RuntimeEnvironment.getApplication())
        // The first list holds the ret codes to retry. The second holds "busy", which is the
        // sub_ret the server sends.
        ConfigManager.getInstance().setConfig(ConfigManager.Config(ConfigManager.RetryCfg(retryCodes, listOf("busy"), null, null)))
        val done = CountDownLatch(1)
        var result: ActionReportResponse? = null
        var error: RpcException? = null
        RpcRetryHandler.Build<ActionReportRequest, ActionReportResponse>(AiApiService::aiActionReportAsync)
            .request(ActionReportRequest().apply { action = "open" })
            .url("/csj_ai/api/v1/user/action_report")
            .retryConfig(RetryConfig.Builder().maxRetryCount(3).timeout(10_000).build())
            .codeCallback { Pair(it.ret, it.subRet) }
            .rpcCallback(object : RpcCallback<ActionReportResponse> {
                override fun onSuccess(r: ActionReportResponse) { result = r; done.countDown() }
                override fun onFailure(e: RpcException) { error = e; done.countDown() }
            })
            .build().go()
        // Either callback ends the wait, and 10 s is the limit for a handler that never answers.
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return kotlin.Pair(result, error)
    }

    @Test
    fun retriesWhileTheCodeIsConfigured() {
        val (result, error) = report(listOf("500"))
        assertEquals(null, error)
        // Calls 1 and 2 get ret 500, which is configured, so they are sent again. Call 3 gets ret
        // 0 and ends the sequence, after two retries, within maxRetryCount 3.
        assertEquals(3, calls.get())
        assertEquals(0L, result!!.ret)
    }

    @Test
    fun passesOnACodeThatIsNotConfigured() {
        val (result, _) = report(listOf("502"))
        assertEquals(1, calls.get())
        // 500 is not in ["502"], so after a single call the first busy reply reaches onSuccess
        // unchanged.
        assertEquals(500L, result!!.ret)
        assertEquals("busy", result.subRet)
    }
}
