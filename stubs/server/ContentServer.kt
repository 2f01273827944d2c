// Stand-in for the app's content servers (words, stories, flash cards, books, quiz, conversations, images):
// one small HTTP server on a free localhost port that serves the files under stubs/data by request path.
package stubs

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

object ContentServer {
    /** System property that the app's base-URL settings read (see app.core.ApiConfig). */
    const val BASE_URL_PROPERTY = "content.base.url"

    /** Marker in the data files that the server replaces with its own base URL, so that clients get absolute URLs. */
    const val BASE_MARKER = "{base}"

    private var server: HttpServer? = null

    /** Root of the served files: stubs/data beside the project root, or the property `content.data.dir`. */
    val dataDir: File
        get() = File(System.getProperty("content.data.dir") ?: "stubs/data").absoluteFile

    val baseUrl: String
        get() = urlOf(server!!)

    private fun urlOf(server: HttpServer) = "http://127.0.0.1:${server.address.port}/"

    /** Starts the server (later calls return the same port) and points the base-URL setting at it. */
    @JvmStatic
    @Synchronized
    fun start(): Int {
        val running = server ?: bind().also { s ->
            s.createContext("/") { exchange ->
                val path = exchange.requestURI.path.trimStart('/')
                val root = dataDir.canonicalFile
                val file = listOf(path, "$path.json").map { File(root, it).canonicalFile }
                    .firstOrNull { it.isFile && it.path.startsWith(root.path) }
                if (file == null) {
                    exchange.sendResponseHeaders(404, -1)
                } else {
                    // Paths in the served JSON start with the marker {base}, which becomes this server's URL.
                    val type = contentType(file.name)
                    val bytes = file.readBytes().let {
                        if (type != "application/json") it
                        else String(it).replace(BASE_MARKER, urlOf(s)).toByteArray()
                    }
                    exchange.responseHeaders.add("Content-Type", type)
                    exchange.sendResponseHeaders(200, bytes.size.toLong())
                    exchange.responseBody.use { it.write(bytes) }
                }
                exchange.close()
            }
            s.start()
            server = s
        }
        System.setProperty(BASE_URL_PROPERTY, urlOf(running))
        return running.address.port
    }

    /** The port of the first start; a restart takes it again, so clients that kept the URL still reach the server. */
    private var lastPort = 0

    private fun bind(): HttpServer {
        val loopback = InetAddress.getLoopbackAddress()
        // A stopped server's port can take a moment to come free on a busy machine, so it is tried a few times.
        val created = (1..40).firstNotNullOfOrNull {
            try {
                HttpServer.create(InetSocketAddress(loopback, lastPort), 0)
            } catch (e: java.io.IOException) {
                Thread.sleep(50)
                null
            }
        } ?: HttpServer.create(InetSocketAddress(loopback, 0), 0)
        lastPort = created.address.port
        return created
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun contentType(name: String) = when (name.substringAfterLast('.', "json").lowercase()) {
        "png" -> "image/png"
        "jpg", "jpeg" -> "image/jpeg"
        "webp" -> "image/webp"
        "mp3" -> "audio/mpeg"
        "txt" -> "text/plain"
        else -> "application/json"
    }
}
