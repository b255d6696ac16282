// Stand-in for the AI agent (bot) server, which can't be had here. A small HTTP server on the
// loopback interface answering POST /csj_ai/api/v1/agent/stream_chat the way the SDK's
// ChatEventListener reads it: server-sent events conversation.chat.created, .in_progress,
// conversation.message.delta (the reply in pieces), conversation.message.completed,
// conversation.chat.completed, then done. The reply is made from the question it receives
// (the last user message of additional_messages): it restates the date, zodiac and time range,
// a line each, and adds lines derived from them. With salted = true every event is encrypted the
// way ChatEventListener decrypts it (X-Salt header, AES with md5(secureKey + salt)).
// It also answers the agent RPC routes the SDK's AgentApi calls (form POSTs, JSON replies in the
// {ret, msg, request_id, data} envelope), from what it has received and served:
//  - /csj_ai/api/v1/agent/message_list: the messages of the conversation's chats served so far;
//  - /csj_ai/api/v1/agent/cancel_chat: the chat object of a chat it served, now "canceled";
//  - /csj_ai/api/v1/agent/favorite and favorite_list: a per-bot favorite state it keeps;
//  - /csj_ai/api/v1/agent/upload_file: a file entry for the (base64) data it was sent.
// Another stand-in's routes can be served on this host too (route): the start command hands the
// ad server's routes on, since the SDK sends them to the same host.
// Start it, then point the PAI SDK at it: System.setProperty("pai.api.host", server.host).
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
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
    private val rpcCalls = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()
    /** conversation id -> messages served in it (question and reply of each chat), in order */
    private val conversations = java.util.concurrent.ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val favorites = java.util.concurrent.ConcurrentHashMap<String, Long>()
    private val servedChats = java.util.concurrent.ConcurrentHashMap<String, JsonObject>()

    /** scheme://host:port of the running server, without a trailing slash (the form pai.api.host takes). */
    val host: String
        get() = http.origin()

    /** Starts listening on a free port of the loopback interface. */
    fun start(): BotServer {
        if (http == null) http = serveOnLoopback(::handle) { exchange, _ -> exchange.sendResponseHeaders(500, -1) }
        return this
    }

    /** Hands the requests under [path] to [handler]: another stand-in's routes on this host (the ad server's). */
    fun route(path: String, handler: HttpHandler) {
        (http ?: throw IllegalStateException("server not started")).createContext(path, handler)
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    /** The stream_chat forms received so far, in order. */
    fun receivedForms(): List<Map<String, String>> = forms.toList()

    /** The agent RPC calls received so far: path and form, in order. */
    fun receivedRpcCalls(): List<Pair<String, Map<String, String>>> = rpcCalls.toList()

    /** The questions received so far (last user message of each chat). */
    fun receivedQuestions(): List<String> = forms.map { questionOf(it) }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (exchange.requestMethod == "POST" && path in RPC_ROUTES) {
            val form = parseForm(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            rpcCalls.add(path to form)
            val reply = answerRpc(path, form).toString().toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.write(reply)
            return
        }
        if (exchange.requestMethod != "POST" || path != STREAM_CHAT) {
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
        val served = conversations.getOrPut(conversationId) { CopyOnWriteArrayList() }
        served.add(JsonObject().apply {
            addProperty("id", newId()); addProperty("conversation_id", conversationId)
            addProperty("bot_id", botId); addProperty("chat_id", chatId)
            addProperty("role", "user"); addProperty("type", "question")
            addProperty("content", question); addProperty("content_type", "text")
        })
        served.add(message(reply))
        servedChats[chatId] = chat("completed")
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

    /** The reply of one agent RPC route, made from the form and what this server has served. */
    private fun answerRpc(path: String, form: Map<String, String>): JsonObject {
        fun ok(data: JsonObject?) = JsonObject().apply {
            addProperty("ret", 0); addProperty("msg", "success"); addProperty("request_id", newId())
            if (data != null) add("data", data)
        }
        fun error(ret: Int, msg: String) = JsonObject().apply {
            addProperty("ret", ret); addProperty("msg", msg); addProperty("request_id", newId())
        }
        return when (path) {
            MESSAGE_LIST -> {
                val conversation = form["conversation_id"].orEmpty()
                val all = conversations[conversation] ?: return error(4100, "conversation not found: $conversation")
                var list = all.toList()
                form["chat_id"]?.takeIf { it.isNotEmpty() }?.let { c -> list = list.filter { it.get("chat_id").asString == c } }
                if (form["order"] == "desc") list = list.reversed()
                val limit = form["limit"]?.toIntOrNull() ?: list.size
                val page = list.take(limit)
                ok(JsonObject().apply {
                    add("message_list", com.google.gson.JsonArray().apply { page.forEach { add(it) } })
                    addProperty("has_more", list.size > page.size)
                    addProperty("first_id", page.firstOrNull()?.get("id")?.asString.orEmpty())
                    addProperty("last_id", page.lastOrNull()?.get("id")?.asString.orEmpty())
                })
            }
            CANCEL_CHAT -> {
                val chat = servedChats[form["chat_id"].orEmpty()]
                    ?: return error(4200, "chat not found: ${form["chat_id"]}")
                if (chat.get("conversation_id").asString != form["conversation_id"]) return error(4200, "chat not in conversation")
                val canceled = chat.deepCopy().apply { addProperty("status", "canceled") }
                servedChats[chat.get("id").asString] = canceled
                ok(JsonObject().apply { add("chat_object", canceled) })
            }
            FAVORITE -> {
                val botId = form["bot_id"].orEmpty()
                if (botId.isEmpty()) return error(4000, "bot_id is empty")
                val state = form["state"]?.toLongOrNull() ?: 0L
                if (state == 0L) favorites.remove(botId) else favorites[botId] = state
                ok(JsonObject().apply { addProperty("State", state) })
            }
            FAVORITE_LIST -> {
                val page = (form["page"]?.toLongOrNull() ?: 1L).coerceAtLeast(1L)
                val num = (form["num"]?.toLongOrNull() ?: 10L).coerceAtLeast(1L)
                val bots = favorites.keys.sorted()
                val from = ((page - 1) * num).toInt().coerceAtMost(bots.size)
                val slice = bots.subList(from, (from + num.toInt()).coerceAtMost(bots.size))
                ok(JsonObject().apply {
                    add("list", com.google.gson.JsonArray().apply {
                        slice.forEach { b -> add(botInfo(b, favorites[b] ?: 0L)) }
                    })
                    addProperty("total", bots.size)
                    addProperty("has_more", from + slice.size < bots.size)
                })
            }
            UPLOAD_FILE -> {
                val data = form["file_data"].orEmpty()
                val bytes = runCatching { Base64.getDecoder().decode(data) }.getOrNull()
                    ?: return error(4300, "file_data is not base64")
                ok(JsonObject().apply {
                    addProperty("file_id", MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) })
                    addProperty("file_name", form["file_name"].orEmpty())
                    addProperty("bytes", bytes.size)
                    addProperty("created_at", System.currentTimeMillis() / 1000)
                })
            }
            GET_BOT_ONLINE_INFO -> {
                val botId = form["bot_id"].orEmpty()
                if (botId.isEmpty()) return error(4000, "bot_id is empty")
                ok(botInfo(botId, favorites[botId] ?: 0L).apply {
                    getAsJsonObject("onboarding_info").addProperty("prologue", "你好，我是 bot $botId")
                })
            }
            else -> error(404, "no route $path")
        }
    }

    /** A bot's public description as the favorite list gives it. */
    private fun botInfo(botId: String, state: Long) = JsonObject().apply {
        addProperty("bot_id", botId)
        addProperty("name", "bot $botId")
        addProperty("description", "")
        addProperty("icon_url", "")
        add("prompt_info", JsonObject().apply { addProperty("prompt", "") })
        add("onboarding_info", JsonObject().apply {
            addProperty("prologue", "")
            add("suggested_questions", com.google.gson.JsonArray())
        })
        addProperty("state", state)
    }

    companion object {
        const val STREAM_CHAT = "/csj_ai/api/v1/agent/stream_chat"
        const val MESSAGE_LIST = "/csj_ai/api/v1/agent/message_list"
        const val CANCEL_CHAT = "/csj_ai/api/v1/agent/cancel_chat"
        const val FAVORITE = "/csj_ai/api/v1/agent/favorite"
        const val FAVORITE_LIST = "/csj_ai/api/v1/agent/favorite_list"
        const val UPLOAD_FILE = "/csj_ai/api/v1/agent/upload_file"
        const val GET_BOT_ONLINE_INFO = "/csj_ai/api/v1/agent/get_bot_online_info"
        private val RPC_ROUTES = setOf(MESSAGE_LIST, CANCEL_CHAT, FAVORITE, FAVORITE_LIST, UPLOAD_FILE, GET_BOT_ONLINE_INFO)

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
