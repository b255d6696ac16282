// Part of the loopback stand-in servers (AppApiServer, BotServer, CrashCollectorServer, AdServer):
// the HTTP plumbing they share, on the JDK's HttpServer.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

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
