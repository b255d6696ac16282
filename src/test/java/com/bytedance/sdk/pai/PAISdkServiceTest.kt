/*
 * Tests PAISdk against local servers. Before each test, the SDK's private startSuccess flag is
 * reset, a BotServer is started, its host is put in the pai.api.host system property, and
 * PAISdk.init and start run. After each test, the property is cleared and the server stopped.
 * Results arrive on callbacks, so await pumps the main looper and polls until a value appears, and
 * call pairs it with a Result callback that turns an error into a failure. The ASR tests instead
 * point the property at a scripted WebSocketFront built by asrServer, whose script answers each
 * frame by its event number.
 */
package com.bytedance.sdk.pai

import android.app.Application
import android.os.Looper
import com.alralin.empay.EMPaySdk
import com.alralin.sdk.ai_common.api.model.RetryDefaultCfg
import com.alralin.sdk.ai_common.api.model.RetryErrorCodeCfg
import com.bytedance.sdk.pai.idl.RpcInitHelper
import com.bytedance.sdk.pai.model.asr.PAIASRConnection
import com.bytedance.sdk.pai.proguard.config.ConfigManager
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.encodeUtf8
import server.WebSocketFront
import server.serveOnLoopback
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import com.alralin.sdk.ai_common.api.model.audio.AIAudioEncoding
import com.bytedance.sdk.pai.core.DevInfo
import com.bytedance.sdk.pai.interfaces.IPAIAsrListener
import com.bytedance.sdk.pai.interfaces.IPAITTSCompletionsListener
import com.bytedance.sdk.pai.model.PAIChatCompletionsModel
import com.bytedance.sdk.pai.model.PAIChatCompletionsReq
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIFaceSwapRequest
import com.bytedance.sdk.pai.model.PAIMessage
import com.bytedance.sdk.pai.model.PAIOthers
import com.bytedance.sdk.pai.model.PAIText2ImageCompletionsReq
import com.bytedance.sdk.pai.model.PAIText2ImageStyleDetailReq
import com.bytedance.sdk.pai.model.PAIText2ImageStyleListReq
import com.bytedance.sdk.pai.model.PAIUnlockModel
import com.bytedance.sdk.pai.model.WSEndStatus
import com.bytedance.sdk.pai.model.asr.PAIASRConfig
import com.bytedance.sdk.pai.model.asr.PAIASRMessage
import com.bytedance.sdk.pai.model.asr.PAIAsrResponse
import com.bytedance.sdk.pai.model.tts.DirectIOTTSConfig
import com.bytedance.sdk.pai.model.tts.PAITTSMessage
import com.bytedance.sdk.pai.model.tts.PAITTSSpeechEvent
import com.bytedance.sdk.pai.model.tts.PAITTSSpeechModel
import com.bytedance.sdk.pai.model.tts.PAIVoiceTypeListReq
import com.bytedance.sdk.pai.model.tts.StreamOutputTTSConfig
import com.bytedance.sdk.pai.proguard.impl.SdkImpl
import com.bytedance.sdk.pai.proguard.settings.AppSettings
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BotServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

/**
 * After PAISdk.start the settings fetch succeeds, and every call of PAISdk.service() reaches the
 * loopback bot server and gets back an answer made from its request: image, completion (single
 * and streamed), style and voice lists, face swap, TTS audio (streamed and at once), ASR text;
 * pay stays unpaid. An ASR session retried after its start sends each chunk once, in order; frames
 * that are not JSON end it for its listener.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PAISdkServiceTest {
    private lateinit var server: BotServer
    /**
     * The unlock model passed to every call here that takes one; its mediaConsumeId is empty.
     */
    private val free = PAIUnlockModel.Builder("free").mediaConsumeId("").build()

    /** The settings stored before this start (an earlier test's start may have stored some). */
    private var settingsBefore: String? = null

    @Before
    fun start() {
        // DevInfo.context is null while the SDK was never initialised in this process, and then no
        // settings are read; otherwise the stored settings are kept as a string so the first test
        // can wait for a freshly fetched copy.
        settingsBefore = if (DevInfo.context == null) null else AppSettings.getSettingsManager().settings?.toString()
        server = BotServer().start()
        // Set before init and start, so this test's settings fetch and service calls go to this
        // server.
        System.setProperty("pai.api.host", server.host)
        // start afresh, as in a new process: an earlier test may have started the SDK against another server
        SdkImpl::class.java.getDeclaredField("startSuccess").apply { isAccessible = true }.setBoolean(SdkImpl.getInstance(), false)
        PAISdk.init(RuntimeEnvironment.getApplication(), "SDK_Setting_5715916.json", PAISdkConfig.Builder().build())
        var started: Boolean? = null
        // started is read right after this call, without pumping the looper, so the callback must
        // run before start returns.
        PAISdk.start { ok, _ -> started = ok }
        assertEquals(true, started)
    }

    @After
    fun stop() {
        // Cleared so a later test does not reach this stopped server through the property.
        System.clearProperty("pai.api.host")
        server.stop()
    }

    /** Runs the main looper until [value] gives a result, for at most 10 s. */
    private fun <T> await(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // Runs the tasks posted to the main looper, where SDK callbacks may be delivered,
            // before each check.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            // A short real sleep lets server and SDK worker threads progress between polls.
            Thread.sleep(20)
        }
        fail("no $what")
        // fail always throws; this unreachable throw only gives the function a value of type T for
        // the compiler.
        throw AssertionError()
    }

    /** A callback that keeps the result, or the error as a failure. */
    private class Result<T> : IPAIService.IPAICallback<T> {
        var value: T? = null
        var error: PAIError? = null
        override fun onSuccess(result: T, others: PAIOthers?) { value = result }
        override fun onError(e: PAIError) { error = e }
    }

    private fun <T> call(what: String, start: (Result<T>) -> Unit): T {
        val result = Result<T>()
        start(result)
        // The error is checked on every poll, so an onError fails at once with its code and
        // message instead of waiting out the 10 s.
        return await(what) { result.error?.let { fail("$what: ${it.code} ${it.msg}") }; result.value }
    }

    /**
     * Decodes base64 image bytes with ImageIO, which returns null for a format it cannot read.
     */
    private fun image(base64: String) = ImageIO.read(Base64.getDecoder().decode(base64).inputStream())

    /**
     * Builds a solid one-colour PNG and returns it base64-encoded; for example, png(40, 40,
     * Color.RED) is a 40 by 40 red square.
     */
    private fun png(width: Int, height: Int, color: Color): String {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { this.color = color; fillRect(0, 0, width, height); dispose() }
        return Base64.getEncoder().encodeToString(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
    }

    @Test
    fun startFetchesTheSettingsAndEachServiceCallIsAnsweredFromItsRequest() {
        // Waits until the settings hold an app_id and differ from settingsBefore, so a copy left
        // by an earlier test's start does not count.
        val settings = await("settings") { AppSettings.getSettingsManager().settings?.takeIf { it.has("app_id") && it.toString() != settingsBefore } }
        assertEquals("5715916", settings.getString("app_id"))
        // Each received RPC call is a pair whose first item is compared with the settings method.
        assertTrue(server.receivedRpcCalls().any { it.first == BotServer.SETTINGS })
        val service = PAISdk.service()

        val drawn = call("image") { service.generateImage(free, PAIText2ImageCompletionsReq(PAIText2ImageCompletionsReq.Config("high_aes",
            JSONObject().put("prompt", "一桌麻将").put("width", 64).put("height", 48)), null), it) }
        val picture = image(drawn.binaryDataBase64.single())
        // The picture must come back at the requested 64 by 48, showing that the request's width
        // and height reached the server.
        assertEquals(64 to 48, picture.width to picture.height)

        val question = "我的打牌日期为2025-06-01，我的生肖为龙，打牌具体时间段为14:00-18:00"
        val messages = listOf(PAIMessage.Builder().role("user").content(question).build())
        // Adapts the chat-completions callback to a Result: the one event becomes the value and a
        // failure becomes the error.
        val completion = call<PAIChatCompletionsModel>("completion") { r ->
            service.chatCompletions(free, PAIChatCompletionsReq(messages, PAIChatCompletionsReq.Config(false, JSONObject()), null),
                object : IPAIService.IPAIChatCompletionsCallback {
                    override fun onEvent(model: PAIChatCompletionsModel, others: PAIOthers?) = r.onSuccess(model, others)
                    override fun onFailure(error: PAIError) = r.onError(error)
                })
        }
        assertEquals(BotServer.replyTo(question), completion.choices.single().message.content)
        val streamed = StringBuilder()
        call<Boolean>("streamed completion") { r ->
            service.chatCompletions(free, PAIChatCompletionsReq(messages, PAIChatCompletionsReq.Config(true, JSONObject()), null),
                object : IPAIService.IPAIChatCompletionsCallback {
                    override fun onEvent(model: PAIChatCompletionsModel, others: PAIOthers?) {
                        // An event with hasMore exactly false ends the stream; every other event,
                        // including one whose hasMore is null, adds its single choice's text as a
                        // chunk.
                        if (model.hasMore == false) r.onSuccess(true, others) else streamed.append(model.choices.single().message.content)
                    }
                    override fun onFailure(error: PAIError) = r.onError(error)
                })
        }
        // The chunks joined in arrival order must equal the full reply that the non-streamed call
        // gave.
        assertEquals(BotServer.replyTo(question), streamed.toString())

        val styles = call("style list") { service.fetchStyleList(PAIText2ImageStyleListReq(1, 3), it) }
        // The request's 1 and 3 bring back three of the server's four styles, so total is 4 and
        // hasMore is true.
        assertEquals(listOf("ink", "anime", "oil"), styles.styleList.map { it.style })
        assertEquals(4L to true, styles.total to styles.hasMore)
        assertEquals("油画：厚涂笔触与暖色光影", call("style detail") { service.fetchStyleDetail(PAIText2ImageStyleDetailReq("oil"), it) }.desc)
        val voices = call("voice list") { service.fetchVoiceTypeList(PAIVoiceTypeListReq(1, 10, "", "female"), it) }
        assertEquals(listOf("zh_female_gentle", "zh_female_mature"), voices.styleList.map { it.type })

        val swapped = call("face swap") { service.faceSwap(PAIFaceSwapRequest(listOf(png(40, 40, Color.RED), png(10, 10, Color.BLUE)), null, false), it) }
        val face = image(swapped.binaryDataBase64.single())
        // The pixel at (2, 2) keeps the first image's red, while the one at (20, 20) reads (127,
        // 0, 128), about half of 255 in the red and the blue channel, red from the first image and
        // blue from the second.
        assertEquals(Color.RED.rgb, face.getRGB(2, 2))
        assertEquals(Color(127, 0, 128).rgb, face.getRGB(20, 20))

        // a streamed (websocket) and a one-call synthesis: a tenth of a second of PCM per character
        for (config in listOf(StreamOutputTTSConfig(JSONObject().put("voice_type", "zh_female_gentle"), AIAudioEncoding.PCM, false, null),
                DirectIOTTSConfig("zh_female_gentle", AIAudioEncoding.PCM, "1.0", null, false, null))) {
            val audio = ByteArrayOutputStream()
            val ttsEnd = arrayOfNulls<WSEndStatus>(1)
            service.createTtsConnection(free, config, object : IPAITTSCompletionsListener {
                override fun onStart(others: PAIOthers?) {}
                // Each message's speechData is base64 audio; the decoded bytes are appended in
                // arrival order.
                override fun onMessage(event: PAITTSSpeechEvent?, model: PAITTSSpeechModel?) { audio.write(Base64.getDecoder().decode(model!!.speechData)) }
                override fun onEnd(status: WSEndStatus) { ttsEnd[0] = status }
                override fun onError(error: PAIError) = fail("tts: ${error.code} ${error.msg}")
            }).sendTTSMessage(PAITTSMessage(PAITTSMessage.TTSMegType.MESSAGE, "碰杠胡"))
            assertEquals(10000, await("tts end") { ttsEnd[0] }.statusCode)
            // Three characters were sent, so the audio must be three times the byte length of
            // tone('碰'); this holds only if each character's tone has that same length.
            assertEquals(3 * BotServer.tone('碰').size, audio.size())
        }

        val heard = StringBuilder()
        val asrEnd = arrayOfNulls<WSEndStatus>(1)
        val asr = service.createAsrConnection(free, PAIASRConfig.Builder().setCluster("volcengine_streaming_common").build(), object : IPAIAsrListener {
            override fun onStart(others: PAIOthers?) {}
            override fun onMessage(response: PAIAsrResponse) { response.result.forEach { heard.append(it.text) } }
            override fun onEnd(status: WSEndStatus) { asrEnd[0] = status }
            override fun onError(error: PAIError) = fail("asr: ${error.code} ${error.msg}")
        })
        // The 320-byte chunk goes with true and the last, 160-byte chunk with false, the flag the
        // ASR tests below also give only to their last chunk.
        asr.sendASRMessage(PAIASRMessage(ByteArray(320)), true)
        asr.sendASRMessage(PAIASRMessage(ByteArray(160)), false)
        assertEquals(10000, await("asr end") { asrEnd[0] }.statusCode)
        // The server's text names the total it received: 320 + 160 = 480 bytes.
        assertEquals("收到480字节音频", heard.toString())

        val pay = Result<com.bytedance.sdk.pai.model.pay.PAIOrder>()
        service.pay("https://pay.example/order/1", pay)
        // The pay call must end in onError with EMPaySdk.UNPAID, and no order may reach onSuccess.
        assertEquals(EMPaySdk.UNPAID, await("pay answer") { pay.error }.code)
        assertFalse(pay.value != null)
    }

    /** Listens for the ASR session's end or error. */
    private class AsrEnd : IPAIAsrListener {
        /**
         * Volatile because the ASR callbacks may set these on another thread while await reads
         * them on the test thread.
         */
        @Volatile var end: WSEndStatus? = null
        @Volatile var error: PAIError? = null
        override fun onStart(others: PAIOthers?) {}
        override fun onMessage(response: PAIAsrResponse) {}
        override fun onEnd(status: WSEndStatus) { end = status }
        override fun onError(error: PAIError) { this.error = error }
    }

    /**
     * Points the SDK at a scripted ASR server: [script] gets each frame a session receives (the
     * session's number from 1, its socket, event, payload and event flag) and answers it;
     * [closed] gets the numbers of the sessions the SDK closed.
     */
    private fun asrServer(closed: MutableList<Int> = mutableListOf(), script: (Int, WebSocket, Int, String, Int) -> Unit): WebSocketFront {
        // Counts websocket connections, so the first session is 1 and one reopened after a retry
        // is 2.
        val sessions = AtomicInteger()
        // Plain HTTP requests to the loopback server are answered 404 with no body; each websocket
        // connection gets its own listener holding its session number.
        val front = WebSocketFront(serveOnLoopback({ it.sendResponseHeaders(404, -1) }, { _, _ -> })) {
            val session = sessions.incrementAndGet()
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) {
                    val frame = JSONObject(text)
                    // optString gives an empty payload and optInt a flag of 0 when the frame lacks
                    // them.
                    script(session, webSocket, frame.getInt("event"), frame.optString("payload"), frame.optInt("event_flag"))
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    // Recorded when the SDK side starts closing, which lets a test wait for a
                    // session's end.
                    closed += session
                }
            }
        }
        System.setProperty("pai.api.host", front.origin)
        RpcInitHelper.init(RuntimeEnvironment.getApplication())
        return front
    }

    /**
     * Answers go out as binary frames holding JSON; putOpt leaves the payload out when it is null.
     */
    private fun WebSocket.event(event: Int, payload: String? = null) =
        send(JSONObject().put("event", event).putOpt("payload", payload).toString().encodeUtf8())

    private fun asr(listener: IPAIAsrListener) =
        PAISdk.service().createAsrConnection(free, PAIASRConfig.Builder().setCluster("volcengine_streaming_common").build(), listener)

    @Test
    fun asrRetriedAfterItsStartSendsEveryChunkOnceInOrder() {
        // a server timeout (-98) is retried on the ASR route, after 100 ms
        ConfigManager.getInstance().setConfig(ConfigManager.Config(ConfigManager.RetryCfg(null, null,
            mapOf("-98" to RetryErrorCodeCfg(100)), mapOf("/voice/asr" to RetryDefaultCfg()))))
        // Thread-safe lists, since the server's threads append while the test thread reads.
        val received = CopyOnWriteArrayList<String>()
        val closed = CopyOnWriteArrayList<Int>()
        val front = asrServer(closed) { session, ws, event, payload, flag ->
            when (event) {
                -1 -> ws.event(-2)
                1 -> ws.event(50)
                200 -> {
                    // Records the session number and the decoded chunk size; for example, the
                    // 100-byte chunk in session 1 gives "1:100".
                    received += "$session:" + Base64.getMimeDecoder().decode(JSONObject(payload).getString("binary_data_base64")).size
                    // Session 1 answers every chunk with -98, the code that the config above
                    // retries.
                    if (session == 1) ws.event(-98)
                    // Event flag 1 comes only with the chunk sent as last, and only then does the
                    // server send the 352 frame.
                    if (flag == 1) ws.event(352, JSONObject().put("data", JSONObject().put("sequence", -1)).toString())
                }
            }
        }
        try {
            val listener = AsrEnd()
            val connection = asr(listener)
            connection.sendASRMessage(PAIASRMessage(ByteArray(100)), true)
            // the timeout closes the first socket; the next one opens 100 ms later on the main looper
            await("the first session's close") { closed.firstOrNull() }
            // Sent while the first session is closed and its retry is pending; it must reach the
            // new session, neither dropped nor sent twice.
            connection.sendASRMessage(PAIASRMessage(ByteArray(200)), true)
            Thread.sleep(200)
            // The real sleep lets the close settle; advancing the main looper's clock by 100 ms
            // then runs the delayed reopen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            await("the second session's chunk") { received.getOrNull(1) }
            connection.sendASRMessage(PAIASRMessage(ByteArray(300)), false)
            assertEquals(10000, await("asr end") { listener.end }.statusCode)
            // Session 2 gets 200 and then 300 but not the 100-byte chunk again, so a retry after
            // the start resends nothing already sent.
            assertEquals(listOf("1:100", "2:200", "2:300"), received)
        } finally {
            // Cleared so later tests run without the retry rule.
            ConfigManager.getInstance().setConfig(null)
            front.stop()
        }
    }

    @Test
    fun asrFramesThatAreNotJsonEndTheSessionForTheListenerAndFreeItsSender() {
        val front = asrServer { session, ws, event, _, _ ->
            when (event) {
                // the first session's server refuses it with an error payload that is not JSON
                -1 -> if (session == 1) ws.event(-99, "not json") else ws.event(-2)
                1 -> ws.event(50)
                // the second's answers audio with a result whose payload is not JSON
                200 -> ws.event(352, "not json")
            }
        }
        try {
            val refused = AsrEnd()
            asr(refused).sendASRMessage(PAIASRMessage(ByteArray(100)), true)
            // The refused session reaches the listener's onError with code -1 rather than onEnd.
            assertEquals(-1, await("asr error") { refused.error }.code)

            val broken = AsrEnd()
            asr(broken).sendASRMessage(PAIASRMessage(ByteArray(100)), true)
            // The unparsable result frame ends the second session through onEnd with status 10003.
            assertEquals(10003, await("asr end") { broken.end }.statusCode)
            // the sender waiting for the next chunk is woken and ends
            await("the asr sender's end") {
                // Done when no live thread has a frame from PAIASRConnection or its nested
                // classes, whose names share that prefix.
                true.takeIf { Thread.getAllStackTraces().values.none { stack -> stack.any { it.className.startsWith(PAIASRConnection::class.java.name) } } }
            }
        } finally {
            front.stop()
        }
    }
}
