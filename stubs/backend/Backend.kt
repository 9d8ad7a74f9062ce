/*
 * Stand-in for the app's REST API and the other hosts it calls (sign-in, IP lookup), which can't be
 * had here: a small HTTP server on loopback, started in-process by the tests and by the start
 * command. Its state is seeded from seed.json and each request works on that state. Sign-in (the
 * OAuth code and token exchange) is a plain stand-in.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder

object Backend {
    /** The port that the host settings in res/xml/remote_config_defaults.xml name. */
    const val PORT = 8089
    val gson = Gson()
    private var server: MockWebServer? = null
    private val routes = mutableListOf<Route>()

    /** The in-memory state, a fresh copy of seed.json at each start. */
    lateinit var state: JsonObject

    class Route(val method: String, val pattern: Regex, val handler: (Call) -> MockResponse)

    /** One request: its path parameters, query, headers and body. */
    class Call(val request: RecordedRequest, val params: List<String>) {
        val text: String = request.body.readUtf8()
        val body: JsonObject by lazy { if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject }
        val form: Map<String, String> by lazy {
            text.split("&").filter { it.contains("=") }.associate {
                val (k, v) = it.split("=", limit = 2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
        }
        fun query(name: String): String? = request.requestUrl?.queryParameter(name)
        fun header(name: String): String? = request.getHeader(name)
    }

    /** Registers a handler; a path segment written {x} matches any one segment and is passed in params. */
    fun route(method: String, path: String, handler: (Call) -> MockResponse) {
        val regex = path.trimStart('/').split("/").joinToString("/") { if (it.startsWith("{")) "([^/]+)" else Regex.escape(it) }
        routes += Route(method, Regex("/$regex"), handler)
    }

    fun json(value: Any?, code: Int = 200): MockResponse =
        MockResponse().setResponseCode(code).addHeader("Content-Type", "application/json")
            .setBody(if (value is JsonElement) value.toString() else gson.toJson(value))

    fun status(code: Int): MockResponse = MockResponse().setResponseCode(code)

    fun section(name: String): JsonObject = state.getAsJsonObject(name)

    /** The seeded users (section "entry"). */
    fun users(): List<JsonObject> = section("entry").getAsJsonArray("users").map { it.asJsonObject }

    /** The user whose OAuth token the request body carries as access_token (a ServerToken), or null. */
    fun user(call: Call): JsonObject? = userByToken(call.body.get("access_token")?.asString)

    fun userByToken(oauthToken: String?): JsonObject? =
        users().firstOrNull { it.get("oauthToken").asString == oauthToken?.removePrefix("Bearer ") }

    /** Whether the Authorization header carries an API token that POST oauth/token issued. */
    fun authorized(call: Call): Boolean =
        section("entry").getAsJsonArray("apiTokens").any { "Bearer " + it.asString == call.header("Authorization") }

    @Synchronized
    fun start() {
        state = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        if (server != null) return
        listOf(EntryRoutes, ClubRoutes, PaymentRoutes, ProductRoutes, StoreRoutes).forEach { it.register() }
        server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    val path = request.path.substringBefore('?')
                    val call = routes.firstNotNullOfOrNull { r ->
                        r.pattern.matchEntire(path)?.takeIf { r.method == request.method }?.let { r to it }
                    } ?: return status(404)
                    return synchronized(Backend) {
                        call.first.handler(Call(request, call.second.groupValues.drop(1)))
                    }
                }
            }
            start(InetAddress.getByName("localhost"), PORT)
        }
    }
}

/** Each area registers its endpoints on the backend. */
interface Routes {
    fun register()
}
