// Stand-in for the ad server of the target-ad SDK (the csj_ai ad backend), which can't be had
// here. A small HTTP server on the loopback interface (port 0: a free one) answering:
//   POST /csj_ai/api/v1/ad/fetch          the ad fetch (form fields of FetchAdRequest): it makes the
//                                         ads for the request's slot (the form's "adslot" JSON: id,
//                                         adtype, ad_count) from the data file it is given;
//   POST /csj_ai/api/v1/user/action_report the SDK's action reports (recorded);
//   POST /customer/api/app/uniform        the download library's landing-page compliance request
//                                         (JSON): the app of its package_name as the ads offer it;
//   GET  /files/<name>                    the images, video and APK named in the data file, read
//                                         from the data file's folder (Range requests answered);
//   GET  /track/<event>?...               tracking URLs (recorded, 200).
// The data file is JSON: {"slots": {"<slot id>": [<ad>, ...]}}, each ad being the "creative" of an
// ad (the wire fields of MaterialMeta) plus "price" and "auction_price"; "{host}" in any string
// becomes this server's scheme://host:port. An unknown slot gets an empty ad list.
// Point the SDK's RPC base URL, and the download library's compliance host (ad.compliance.host), at [host].
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

class AdServer(private val dataFile: File) {

    private var http: HttpServer? = null
    private val fetches = CopyOnWriteArrayList<Map<String, String>>()
    private val reports = CopyOnWriteArrayList<Map<String, String>>()
    private val tracks = CopyOnWriteArrayList<String>()
    private val fileHits = CopyOnWriteArrayList<String>()

    /** scheme://host:port of the running server, without a trailing slash. */
    val host: String
        get() {
            val server = http ?: throw IllegalStateException("server not started")
            return "http://${server.address.address.hostAddress}:${server.address.port}"
        }

    /** Answers one request; another server may hand its requests for this server's routes here. */
    val handler = HttpHandler { exchange ->
        try {
            handle(exchange)
        } catch (e: Exception) {
            runCatching { exchange.sendResponseHeaders(500, -1) }
        } finally {
            exchange.close()
        }
    }

    fun start(): AdServer {
        if (http != null) return this
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/", handler)
        server.executor = java.util.concurrent.Executors.newCachedThreadPool()
        server.start()
        http = server
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    /** The fetch forms received so far. */
    fun receivedFetches(): List<Map<String, String>> = fetches.toList()

    /** The action report forms received so far. */
    fun receivedReports(): List<Map<String, String>> = reports.toList()

    /** The tracking paths (with query) requested so far. */
    fun receivedTracks(): List<String> = tracks.toList()

    /** The names of the files served so far. */
    fun servedFiles(): List<String> = fileHits.toList()

    /** The URL this server serves the data file's [name] at. */
    fun fileUrl(name: String): String = "$host/files/$name"

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        when {
            exchange.requestMethod == "POST" && path == FETCH -> fetch(exchange)
            exchange.requestMethod == "POST" && path == ACTION_REPORT -> {
                reports.add(parseForm(exchange.requestBody.readBytes().toString(Charsets.UTF_8)))
                json(exchange, JsonObject().apply {
                    addProperty("ret", 0)
                    addProperty("msg", "success")
                })
            }
            exchange.requestMethod == "POST" && path == COMPLIANCE -> json(exchange, compliance(exchange.requestBody.readBytes().toString(Charsets.UTF_8)))
            path.startsWith("/files/") -> serveFile(exchange, path.removePrefix("/files/"))
            path.startsWith("/track/") -> {
                tracks.add(exchange.requestURI.toString())
                exchange.sendResponseHeaders(200, -1)
            }
            else -> exchange.sendResponseHeaders(404, -1)
        }
    }

    private fun fetch(exchange: HttpExchange) {
        val form = parseForm(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        fetches.add(form)
        val slot = form["adslot"]?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }
        val slotId = slot?.get("id")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        val adCount = slot?.get("ad_count")?.takeIf { it.isJsonPrimitive }?.asInt ?: Int.MAX_VALUE
        val requestId = form["request_id"].orEmpty()

        val data = JsonParser.parseString(dataFile.readText()).asJsonObject
        val templates = data.getAsJsonObject("slots")?.getAsJsonArray(slotId) ?: JsonArray()
        val ads = JsonArray()
        templates.take(adCount.coerceAtLeast(0)).forEachIndexed { i, t ->
            val template = withHost(t).asJsonObject
            val creative = template.deepCopy()
            creative.remove("price")
            creative.remove("auction_price")
            // Ids are numbers made from the slot id and the ad's place in the list.
            val id = (slotId.hashCode().toLong() and 0xffffff) * 100 + i + 1
            if (!creative.has("creative_id")) creative.addProperty("creative_id", id)
            ads.add(JsonObject().apply {
                addProperty("ad_id", id.toString())
                addProperty("price", template.get("price")?.asLong ?: 0L)
                addProperty("auction_price", template.get("auction_price")?.asString ?: "")
                add("creative", creative)
            })
        }
        json(exchange, JsonObject().apply {
            addProperty("ret", 0)
            addProperty("msg", "success")
            addProperty("request_id", requestId)
            add("data", JsonObject().apply {
                addProperty("status_code", 0)
                addProperty("request_id", requestId)
                add("ads", ads)
            })
        })
    }

    /**
     * The compliance answer for the app of the request's package_name, made from the first ad of the
     * data file that offers it: status 0 with its package, market URL and six elements (download
     * mode 1: it may be downloaded in the background); status 1 for an app no ad offers.
     */
    private fun compliance(body: String): JsonObject {
        val packageName = runCatching { JsonParser.parseString(body).asJsonObject.get("package_name")?.asString }.getOrNull().orEmpty()
        val slots = JsonParser.parseString(dataFile.readText()).asJsonObject.getAsJsonObject("slots") ?: JsonObject()
        val ad = slots.entrySet().flatMap { it.value.asJsonArray }.map { withHost(it).asJsonObject }
            .firstOrNull { packageName.isNotEmpty() && it.get("package_name")?.asString == packageName }
            ?: return JsonObject().apply {
                addProperty("status", 1)
                addProperty("message", "no app $packageName")
            }
        fun field(o: JsonObject?, key: String) = o?.get(key)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        val info = ad.getAsJsonObject("app_info")
        return JsonObject().apply {
            addProperty("status", 0)
            addProperty("message", "success")
            add("data", JsonObject().apply {
                addProperty("package_name", packageName)
                addProperty("market_url", field(ad, "market_url"))
                addProperty("download_mode", 1)
                add("app_info", JsonObject().apply {
                    addProperty("app_name", field(info, "app_name"))
                    addProperty("package_name", packageName)
                    addProperty("version_name", field(info, "app_version"))
                    addProperty("developer_name", field(info, "developers_name"))
                    addProperty("icon_url", field(ad, "icon"))
                })
            })
        }
    }

    private fun withHost(e: JsonElement): JsonElement = when {
        e.isJsonObject -> JsonObject().also { o -> e.asJsonObject.entrySet().forEach { (k, v) -> o.add(k, withHost(v)) } }
        e.isJsonArray -> JsonArray().also { a -> e.asJsonArray.forEach { a.add(withHost(it)) } }
        e.isJsonPrimitive && e.asJsonPrimitive.isString -> JsonPrimitive(e.asString.replace("{host}", host))
        else -> e
    }

    private fun serveFile(exchange: HttpExchange, name: String) {
        val dir = dataFile.absoluteFile.parentFile
        val file = File(dir, name)
        if (name.contains("..") || !file.isFile) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        fileHits.add(name)
        val bytes = file.readBytes()
        val range = exchange.requestHeaders.getFirst("Range")
        val start = range?.removePrefix("bytes=")?.substringBefore('-')?.toLongOrNull()
        exchange.responseHeaders.add("Content-Type", contentType(name))
        if (start != null && start in 1 until bytes.size) {
            exchange.responseHeaders.add("Content-Range", "bytes $start-${bytes.size - 1}/${bytes.size}")
            exchange.sendResponseHeaders(206, bytes.size - start)
            exchange.responseBody.use { it.write(bytes, start.toInt(), (bytes.size - start).toInt()) }
        } else {
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    private fun json(exchange: HttpExchange, body: JsonObject) {
        val bytes = body.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        const val FETCH = "/csj_ai/api/v1/ad/fetch"
        const val ACTION_REPORT = "/csj_ai/api/v1/user/action_report"
        const val COMPLIANCE = "/customer/api/app/uniform"

        private fun contentType(name: String) = when (name.substringAfterLast('.').lowercase()) {
            "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"
            "mp4" -> "video/mp4"
            "apk" -> "application/vnd.android.package-archive"
            "html" -> "text/html; charset=utf-8"
            else -> "application/octet-stream"
        }

        private fun parseForm(body: String): Map<String, String> =
            body.split('&').filter { it.isNotEmpty() }.associate { pair ->
                val k = pair.substringBefore('=')
                val v = pair.substringAfter('=', "")
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
    }
}
