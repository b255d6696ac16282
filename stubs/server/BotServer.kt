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
// The SDK's own routes, answered from the request (AigcApi, SettingsApi; same envelope):
//  - /csj_ai/api/v1/app/settings: the settings made from the app and version it was sent (a new
//    version id when it was sent none);
//  - text2image/completions: a PNG drawn from the prompt (or input images) and seed, of the asked size;
//  - chat/completions: the reply (replyTo) to the last user message; streamed as server-sent
//    events on /csj_ai/openapi/v1/chat/completions;
//  - text2image/style_list, style_detail and voice/style_list: pages of its data file
//    (src/test/resources/server/aigc.json), voices filtered by gender and age;
//  - face_swap/face_swap: the first image with the second blended into its middle;
//  - voice/voice_synthesis: the PCM of the text at once (tones as on the synthesis websockets).
// Speech websockets (through Loopback's WebSocketFront; JSON events in binary frames), the
// openapi voice/asr, voice_stream_synthesis and voice_stream_bidirection routes and the agent's
// asr and voice_synthesis (the chat screen's): recognition answers with a text telling how much
// audio it received; synthesis answers with 16-bit PCM tones, a tenth of a second per character
// of the text. No served package recognises speech here.
// Another stand-in's routes can be served on this host too (route): the start command hands the
// ad server's routes on, since the SDK sends them to the same host.
// Start it, then point the PAI SDK at it: System.setProperty("pai.api.host", server.host).
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import java.awt.AlphaComposite
import java.awt.Color
import java.awt.GradientPaint
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO
import kotlin.math.sin

/**
 * Dispatches in handle by method and path: POSTs to the RPC and AIGC sets are form-decoded, logged
 * in rpcCalls and answered with HTTP 200 and a JSON envelope whose ret tells success or failure; a
 * stream_chat POST is logged in forms and streamed as events; unmatched requests get 404. Each
 * stream_chat with a question stores its messages in conversations and its chat in servedChats,
 * the only places message_list and cancel_chat look, so those calls must follow that chat on this
 * instance. favorites is shared by favorite, favorite_list and get_bot_online_info. start must run
 * before host or route, which throw otherwise.
 */
class BotServer(private val salted: Boolean = false, private val secureKey: String = "") {

    private var http: HttpServer? = null
    private var front: WebSocketFront? = null
    private val forms = CopyOnWriteArrayList<Map<String, String>>()
    private val rpcCalls = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()
    /** conversation id -> messages served in it (question and reply of each chat), in order */
    private val conversations = java.util.concurrent.ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val favorites = java.util.concurrent.ConcurrentHashMap<String, Long>()
    private val servedChats = java.util.concurrent.ConcurrentHashMap<String, JsonObject>()

    /** scheme://host:port of the running server, without a trailing slash (the form pai.api.host takes). */
    val host: String
        get() = front?.origin ?: throw IllegalStateException("server not started")

    /** Starts listening on a free port of the loopback interface. */
    fun start(): BotServer {
        if (http == null) {
            http = serveOnLoopback(::handle) { exchange, _ -> exchange.sendResponseHeaders(500, -1) }
            front = WebSocketFront(http!!, ::speechSocket)
        }
        return this
    }

    /** Hands the requests under [path] to [handler]: another stand-in's routes on this host (the ad server's). */
    fun route(path: String, handler: HttpHandler) {
        (http ?: throw IllegalStateException("server not started")).createContext(path, handler)
    }

    fun stop() {
        front?.stop()
        front = null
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
        if (exchange.requestMethod == "POST" && (path in RPC_ROUTES || path in AIGC_ROUTES)) {
            val form = parseForm(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            rpcCalls.add(path to form)
            val reply = (if (path in AIGC_ROUTES) answerAigc(path, form) else answerRpc(path, form)).toString().toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.write(reply)
            return
        }
        if (exchange.requestMethod == "POST" && path == OPENAPI_CHAT_COMPLETIONS) {
            streamCompletion(exchange, parseForm(exchange.requestBody.readBytes().toString(Charsets.UTF_8)))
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

    /** The reply of one of the SDK's AIGC or settings routes, made from the form. */
    private fun answerAigc(path: String, form: Map<String, String>): JsonObject {
        fun page(all: List<JsonObject>) = JsonObject().apply {
            val size = (form["page_size"]?.toIntOrNull() ?: 10).coerceAtLeast(1)
            val from = (((form["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1) - 1) * size).coerceAtMost(all.size)
            val slice = all.subList(from, (from + size).coerceAtMost(all.size))
            add("style_list", com.google.gson.JsonArray().apply { slice.forEach { add(it) } })
            addProperty("total", all.size)
            addProperty("has_more", from + slice.size < all.size)
        }
        return when (path) {
            SETTINGS -> ok(com.google.gson.JsonPrimitive(JsonObject().apply {
                addProperty("app_id", form["app_id"].orEmpty())
                addProperty("sdk_version", form["sdk_version"].orEmpty())
                addProperty("settings_version", form["settings_version"] ?: newId())
            }.toString()))
            TEXT2IMAGE -> {
                val prompt = form["prompt"].orEmpty() + form["binary_data_base64"].orEmpty()
                if (prompt.isEmpty()) return error(4000, "neither prompt nor images")
                val width = (form["width"]?.toIntOrNull() ?: 256).coerceIn(16, 1024)
                val height = (form["height"]?.toIntOrNull() ?: 256).coerceIn(16, 1024)
                val seed = (prompt + form["seed"].orEmpty()).hashCode()
                val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
                image.createGraphics().apply {
                    paint = GradientPaint(0f, 0f, Color(seed and 0xffffff), width.toFloat(), height.toFloat(), Color((seed ushr 8) xor 0x808080))
                    fillRect(0, 0, width, height)
                    dispose()
                }
                ok(JsonObject().apply {
                    add("binary_data_base_64", com.google.gson.JsonArray().apply { add(png(image)) })
                    add("usage", usage(prompt.length, 1))
                })
            }
            CHAT_COMPLETIONS -> {
                val question = lastUserContent(form["messages"]) ?: return error(4000, "no user message in messages")
                val reply = replyTo(question)
                ok(JsonObject().apply {
                    addProperty("id", newId()); addProperty("model", form["model"].orEmpty())
                    addProperty("created", System.currentTimeMillis() / 1000)
                    add("choices", com.google.gson.JsonArray().apply { add(choice(reply, "stop")) })
                    add("usage", usage(question.length, reply.length))
                })
            }
            STYLE_LIST -> ok(page(aigcData("styles")))
            STYLE_DETAIL -> aigcData("styles").firstOrNull { it.get("style").asString == form["style"] }?.let { ok(it) }
                ?: error(4004, "no style ${form["style"]}")
            VOICE_STYLE_LIST -> ok(page(aigcData("voices").filter { v ->
                listOf("gender", "age").all { k -> form[k].isNullOrEmpty() || v.get(k)?.asString == form[k] }
            }))
            FACE_SWAP -> {
                val images = runCatching {
                    JsonParser.parseString(form["binary_data_base64"] ?: "[]").asJsonArray
                        .map { ImageIO.read(Base64.getMimeDecoder().decode(it.asString.substringAfter("base64,")).inputStream()) }
                }.getOrNull()
                if (images == null || images.size < 2 || images.any { it == null }) return error(4000, "face swap needs two images")
                val (target, face) = images
                val out = BufferedImage(target.width, target.height, BufferedImage.TYPE_INT_RGB)
                out.createGraphics().apply {
                    drawImage(target, 0, 0, null)
                    composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f)
                    drawImage(face, target.width / 4, target.height / 4, target.width / 2, target.height / 2, null)
                    dispose()
                }
                ok(JsonObject().apply {
                    add("binary_data_base64", com.google.gson.JsonArray().apply { add(png(out)) })
                    add("usage", usage(images.size, 1))
                })
            }
            VOICE_SYNTHESIS -> {
                val text = form["speed_text"].orEmpty()
                if (text.isEmpty()) return error(4000, "speed_text is empty")
                ok(JsonObject().apply {
                    addProperty("sequence", -1)
                    addProperty("duration", (text.length * 100).toString())
                    addProperty("binary_data_base64", Base64.getEncoder().encodeToString(pcm(text)))
                })
            }
            else -> error(404, "no route $path")
        }
    }

    /** The streamed chat completion: one event per piece of the reply, then done. */
    private fun streamCompletion(exchange: HttpExchange, form: Map<String, String>) {
        exchange.responseHeaders.add("Content-Type", "text/event-stream")
        exchange.responseHeaders.add("X-Tt-Logid", newId())
        exchange.sendResponseHeaders(200, 0)
        val out = exchange.responseBody
        val question = lastUserContent(form["messages"])
        val events = if (question == null) listOf(JsonObject().apply { addProperty("ret", 4000); addProperty("msg", "no user message in messages") })
        else replyTo(question).chunked(8).map { piece ->
            JsonObject().apply {
                addProperty("ret", 0); addProperty("msg", "success"); addProperty("request_id", newId())
                add("choices", com.google.gson.JsonArray().apply { add(choice(piece, null)) })
            }
        }
        events.forEach { out.write("data: $it\n\n".toByteArray(Charsets.UTF_8)); out.flush() }
        out.write("data: done\n\n".toByteArray(Charsets.UTF_8))
    }

    /** The websocket session of a speech route, or null (no upgrade) for another path. */
    private fun speechSocket(path: String): WebSocketListener? = when (path) {
        OPENAPI_ASR -> SpeechSession { ws, event, payload, session ->
            when (event) {
                -1 -> session.send(ws, -2, null)
                1 -> session.send(ws, 50, null)
                200 -> {
                    session.audio.write(Base64.getMimeDecoder().decode(JsonParser.parseString(payload).asJsonObject.get("binary_data_base64").asString))
                    if (session.last) {
                        val bytes = session.audio.size()
                        session.send(ws, 352, JsonObject().apply {
                            add("data", JsonObject().apply {
                                addProperty("reqid", newId()); addProperty("sequence", -1); addProperty("code", 1000)
                                add("result", com.google.gson.JsonArray().apply {
                                    add(JsonObject().apply { addProperty("text", "收到${bytes}字节音频") })
                                })
                            })
                        })
                        ws.close(1000, "done")
                    }
                }
            }
        }
        OPENAPI_STREAM_SYNTHESIS -> SpeechSession { ws, event, payload, session ->
            when (event) {
                -1 -> session.send(ws, -2, null)
                200 -> {
                    val text = JsonParser.parseString(payload).asJsonObject.get("speed_text")?.asString.orEmpty()
                    text.forEachIndexed { i, c ->
                        session.send(ws, 352, JsonObject().apply {
                            add("data", JsonObject().apply {
                                addProperty("binary_data_base64", Base64.getEncoder().encodeToString(tone(c)))
                                addProperty("sequence", if (i == text.length - 1) -(i + 1) else i + 1)
                            })
                        })
                    }
                    ws.close(1000, "done")
                }
            }
        }
        OPENAPI_STREAM_BIDIRECTION -> SpeechSession { ws, event, payload, session ->
            when (event) {
                -1 -> session.send(ws, -2, null)
                1 -> session.send(ws, 50, null)
                100 -> session.send(ws, 150, null)
                200 -> {
                    val text = JsonParser.parseString(payload).asJsonObject.get("speed_text")?.asString.orEmpty()
                    session.send(ws, 350, null)
                    text.forEach { c ->
                        session.send(ws, 352, JsonObject().apply {
                            addProperty("data", JsonObject().apply { addProperty("binary_data_base64", Base64.getEncoder().encodeToString(tone(c))) }.toString())
                        })
                    }
                    session.send(ws, 351, null)
                }
                102 -> { session.send(ws, 152, null); ws.close(1000, "done") }
            }
        }
        AGENT_ASR, AGENT_TTS -> SpeechSession { ws, event, payload, session ->
            val kind = if (path == AGENT_ASR) "transcriptions" else "speech"
            fun coze(type: String, data: JsonObject? = null) = session.send(ws, -101, JsonObject().apply {
                add("data", JsonObject().apply {
                    addProperty("id", newId()); addProperty("event_type", type)
                    if (data != null) add("data", data)
                })
            })
            val request = if (event == -100) JsonParser.parseString(payload).asJsonObject else null
            val delta = request?.getAsJsonObject("data")?.get("delta")?.asString.orEmpty()
            when (if (event == -100) request?.get("event_type")?.asString else event.toString()) {
                "-1" -> session.send(ws, -2, null)
                "1" -> coze("$kind.created")
                "$kind.update" -> coze("$kind.updated")
                "input_audio_buffer.append" -> session.audio.write(Base64.getMimeDecoder().decode(delta))
                "input_audio_buffer.complete" -> {
                    coze("transcriptions.message.update", JsonObject().apply { addProperty("content", "收到${session.audio.size()}字节音频") })
                    coze("input_audio_buffer.completed")
                    coze("transcriptions.message.completed")
                    ws.close(1000, "done")
                }
                "input_audio_buffer.clear" -> { coze("input_audio_buffer.cleared"); ws.close(1000, "done") }
                "input_text_buffer.append" -> coze("speech.audio.update", JsonObject().apply {
                    addProperty("delta", Base64.getEncoder().encodeToString(pcm(delta)))
                })
                "input_text_buffer.complete" -> {
                    coze("input_text_buffer.completed")
                    coze("speech.audio.completed")
                    ws.close(1000, "done")
                }
            }
        }
        else -> null
    }

    /** One speech websocket: each frame is {event, payload (JSON text), event_flag}; events go to [onEvent]. */
    private class SpeechSession(val onEvent: (WebSocket, Int, String, SpeechSession) -> Unit) : WebSocketListener() {
        val audio = ByteArrayOutputStream()
        var last = false

        fun send(ws: WebSocket, event: Int, payload: Any?) {
            ws.send(JsonObject().apply {
                addProperty("event", event)
                if (payload != null) addProperty("payload", payload.toString())
            }.toString().encodeUtf8())
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = JsonParser.parseString(text).asJsonObject
            last = frame.get("event_flag")?.asInt == 1
            onEvent(webSocket, frame.get("event").asInt, frame.get("payload")?.asString ?: "{}", this)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) = onMessage(webSocket, bytes.utf8())

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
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

        const val SETTINGS = "/csj_ai/api/v1/app/settings"
        const val TEXT2IMAGE = "/csj_ai/api/v1/text2image/completions"
        const val CHAT_COMPLETIONS = "/csj_ai/api/v1/chat/completions"
        const val STYLE_LIST = "/csj_ai/api/v1/text2image/style_list"
        const val STYLE_DETAIL = "/csj_ai/api/v1/text2image/style_detail"
        const val VOICE_STYLE_LIST = "/csj_ai/api/v1/voice/style_list"
        const val FACE_SWAP = "/csj_ai/api/v1/face_swap/face_swap"
        const val VOICE_SYNTHESIS = "/csj_ai/api/v1/voice/voice_synthesis"
        private val AIGC_ROUTES = setOf(SETTINGS, TEXT2IMAGE, CHAT_COMPLETIONS, STYLE_LIST, STYLE_DETAIL, VOICE_STYLE_LIST, FACE_SWAP, VOICE_SYNTHESIS)
        const val OPENAPI_CHAT_COMPLETIONS = "/csj_ai/openapi/v1/chat/completions"
        const val OPENAPI_ASR = "/csj_ai/ws/openapi/v1/voice/asr"
        const val OPENAPI_STREAM_SYNTHESIS = "/csj_ai/ws/openapi/v1/voice/voice_stream_synthesis"
        const val OPENAPI_STREAM_BIDIRECTION = "/csj_ai/ws/openapi/v1/voice/voice_stream_bidirection"
        const val AGENT_ASR = "/csj_ai/ws/api/v1/agent/asr"
        const val AGENT_TTS = "/csj_ai/ws/api/v1/agent/voice_synthesis"
        private const val AIGC_DATA = "server/aigc.json"

        /** The entries under [key] of the shipped data file (styles, voices). */
        private fun aigcData(key: String): List<JsonObject> {
            val text = BotServer::class.java.classLoader?.getResourceAsStream(AIGC_DATA)?.use { it.readBytes().toString(Charsets.UTF_8) }
                ?: throw IllegalStateException("$AIGC_DATA not on the class path")
            return JsonParser.parseString(text).asJsonObject.getAsJsonArray(key).map { it.asJsonObject }
        }

        private fun lastUserContent(messages: String?): String? = runCatching {
            JsonParser.parseString(messages).asJsonArray.map { it.asJsonObject }
                .lastOrNull { it.get("role")?.asString == "user" }?.get("content")?.asString
        }.getOrNull()?.takeIf { it.isNotEmpty() }

        private fun choice(content: String, finish: String?) = JsonObject().apply {
            addProperty("index", 0)
            add("message", JsonObject().apply { addProperty("role", "assistant"); addProperty("content", content) })
            if (finish != null) addProperty("finish_reason", finish)
        }

        private fun usage(prompt: Int, completion: Int) = JsonObject().apply {
            addProperty("prompt_tokens", prompt); addProperty("completion_tokens", completion)
            addProperty("total_tokens", prompt + completion)
        }

        private fun png(image: BufferedImage): String =
            Base64.getEncoder().encodeToString(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())

        /** The PCM of a text: its characters' tones one after another. */
        private fun pcm(text: String) = text.map { tone(it) }.fold(ByteArray(0)) { a, b -> a + b }

        /** A tenth of a second of 24 kHz 16-bit mono PCM, a tone whose pitch follows the character. */
        fun tone(c: Char): ByteArray {
            val samples = 2400
            val freq = 200.0 + c.code % 600
            val out = ByteArray(samples * 2)
            for (i in 0 until samples) {
                val v = (sin(2 * Math.PI * freq * i / 24000) * 8000).toInt()
                out[2 * i] = v.toByte(); out[2 * i + 1] = (v shr 8).toByte()
            }
            return out
        }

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

        /** The RPC envelope of a success: {ret 0, msg, request_id, data}. */
        private fun ok(data: com.google.gson.JsonElement?) = JsonObject().apply {
            addProperty("ret", 0); addProperty("msg", "success"); addProperty("request_id", newId())
            if (data != null) add("data", data)
        }

        /** The RPC envelope of a failure: {ret, msg, request_id}. */
        private fun error(ret: Int, msg: String) = JsonObject().apply {
            addProperty("ret", ret); addProperty("msg", msg); addProperty("request_id", newId())
        }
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
