// Stand-in for the crash/APM SDK's collector (crash reports and session reports), which can't be had
// here. A small HTTP server on the loopback interface that keeps what it receives. Start it, then
// point the crash reporting at it: System.setProperty("apm.collect.base", server.url).
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPInputStream

class CrashCollectorServer {

    private val crashes = CopyOnWriteArrayList<JSONObject>()
    private val sessions = CopyOnWriteArrayList<String>()
    private var http: HttpServer? = null

    /** The base URL of the running server, ending in "/". */
    val url: String
        get() = http.origin() + "/"

    /** Starts listening on a free port of the loopback interface. */
    fun start(): CrashCollectorServer {
        if (http == null) http = serveOnLoopback(::handle) { exchange, e -> reply(exchange, 500, JSONObject().put("message", e.toString())) }
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    /** The crash reports received so far, in order. */
    fun receivedCrashes(): List<JSONObject> = crashes.toList()

    /** The session reports received so far, in order, as sent (decompressed). */
    fun receivedSessions(): List<String> = sessions.toList()

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (exchange.requestMethod != "POST") {
            reply(exchange, 405, JSONObject().put("message", "method not allowed"))
            return
        }
        val gzip = exchange.requestHeaders.getFirst("Content-Encoding").equals("gzip", ignoreCase = true)
        val input = if (gzip) GZIPInputStream(exchange.requestBody) else exchange.requestBody
        val body = input.bufferedReader(Charsets.UTF_8).use { it.readText() }
        when (path) {
            "/apm/collect/crash" -> {
                val report = runCatching { JSONObject(body) }.getOrNull()
                if (report == null) {
                    reply(exchange, 400, JSONObject().put("message", "a JSON report is required"))
                } else {
                    crashes.add(report)
                    reply(exchange, 200, JSONObject().put("message", "success"))
                }
            }
            "/monitor/collect/c/session" -> {
                sessions.add(body)
                reply(exchange, 200, JSONObject().put("message", "success"))
            }
            else -> reply(exchange, 404, JSONObject().put("message", "not found"))
        }
    }

    private fun reply(exchange: HttpExchange, status: Int, body: JSONObject) {
        val bytes = body.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
