/*
 * Checks that AISdkManager's net service calls reach the local BotServer, each on its own path
 * with the expected form fields. The calls are cancel chat, message list, favorite, favorite list
 * and file upload, and each reply must come back as the SDK's model. Setup starts the SDK against
 * the server and re-inits AISdkManager with its current netConfig. The cancel and message-list
 * tests first run a streamed chat so that the server holds a conversation. Each request's path and
 * form are read back from the server's record of RPC calls.
 */
package com.bytedance.sdk.pai.proguard.agent

import android.app.Application
import com.alralin.sdk.ai_common.api.AISdkManager
import com.alralin.sdk.ai_common.api.IAINetService
import com.alralin.sdk.ai_common.api.model.AIError
import com.alralin.sdk.ai_common.api.model.AIOthers
import com.alralin.sdk.ai_common.api.model.bot.AIBotMessage
import com.alralin.sdk.ai_common.api.model.bot.AIBotRole
import com.alralin.sdk.ai_common.api.model.bot.BotChatDetail
import com.alralin.sdk.ai_common.api.model.bot.BotChatStatus
import com.alralin.sdk.ai_common.api.model.bot.BotMessageListRequest
import com.alralin.sdk.ai_common.api.model.bot.BotMessageStatus
import com.alralin.sdk.ai_common.api.model.bot.IAIBotChatCallback
import com.bytedance.sdk.pai.PAISdk
import com.bytedance.sdk.pai.PAISdkConfig
import com.bytedance.sdk.pai.model.PAIUnlockModel
import com.bytedance.sdk.pai.model.bot.PAIBotChatConfig
import com.bytedance.sdk.pai.model.bot.PAIBotMessage
import com.bytedance.sdk.pai.model.bot.PAIBotRole
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.BotServer
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The agent routes the SDK's own network service calls (chat, message list, favorite, upload) go
 * through AgentApi and the RPC stand-in to the loopback bot server: each request carries its
 * annotated path and form fields, and each reply is parsed into the SDK's model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AgentRoutesTest {
    private lateinit var server: BotServer
    /**
     * A getter, so each use sees the netService created by the re-init in setup.
     */
    private val net get() = AISdkManager.getInstance().netService

    @Before
    fun start() {
        server = BotServer().start()
        System.setProperty("pai.api.host", server.host)
        PAISdk.init(RuntimeEnvironment.getApplication(), "SDK_Setting_5715916.json", PAISdkConfig.Builder().build())
        // The start result is ignored here, and each test checks only its own call's answer.
        PAISdk.start { _, _ -> }
        // The agent interceptor takes the host when the network layer is set up; the SDK may
        // have been started by an earlier test against another server, so set it up again here.
        AISdkManager.getInstance().init(RuntimeEnvironment.getApplication(), AISdkManager.getInstance().netConfig)
    }

    @After
    fun stop() {
        System.clearProperty("pai.api.host")
        server.stop()
    }

    /**
     * Runs block with a callback and waits up to 10 s. It fails with the error's code and message
     * if onError ran. It returns null only when the success carried null.
     */
    private fun <T> call(block: (IAINetService.IAINetCallback<T>) -> Unit): T? {
        val done = CountDownLatch(1)
        var result: T? = null
        var error: AIError? = null
        block(object : IAINetService.IAINetCallback<T> {
            override fun onSuccess(r: T, others: AIOthers?) { result = r; done.countDown() }
            override fun onError(e: AIError) { error = e; done.countDown() }
        })
        assertTrue("no answer", done.await(10, TimeUnit.SECONDS))
        // Comparing the error text with null puts its code and message into the failure report.
        assertEquals(null, error?.let { "${it.code} ${it.msg}" })
        return result
    }

    /** A streamed chat, so that the server has a conversation; returns its last chat detail. */
    private fun chat(question: String): BotChatDetail {
        val done = CountDownLatch(1)
        var detail: BotChatDetail? = null
        PAISdk.service().chatPAIBot(PAIUnlockModel.Builder("free").build(),
            PAIBotChatConfig.Builder().botId("7520075944078393398").stream(true)
                .messages(listOf(PAIBotMessage.Builder().role(PAIBotRole.USER).content(question).build())).build(),
            object : IAIBotChatCallback {
                override fun onStart(others: AIOthers?) {}
                override fun onMessage(chatDetail: BotChatDetail?, message: AIBotMessage?) {
                    // Keeps the last non-null detail, which carries the conversation and chat ids.
                    if (chatDetail != null) detail = chatDetail
                }
                // An error also ends the wait, and detail!! then fails if no detail had arrived.
                override fun onError(e: AIError) { done.countDown() }
                override fun onEnd() { done.countDown() }
            })
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return detail!!
    }

    private fun lastCall(path: String): Map<String, String> {
        // Each record is a (path, form) pair, and the last one belongs to the call just made.
        val (p, form) = server.receivedRpcCalls().last()
        assertEquals(path, p)
        return form
    }

    @Test
    fun chatCancelGoesToCancelChatAndParsesTheChat() {
        // The chat gives the server a conversation and a chat id to cancel.
        val chat = chat("今天适合打牌吗")
        val detail = call<BotChatDetail> { net.cancelPAIBotChat(chat.conversationId, chat.chatId, it) }!!
        val form = lastCall(BotServer.CANCEL_CHAT)
        assertEquals(chat.conversationId, form["conversation_id"])
        assertEquals(chat.chatId, form["chat_id"])
        assertEquals(chat.chatId, detail.chatId)
        assertEquals(BotChatStatus.CANCELLED, detail.status)
    }

    @Test
    fun messageListGoesToMessageListAndParsesTheMessages() {
        val chat = chat("今天适合打牌吗")
        val list = call<com.alralin.sdk.ai_common.api.model.bot.BotMessageList> {
            net.getPAIBotMessageList(BotMessageListRequest.Builder().conversationId(chat.conversationId).limit(10L).build(), it)
        }!!
        val form = lastCall(BotServer.MESSAGE_LIST)
        assertEquals(chat.conversationId, form["conversation_id"])
        // Form values travel as strings, so the limit of 10L arrives as "10".
        assertEquals("10", form["limit"])
        // The conversation holds the question followed by the server's reply, in that order.
        assertEquals(listOf(AIBotRole.USER, AIBotRole.ASSISTANT), list.messageList.map { it.role })
        assertEquals("今天适合打牌吗", list.messageList[0].content)
        assertEquals(BotServer.replyTo("今天适合打牌吗"), list.messageList[1].content)
    }

    @Test
    fun favoriteGoesToFavoriteAndTheListShowsIt() {
        // state 1L is sent as "1", and the answer must be true.
        assertEquals(true, call<Boolean> { net.aiBotFavorite("7520075944078393398", 1L, it) })
        val form = lastCall(BotServer.FAVORITE)
        assertEquals("7520075944078393398", form["bot_id"])
        assertEquals("1", form["state"])
        val list = call<com.alralin.sdk.ai_common.api.model.bot.BotFavoriteList> { net.getFavoriteList(1L, 10L, it) }!!
        // Only page and num are compared, and any other form fields are ignored.
        assertEquals(mapOf("page" to "1", "num" to "10"), lastCall(BotServer.FAVORITE_LIST).filterKeys { it == "page" || it == "num" })
        // The favorite list is expected to show the bot favorited just before, so favorites must
        // persist between calls.
        assertEquals(listOf("7520075944078393398"), list.list.map { it.botId })
        assertEquals(1L, list.total)
    }

    @Test
    fun uploadGoesToUploadFileAndParsesTheFile() {
        // UTF-8 bytes of the text, which are base64-encoded below and sent as file_data.
        val bytes = "一张图片的内容".toByteArray()
        val data = Base64.getEncoder().encodeToString(bytes)
        val file = call<com.alralin.sdk.ai_common.api.model.bot.AIBotFile> { net.uploadBotFile(data, "a.png", it) }
        assertNotNull(file)
        val form = lastCall(BotServer.UPLOAD_FILE)
        assertEquals("a.png", form["file_name"])
        assertEquals(data, form["file_data"])
        // The file id must be the lowercase MD5 hex of the raw bytes, not of the base64 text, and
        // each byte is written as two hex digits.
        assertEquals(MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }, file!!.id)
        assertEquals(bytes.size.toLong(), file.bytes)
        assertEquals("a.png", file.fileName)
    }
}
