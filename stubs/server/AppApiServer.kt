// Stand-in for the maker's app server (VIP goods, option switches, feedback, latest version, text options and documents,
// event statistics),
// which can't be had here. A small HTTP server on the loopback interface answering from the data
// file it is given (the tests' copy: src/test/resources/server/app-api.json) and from what it
// receives. Start it, then point the app at it: System.setProperty("app.api.base", server.url).
package server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.InputStream
import java.util.concurrent.CopyOnWriteArrayList

class AppApiServer(dataJson: String) {

    constructor(data: InputStream) : this(data.bufferedReader(Charsets.UTF_8).use { it.readText() })

    private val json = Moshi.Builder().build().adapter(Any::class.java)

    @Suppress("UNCHECKED_CAST")
    private val data: Map<String, Any?> = json.fromJson(dataJson) as? Map<String, Any?>
        ?: throw IllegalArgumentException("the data file must hold a JSON object")

    private val feedback = CopyOnWriteArrayList<Map<String, Any?>>()

    private val statistics = CopyOnWriteArrayList<Map<*, *>>()

    private var http: HttpServer? = null

    /** The base URL of the running server, ending in "/". */
    val url: String
        get() = http.origin() + "/"

    /** Starts listening on a free port of the loopback interface. */
    fun start(): AppApiServer {
        if (http == null) http = serveOnLoopback(::handle) { exchange, e -> reply(exchange, 500, mapOf("error" to e.toString())) }
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    /** The feedback messages received so far, in order, each with the id the server gave it. */
    fun receivedFeedback(): List<Map<String, Any?>> = feedback.toList()

    /** The statistics events received so far, in order, each as sent ({name, time, params}). */
    fun receivedStatistics(): List<Map<*, *>> = statistics.toList()

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val method = exchange.requestMethod
        when {
            path == "/api/goods" && method == "GET" -> reply(exchange, 200, data["goods"] ?: emptyList<Any>())
            path == "/api/options" && method == "GET" -> reply(exchange, 200, data["options"] ?: emptyMap<String, Any>())
            path == "/api/version/latest" && method == "GET" -> {
                val latest = data["latestVersion"]
                if (latest == null) reply(exchange, 404, mapOf("error" to "no version published"))
                else reply(exchange, 200, latest)
            }
            path == "/api/texts" && method == "GET" -> reply(exchange, 200, data["texts"] ?: emptyMap<String, Any>())
            path == "/api/feedback" && method == "POST" -> receiveFeedback(exchange)
            path == "/api/statistics" && method == "POST" -> receiveStatistics(exchange)
            path.startsWith("/docs/") && method == "GET" -> replyDocument(exchange, path.removePrefix("/docs/"))
            path in ROUTES -> reply(exchange, 405, mapOf("error" to "method not allowed"))
            else -> reply(exchange, 404, mapOf("error" to "not found"))
        }
    }

    private fun receiveFeedback(exchange: HttpExchange) {
        val body = exchange.requestBody.bufferedReader(Charsets.UTF_8).use { it.readText() }
        val message = runCatching { json.fromJson(body) }.getOrNull() as? Map<*, *>
        val content = message?.get("content") as? String
        if (content.isNullOrBlank()) {
            reply(exchange, 400, mapOf("error" to "content is required"))
            return
        }
        val stored = synchronized(feedback) {
            val entry = mapOf("id" to (feedback.size + 1).toLong(), "content" to content, "contact" to message["contact"] as? String)
            feedback.add(entry)
            entry
        }
        reply(exchange, 200, stored)
    }

    private fun receiveStatistics(exchange: HttpExchange) {
        val body = exchange.requestBody.bufferedReader(Charsets.UTF_8).use { it.readText() }
        val events = ((runCatching { json.fromJson(body) }.getOrNull() as? Map<*, *>)?.get("events") as? List<*>)
            ?.filterIsInstance<Map<*, *>>()
        if (events == null || events.any { (it["name"] as? String).isNullOrBlank() }) {
            reply(exchange, 400, mapOf("error" to "events with a name are required"))
            return
        }
        statistics.addAll(events)
        reply(exchange, 200, mapOf("received" to events.size))
    }

    /** A document of the data file's "docs" (HTML by name), as the web page shows it. */
    private fun replyDocument(exchange: HttpExchange, name: String) {
        val html = (data["docs"] as? Map<*, *>)?.get(name) as? String
        val bytes = (html ?: "<html><body>not found</body></html>").toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(if (html == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun reply(exchange: HttpExchange, status: Int, body: Any) {
        val bytes = json.toJson(body).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        private val ROUTES = setOf("/api/goods", "/api/options", "/api/version/latest", "/api/feedback", "/api/texts", "/api/statistics")

        /** Where the data file is looked up on the class path. */
        const val DATA_RESOURCE = "server/app-api.json"

        /** A server answering from the data file on the class path. */
        @JvmStatic
        fun fromResource(): AppApiServer {
            val stream = AppApiServer::class.java.classLoader?.getResourceAsStream(DATA_RESOURCE)
                ?: throw IllegalStateException("$DATA_RESOURCE is not on the class path")
            return AppApiServer(stream)
        }
    }
}
