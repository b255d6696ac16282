/*
 * Runs the SDK end to end against a local BotServer. start must report success, and then a
 * streamed bot chat sends one question. The DELTA pieces joined together must equal the server's
 * reply. The host property set in setup points the SDK's requests at the server, so it is set
 * before init and cleared afterwards.
 */
package com.bytedance.sdk.pai

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.alralin.sdk.ai_common.api.model.AIError
import com.alralin.sdk.ai_common.api.model.AIOthers
import com.alralin.sdk.ai_common.api.model.bot.AIBotMessage
import com.alralin.sdk.ai_common.api.model.bot.BotChatDetail
import com.alralin.sdk.ai_common.api.model.bot.BotMessageStatus
import com.alralin.sdk.ai_common.api.model.bot.IAIBotChatCallback
import com.bytedance.sdk.pai.model.PAIUnlockModel
import com.bytedance.sdk.pai.model.bot.PAIBotChatConfig
import com.bytedance.sdk.pai.model.bot.PAIBotMessage
import com.bytedance.sdk.pai.model.bot.PAIBotRole
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.BotServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** PAISdk starts its chat network layer, and a chat reaches the stand-in bot server and brings back its reply. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PAISdkChatTest {
    private lateinit var server: BotServer

    @Before
    fun startServer() {
        server = BotServer(salted = true).start()
        // Every request the SDK makes in this test goes to the host named here.
        System.setProperty("pai.api.host", server.host)
    }

    @After
    fun stopServer() {
        // Cleared so that a later test in the same JVM does not aim its requests at a server that
        // has been stopped.
        System.clearProperty("pai.api.host")
        server.stop()
    }

    @Test
    fun startThenChatGetsTheReplyToTheQuestion() {
        // Stays null until the callback runs, so a callback that never fires fails the equality
        // check instead of reading as false.
        var started: Boolean? = null
        PAISdk.init(RuntimeEnvironment.getApplication(), "SDK_Setting_5715916.json", PAISdkConfig.Builder().build())
        PAISdk.start { ok, _ -> started = ok }
        // Checked straight after start, so the callback is expected to have run before start
        // returned.
        assertEquals(true, started)
        assertTrue(PAISdk.isStartSuccess())

        val question = "我的打牌日期为2025-06-01，我的生肖为龙，打牌具体时间段为14:00-18:00,请帮我分析当天打牌适合做什么搭配最有利于我。"
        // Either onEnd or onError counts this down, so an error also ends the wait and is then
        // reported by assertNull.
        val done = CountDownLatch(1)
        val reply = StringBuilder()
        var error: AIError? = null
        val callback = object : IAIBotChatCallback {
            override fun onStart(others: AIOthers?) {}
            override fun onMessage(chatDetail: BotChatDetail?, message: AIBotMessage?) {
                // Only DELTA messages are appended, so the reply is built from the streamed pieces
                // alone.
                if (message?.status == BotMessageStatus.DELTA) reply.append(message.content)
            }
            override fun onError(e: AIError) { error = e; done.countDown() }
            override fun onEnd() { done.countDown() }
        }
        val config = PAIBotChatConfig.Builder().botId("7520075944078393398")
            .messages(listOf(PAIBotMessage.Builder().role(PAIBotRole.USER).content(question).build()))
            .stream(true).build()
        // The "free" unlock model with an empty mediaConsumeId is sent with the chat. The server
        // records it as unlock_type, which is checked below.
        PAISdk.service().chatPAIBot(PAIUnlockModel.Builder("free").mediaConsumeId("").build(), config, callback)

        assertTrue("no end of the chat", done.await(10, TimeUnit.SECONDS))
        assertNull(error)
        assertEquals(listOf(question), server.receivedQuestions())
        // single() also asserts that the chat made exactly one request to the server.
        val form = server.receivedForms().single()
        assertEquals("7520075944078393398", form["bot_id"])
        assertEquals("free", form["unlock_type"])
        assertEquals(BotServer.replyTo(question), reply.toString())
        val lines = reply.lines()
        // The reply's first three lines repeat, in order, the question's date, zodiac sign and
        // time range.
        assertEquals("打牌日期：2025-06-01", lines[0])
        assertEquals("生肖：龙", lines[1])
        assertEquals("时间段：14:00-18:00", lines[2])
    }
}
