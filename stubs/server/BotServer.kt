// Stand-in for the AI agent (bot) server, which can't be had here. A small HTTP server on the
// loopback interface answering POST /csj_ai/api/v1/agent/stream_chat the way the SDK's
// ChatEventListener reads it: server-sent events conversation.chat.created, .in_progress,
// conversation.message.delta (the reply in pieces), conversation.message.completed,
// conversation.chat.completed, then done. The reply is made from the question it receives
// (the last user message of additional_messages): it restates the date, zodiac and time range,
// a line each, and adds lines derived from them. With salted = true every event is encrypted the
// way ChatEventListener decrypts it (X-Salt header, AES with md5(secureKey + salt)).
// Start it, then point the PAI SDK at it: System.setProperty("pai.api.host", server.host).
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class BotServer(private val salted: Boolean = false, private val secureKey: String = "") {

    private var http: HttpServer? = null
    private val forms = CopyOnWriteArrayList<Map<String, String>>()

    /** scheme://host:port of the running server, without a trailing slash (the form pai.api.host takes). */
    val host: String
        get() {
            val server = http ?: throw IllegalStateException("server not started")
            return "http://${server.address.address.hostAddress}:${server.address.port}"
        }

    /** Starts listening on a free port of the loopback interface. */
    fun start(): BotServer {
        if (http != null) return this
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                runCatching { exchange.sendResponseHeaders(500, -1) }
            } finally {
                exchange.close()
            }
        }
        server.start()
        http = server
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    /** The stream_chat forms received so far, in order. */
    fun receivedForms(): List<Map<String, String>> = forms.toList()

    /** The questions received so far (last user message of each chat). */
    fun receivedQuestions(): List<String> = forms.map { questionOf(it) }

    private fun handle(exchange: HttpExchange) {
        if (exchange.requestMethod != "POST" || exchange.requestURI.path != STREAM_CHAT) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        val form = parseForm(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        forms.add(form)
        val question = questionOf(form)
        val botId = form["bot_id"].orEmpty()
        val conversationId = form["conversation_id"].takeUnless { it.isNullOrEmpty() } ?: newId()
        val chatId = newId()
        val messageId = newId()
        val salt = if (salted) newId().take(16) else ""

        exchange.responseHeaders.add("Content-Type", "text/event-stream")
        exchange.responseHeaders.add("Cache-Control", "no-cache")
        exchange.responseHeaders.add("X-Tt-Logid", chatId)
        if (salted) exchange.responseHeaders.add("X-Salt", salt)
        exchange.sendResponseHeaders(200, 0)
        val out = exchange.responseBody
        fun send(event: String, data: String) {
            val payload = if (salted) encrypt(data, salt) else data
            out.write("event: $event\ndata: $payload\n\n".toByteArray(Charsets.UTF_8))
            out.flush()
        }
        fun chat(status: String) = JsonObject().apply {
            addProperty("id", chatId)
            addProperty("conversation_id", conversationId)
            addProperty("bot_id", botId)
            addProperty("status", status)
            addProperty("created_at", System.currentTimeMillis() / 1000)
        }
        fun message(content: String) = JsonObject().apply {
            addProperty("id", messageId)
            addProperty("conversation_id", conversationId)
            addProperty("bot_id", botId)
            addProperty("chat_id", chatId)
            addProperty("role", "assistant")
            addProperty("type", "answer")
            addProperty("content", content)
            addProperty("content_type", "text")
        }

        if (question.isEmpty()) {
            send("error", "no question in additional_messages")
            send("done", "[DONE]")
            return
        }
        val reply = replyTo(question)
        send("conversation.chat.created", chat("created").toString())
        send("conversation.chat.in_progress", chat("in_progress").toString())
        reply.chunked(8).forEach { send("conversation.message.delta", message(it).toString()) }
        send("conversation.message.completed", message(reply).toString())
        send("conversation.chat.completed", chat("completed").apply {
            add("usage", JsonObject().apply {
                addProperty("input_count", question.length)
                addProperty("output_count", reply.length)
                addProperty("token_count", question.length + reply.length)
            })
        }.toString())
        send("done", "[DONE]")
    }

    companion object {
        const val STREAM_CHAT = "/csj_ai/api/v1/agent/stream_chat"

        private val ZODIAC = listOf("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪")
        private val DIRECTIONS = listOf("东", "南", "西", "北", "东南", "西北")
        private val COLORS = listOf("红色", "金色", "绿色", "蓝色", "白色", "紫色")

        /** The reply to one question; for the today's-fate question it restates its three facts. */
        fun replyTo(question: String): String {
            val date = field(question, "日期为")
            val zodiac = field(question, "生肖为")
            val time = field(question, "时间段为")
            if (date == null && zodiac == null && time == null) {
                return "收到你的问题：$question"
            }
            val seed = (date + zodiac + time).hashCode().let { if (it < 0) -it else it }
            val partner = zodiac?.let { z -> ZODIAC.indexOfFirst { z.contains(it) } }
                ?.takeIf { it >= 0 }?.let { ZODIAC[(it + 4) % 12] + "、" + ZODIAC[(it + 8) % 12] }
            return buildString {
                append("打牌日期：").append(date ?: "未说明").append('\n')
                append("生肖：").append(zodiac ?: "未说明").append('\n')
                append("时间段：").append(time ?: "未说明").append('\n')
                append("幸运方位：坐").append(DIRECTIONS[seed % DIRECTIONS.size]).append('\n')
                append("幸运颜色：").append(COLORS[(seed / 7) % COLORS.size]).append('\n')
                if (partner != null) append("宜同桌生肖：").append(partner).append('\n')
            }.trimEnd()
        }

        private fun field(question: String, label: String): String? {
            val start = question.indexOf(label)
            if (start < 0) return null
            val rest = question.substring(start + label.length)
            val end = rest.indexOfFirst { it == '，' || it == ',' || it == '。' }
            return (if (end < 0) rest else rest.substring(0, end)).trim().takeIf { it.isNotEmpty() }
        }

        private fun questionOf(form: Map<String, String>): String {
            val json = form["additional_messages"].orEmpty()
            if (json.isBlank()) return ""
            return runCatching {
                JsonParser.parseString(json).asJsonArray
                    .map { it.asJsonObject }
                    .lastOrNull { it.get("role")?.asString == "user" }
                    ?.get("content")?.asString.orEmpty()
            }.getOrDefault("")
        }

        private fun parseForm(body: String): Map<String, String> =
            body.split('&').filter { it.isNotEmpty() }.associate { pair ->
                val i = pair.indexOf('=')
                val k = if (i < 0) pair else pair.substring(0, i)
                val v = if (i < 0) "" else pair.substring(i + 1)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }

        private fun newId() = UUID.randomUUID().toString().replace("-", "")
    }

    /** Base64(AES/CBC/PKCS5(data)), key = IV = first 16 hex chars of md5(secureKey + salt). */
    private fun encrypt(data: String, salt: String): String {
        val digest = MessageDigest.getInstance("MD5").digest((secureKey + salt).toByteArray())
        val key = digest.joinToString("") { "%02x".format(it) }.substring(0, 16).toByteArray()
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(key))
        return Base64.getEncoder().encodeToString(cipher.doFinal(data.toByteArray(Charsets.UTF_8)))
    }
}
