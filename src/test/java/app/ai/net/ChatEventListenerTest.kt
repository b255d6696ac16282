/*
 * Feeds a ChatEventListener, wrapped around a metrics callback and a recording callback, a
 * hand-built open response and then a fixed stream of chat events. Recorder counts starts and
 * ends, appends delta text and keeps the completed text, so the test checks both the assembled
 * reply and the final message. The same stream runs once as plain text. It runs again
 * AES-encrypted and Base64-encoded, with a salt header, to show the listener decodes with a key
 * built from that salt.
 */
package app.ai.net

import android.app.Application
import android.util.Base64
import com.alralin.sdk.ai_common.api.model.AIError
import com.alralin.sdk.ai_common.api.model.AIOthers
import com.alralin.sdk.ai_common.api.model.bot.AIBotMessage
import com.alralin.sdk.ai_common.api.model.bot.BotChatDetail
import com.alralin.sdk.ai_common.api.model.bot.BotMessageStatus
import com.alralin.sdk.ai_common.api.model.bot.IAIBotChatCallback
import com.bytedance.sdk.djx.net.utils.AES
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import util.AesKeyUtil

/** The SSE listener of stream_chat puts the reply together from its delta events and ends on done. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatEventListenerTest {

    private class Recorder : IAIBotChatCallback {
        val text = StringBuilder()
        var completed: String? = null
        var starts = 0
        var ends = 0
        val errors = mutableListOf<AIError>()
        override fun onStart(others: AIOthers?) { starts++ }
        override fun onMessage(chatDetail: BotChatDetail?, message: AIBotMessage?) {
            when (message?.status) {
                BotMessageStatus.DELTA -> text.append(message.content)
                BotMessageStatus.COMPLETED -> completed = message.content
                else -> {}
            }
        }
        override fun onError(error: AIError) { errors.add(error) }
        override fun onEnd() { ends++ }
    }

    /**
     * Only request is needed, and cancel does nothing.
     */
    private val source = object : EventSource {
        override fun request() = Request.Builder().url("http://127.0.0.1/").build()
        override fun cancel() {}
    }

    private fun open(listener: ChatEventListener, salt: String?) {
        // X-Salt is added only when a salt is given, and the plain test omits it.
        val response = Response.Builder().request(source.request()).protocol(Protocol.HTTP_1_1)
            .code(200).message("OK").header("X-Tt-Logid", "log-1")
            .apply { if (salt != null) header("X-Salt", salt) }.build()
        listener.onOpen(source, response)
    }

    private fun feed(listener: ChatEventListener, encode: (String) -> String) {
        // %s takes the chat status. The message text is spliced into its JSON, so the pieces must
        // hold no quotes.
        val chat = """{"id":"c1","conversation_id":"v1","bot_id":"b1","status":"%s"}"""
        fun msg(text: String) = """{"id":"m1","chat_id":"c1","role":"assistant","type":"answer","content":"$text","content_type":"text"}"""
        listener.onEvent(source, null, "conversation.chat.created", encode(chat.format("created")))
        // Three deltas whose texts concatenate to Hello, world, which matches the completed
        // message sent after them.
        listOf("Hel", "lo, ", "world").forEach {
            listener.onEvent(source, null, "conversation.message.delta", encode(msg(it)))
        }
        listener.onEvent(source, null, "conversation.message.completed", encode(msg("Hello, world")))
        listener.onEvent(source, null, "conversation.chat.completed", encode(chat.format("completed")))
        // The done event carrying [DONE] comes last, and the test expects it to end the reply
        // exactly once.
        listener.onEvent(source, null, "done", encode("[DONE]"))
    }

    @Test
    fun deltasMakeTheReplyAndDoneEndsIt() {
        val recorder = Recorder()
        val listener = ChatEventListener(ChatMetricsCallback(recorder))
        open(listener, null)
        // The identity encoder sends each JSON as it is.
        feed(listener) { it }
        assertEquals("Hello, world", recorder.text.toString())
        assertEquals("Hello, world", recorder.completed)
        assertEquals(1, recorder.starts)
        assertEquals(1, recorder.ends)
        assertEquals(emptyList<AIError>(), recorder.errors)
    }

    @Test
    fun saltedEventsAreDecrypted() {
        // The key is built from the same salt that goes into the header, so the encrypted stream
        // matches what a salted open expects.
        AesKeyUtil.secureKey = "test-key"
        val salt = "0123456789abcdef"
        val key = AesKeyUtil.buildKey(salt)
        val recorder = Recorder()
        val listener = ChatEventListener(ChatMetricsCallback(recorder))
        open(listener, salt)
        // NO_WRAP keeps each ciphertext on one line, as a single SSE data field needs.
        feed(listener) { Base64.encodeToString(AES.encrypt(it, key), Base64.NO_WRAP) }
        assertEquals("Hello, world", recorder.text.toString())
        assertEquals(1, recorder.ends)
        assertEquals(emptyList<AIError>(), recorder.errors)
    }
}
