/* Stand-in for the call-screen themes API server, which cannot be had here: a small working server
 * (the JDK's HTTP server, on loopback) with a catalogue of its own: GET v1/cat lists the
 * categories (with the gallery import entry), GET v1/bg?category=&_p= serves the backgrounds a
 * page at a time ([] past the last page), GET files/NAME serves each background's file (plain
 * placeholder pictures and a short video). Run it with main(); the app is pointed at it through
 * the "api_base_url" setting (CallScreenThemesApi). */
package stubs.themes

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.zip.CRC32
import java.util.zip.Deflater

class ThemesServer(port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val gson = Gson()

    /** The base URL of the API, ending in "/". */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    /** The number of requests of each path ("v1/cat", "v1/bg", "files"). */
    val hits = java.util.concurrent.ConcurrentHashMap<String, Int>()

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
    }

    fun start(): ThemesServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val key = if (path.startsWith("files/")) "files" else path
        hits.merge(key, 1, Int::plus)
        when {
            path == "v1/cat" -> send(exchange, 200, "application/json", gson.toJson(categories()).toByteArray())
            path == "v1/bg" -> {
                val page = query["_p"]?.toIntOrNull() ?: 1
                val items = backgrounds(query["category"].orEmpty().ifEmpty { null })
                    .drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
                send(exchange, 200, "application/json", gson.toJson(items).toByteArray())
            }
            path.startsWith("files/") -> {
                val bytes = file(path.removePrefix("files/"))
                if (bytes == null) send(exchange, 404, "text/plain", "not found".toByteArray())
                else send(exchange, 200, if (path.endsWith(".mp4")) "video/mp4" else "image/png", bytes)
            }
            else -> send(exchange, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun categories(): List<Map<String, Any?>> =
        CATEGORIES.mapIndexed { i, (id, name) ->
            mapOf("image" to "${baseUrl}files/$id.png", "o" to i + 1, "id" to id, "name" to name, "import" to false,
                "names" to mapOf("en" to name))
        } + mapOf("image" to "${baseUrl}files/gallery.png", "o" to CATEGORIES.size + 1, "id" to "import",
            "name" to "Gallery", "import" to true, "names" to null)

    /** The backgrounds of [category], or of every category when null. */
    private fun backgrounds(category: String?): List<Map<String, Any>> =
        CATEGORIES.filter { category == null || it.first == category }.flatMap { (id, _) ->
            (1..PER_CATEGORY).map { n ->
                val video = id == "motion"
                val name = "$id-$n" + if (video) ".mp4" else ".png"
                mapOf("category" to id, "url" to "${baseUrl}files/$name", "thumbnail" to "${baseUrl}files/$id-$n.png",
                    "type" to if (video) "video" else "image", "o" to n, "rewarded" to false)
            }
        }

    private fun file(name: String): ByteArray? {
        if (name.endsWith(".mp4")) return ThemesServer::class.java.getResourceAsStream("/stubs/themes/clip.mp4")?.readBytes()
        val stem = name.removeSuffix(".png")
        val index = (CATEGORIES.indexOfFirst { stem.startsWith(it.first) } + 1) * 40 + (stem.substringAfter('-', "0").toIntOrNull() ?: 0) * 9
        return if (name.endsWith(".png")) png(48, 80, 0xFF000000.toInt() or (index * 0x3A5F21 and 0xFFFFFF)) else null
    }

    companion object {
        const val PAGE_SIZE = 4
        const val PER_CATEGORY = 6
        val CATEGORIES = listOf("nature" to "Nature", "city" to "City", "motion" to "Motion")

        /** A [width] x [height] PNG of one colour. */
        fun png(width: Int, height: Int, argb: Int): ByteArray {
            val raw = ByteArrayOutputStream()
            repeat(height) {
                raw.write(0)
                repeat(width) { raw.write(argb shr 16 and 255); raw.write(argb shr 8 and 255); raw.write(argb and 255) }
            }
            val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
            val compressed = ByteArrayOutputStream()
            val buffer = ByteArray(4096)
            while (!deflater.finished()) compressed.write(buffer, 0, deflater.deflate(buffer))
            val out = ByteArrayOutputStream()
            out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
            fun chunk(type: String, data: ByteArray) {
                val body = type.toByteArray() + data
                out.write(int(data.size)); out.write(body)
                out.write(int(CRC32().apply { update(body) }.value.toInt()))
            }
            chunk("IHDR", int(width) + int(height) + byteArrayOf(8, 2, 0, 0, 0))
            chunk("IDAT", compressed.toByteArray())
            chunk("IEND", ByteArray(0))
            return out.toByteArray()
        }

        private fun int(v: Int) = byteArrayOf((v shr 24).toByte(), (v shr 16).toByte(), (v shr 8).toByte(), v.toByte())

        @JvmStatic
        fun main(args: Array<String>) {
            val server = ThemesServer(args.firstOrNull()?.toInt() ?: 8080).start()
            println("Themes API at ${server.baseUrl}")
        }
    }
}
