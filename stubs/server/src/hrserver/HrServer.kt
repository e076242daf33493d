/*
 * Stand-in for the app's HR server, the REST API behind network/HrmsApiService.kt.
 * In-process HTTP on the loopback address (okhttp3 mockwebserver does the HTTP). Each request is
 * routed by method and path to a handler, which answers from the Store (seeded from seed.json and
 * filled by the app's own requests). Handlers live in one routes file per area under
 * hrserver/routes: each file declares `object <Area>Routes : Routes`, and the server picks every
 * such object up by itself, so adding an area is adding a file.
 */
package hrserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.net.InetAddress
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

/** One area's handlers; see HrServer's header. */
interface Routes {
    fun register(server: HrServer)
}

/**
 * Thrown by a handler to refuse with the server's error shape: {"error":{name,message,number,dbError}}. It goes out as
 * status 500 (the app reads the body only for 401 and 500, AppUtils.parseHttpError); 401 stays for an ended login.
 */
class HttpError(val status: Int, val number: String, message: String) : Exception(message)

class Reply(val status: Int, val body: ByteArray, val type: String = "application/json") {
    constructor(status: Int, json: JsonElement) : this(status, json.toString().toByteArray())
}

/** One request as a handler sees it. */
class Call(val store: Store, val request: RecordedRequest, val params: Map<String, String>) {
    val body: JsonObject by lazy {
        val text = request.body.clone().readUtf8()
        if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
    }

    fun param(name: String): String = params.getValue(name)
    fun intParam(name: String): Int = param(name).toIntOrNull() ?: throw HttpError(400, "E400", "Bad $name")
    fun query(name: String): String? = request.requestUrl?.queryParameter(name)
    /** A body field as text, whether the app sent it as a string or a number; null when absent or null. */
    fun field(name: String): String? = body.get(name)?.takeUnless { it.isJsonNull }?.asString

    /** The employee whose access token the Authorization header carries; 401 otherwise. */
    val employee: JsonObject by lazy {
        store.employeeByToken(request.getHeader("Authorization"))
            ?: throw HttpError(401, "E401", "Unauthorized")
    }
}

class HrServer(val store: Store = Store.seeded()) {
    private val routes = mutableListOf<Triple<String, List<String>, (Call) -> Reply>>()
    private val web = MockWebServer()
    /** "GET /api/... -> 200", one line per request, in order. */
    val log: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val inFlight = AtomicInteger()
    /** Requests being answered now. */
    val busy: Int get() = inFlight.get()
    @Volatile var lastRequestAt = 0L
        private set

    init {
        routeFiles().forEach { it.register(this) }
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
    }

    fun get(path: String, handler: (Call) -> Reply) = route("GET", path, handler)
    fun post(path: String, handler: (Call) -> Reply) = route("POST", path, handler)
    fun put(path: String, handler: (Call) -> Reply) = route("PUT", path, handler)
    fun delete(path: String, handler: (Call) -> Reply) = route("DELETE", path, handler)

    private fun route(method: String, path: String, handler: (Call) -> Reply) {
        routes += Triple(method, segments(path), handler)
    }

    fun start(): HrServer = apply { web.start(InetAddress.getLoopbackAddress(), 0) }
    /** The base URL the app takes as its API key, ending in "/". */
    val baseUrl: String get() = web.url("/").toString()
    fun shutdown() = web.shutdown()

    private fun answer(request: RecordedRequest): MockResponse {
        inFlight.incrementAndGet()
        try {
            val method = request.method ?: ""
            val path = request.requestUrl?.encodedPath ?: "/"
            val reply = try {
                handle(method, segments(path), request)
            } catch (e: HttpError) {
                error(if (e.status == 401) 401 else 500, e.number, e.message ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
                error(500, "E500", e.toString())
            }
            log += "$method $path -> ${reply.status}"
            return MockResponse().setResponseCode(reply.status)
                .setHeader("Content-Type", reply.type)
                .setBody(Buffer().write(reply.body))
        } finally {
            lastRequestAt = System.currentTimeMillis()
            inFlight.decrementAndGet()
        }
    }

    private fun handle(method: String, path: List<String>, request: RecordedRequest): Reply {
        for ((m, pattern, handler) in routes) {
            if (m != method || pattern.size != path.size) continue
            val params = HashMap<String, String>()
            val matches = pattern.indices.all { i ->
                val p = pattern[i]
                if (p.startsWith("{")) { params[p.trim('{', '}')] = path[i]; true } else p == path[i]
            }
            if (matches) return synchronized(store) { handler(Call(store, request, params)) }
        }
        System.err.println("hrserver: no route for $method /${path.joinToString("/")}")
        throw HttpError(404, "E404", "No route for $method /${path.joinToString("/")}")
    }

    companion object {
        val gson: Gson = GsonBuilder().serializeNulls().create()

        /** {"result": result}, the shape of the server's successful answers. */
        fun ok(result: Any?): Reply = Reply(200, JsonObject().apply { add("result", gson.toJsonTree(result)) })

        fun error(status: Int, number: String, message: String): Reply = Reply(status, JsonObject().apply {
            add("error", JsonObject().apply {
                addProperty("name", "error")
                addProperty("message", message)
                addProperty("number", number)
                addProperty("dbError", "")
            })
        })

        private fun segments(path: String) = path.split("/").filter { it.isNotEmpty() }

        /** Every `object <Area>Routes` compiled into hrserver/routes. */
        private fun routeFiles(): List<Routes> {
            val loader = HrServer::class.java.classLoader
            val dir = File(HrServer::class.java.getResource("routes")!!.toURI())
            return dir.list()!!.filter { it.endsWith("Routes.class") }.sorted().map {
                Class.forName("hrserver.routes." + it.removeSuffix(".class"), true, loader)
                    .getField("INSTANCE").get(null) as Routes
            }
        }
    }
}
