// Part of the loopback stand-in servers (AppApiServer, BotServer, CrashCollectorServer, AdServer):
// the HTTP plumbing they share, on the JDK's HttpServer, and a front to it that takes websockets.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okhttp3.Request
import okhttp3.WebSocketListener
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketExtensions
import okio.ByteString.Companion.encodeUtf8
import okio.buffer
import okio.sink
import okio.source
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.SecureRandom
import java.util.UUID
import kotlin.concurrent.thread

/** Serves every path with [handle] on a free port of the loopback interface; a failure is answered by [onError]. */
internal fun serveOnLoopback(handle: (HttpExchange) -> Unit, onError: (HttpExchange, Exception) -> Unit): HttpServer {
    val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    server.createContext("/") { exchange ->
        try {
            handle(exchange)
        } catch (e: Exception) {
            runCatching { onError(exchange, e) }
        } finally {
            exchange.close()
        }
    }
    server.start()
    return server
}

/** scheme://host:port of a running server, without a trailing slash. */
internal fun HttpServer?.origin(): String {
    val server = this ?: throw IllegalStateException("server not started")
    return "http://${server.address.address.hostAddress}:${server.address.port}"
}

/**
 * A loopback front to [http] that also takes websocket upgrades, which the JDK's HttpServer can't:
 * a connection whose first request asks to upgrade a path that [sockets] gives a listener for is
 * answered with the RFC 6455 handshake and served by OkHttp's own websocket, server side (frames
 * and close handshake); every other connection is relayed to [http] byte for byte.
 */
internal class WebSocketFront(private val http: HttpServer, private val sockets: (String) -> WebSocketListener?) {
    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    /** scheme://host:port of the front, without a trailing slash. */
    val origin: String
        get() = "http://${server.inetAddress.hostAddress}:${server.localPort}"

    init {
        thread(isDaemon = true, name = "loopback-front") {
            while (true) {
                val client = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true, name = "loopback-front-conn") { client.use { runCatching { serve(it) } } }
            }
        }
    }

    fun stop() {
        server.close()
        http.stop(0)
    }

    private fun serve(client: Socket) {
        val source = client.source().buffer()
        val head = generateSequence { source.readUtf8LineStrict().takeIf { it.isNotEmpty() } }.toList()
        val path = head.firstOrNull()?.split(' ')?.getOrNull(1) ?: return
        val headers = head.drop(1).associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
        val listener = if (headers["upgrade"].equals("websocket", true)) sockets(path.substringBefore('?')) else null
        if (listener == null) {
            Socket(http.address.address, http.address.port).use { upstream ->
                val out = upstream.getOutputStream()
                out.write(head.joinToString("\r\n", postfix = "\r\n\r\n").toByteArray(Charsets.UTF_8))
                thread(isDaemon = true) { runCatching { upstream.getInputStream().copyTo(client.getOutputStream()); client.shutdownOutput() } }
                source.inputStream().copyTo(out)
            }
            return
        }
        val accept = ("${headers["sec-websocket-key"]}258EAFA5-E914-47DA-95CA-C5AB0DC85B11").encodeUtf8().sha1().base64()
        val sink = client.sink().buffer()
        sink.writeUtf8("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
            "Sec-WebSocket-Accept: $accept\r\nX-Tt-Logid: ${UUID.randomUUID()}\r\n\r\n").flush()
        val request = Request.Builder().url(origin + path).build()
        val webSocket = RealWebSocket(TaskRunner.INSTANCE, request, listener, SecureRandom(), 0, WebSocketExtensions(), RealWebSocket.DEFAULT_MINIMUM_DEFLATE_SIZE)
        webSocket.initReaderAndWriter("loopback websocket $path", object : RealWebSocket.Streams(false, source, sink) {
            override fun close() = client.close()
        })
        webSocket.loopReader()
    }
}
