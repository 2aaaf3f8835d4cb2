package backend

import backend.routes.RsvpRoutes
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors

/**
 * Stand-in for the app's server (the API hosts of ApiEnvironment: bpapi, api, www and m), which cannot be
 * had: HTTPS on localhost with a certificate made at start (see Tls), every account and visitor kept in
 * memory (see Users). Tests and the start command run it in-process; BackendSettings points the app at it.
 *
 * Adding a part's endpoints: write `stubs/backend/server/backend/routes/<Part>Routes.kt` with
 * `object <Part>Routes : Routes`, whose `register(router)` adds each endpoint by method and path pattern,
 * e.g. `router.get("${Api.tools}/checklist/task/{taskId}") { call -> response(...) }`, and keeps the part's
 * data per visitor with `call.visitor.part { Checklist() }`. PARTS below already names every part, so
 * no other file changes. A handler's return value is sent as JSON (Unit or null as `{}`), a Reply as it
 * is; `call.fail(404, "...")` answers an error.
 */
object Backend {
    /** The parts' route objects, one file each in backend/routes; a part not written yet is left out. */
    private val PARTS = listOf("Home", "Checklist", "GuestList", "Rsvp", "Vendors", "Inbox", "Onboarding", "Web")

    val gson = Gson()
    val users = Users()
    private val router = Router()
    private var server: HttpsServer? = null

    /** Host and port of every API host the app calls, e.g. "localhost:40123". */
    val host: String
        get() = "localhost:" + server!!.address.port

    /** The ApiEnvironment preferences that point the app at this server (see BackendSettings). */
    val settings: Map<String, String>
        get() = mapOf(
            "App\$Domain" to "localhost", "App\$DomainApiBp" to host, "App\$DomainApi" to host,
            "App\$DomainWeb" to host, "App\$DomainMobile" to host
        )

    @Synchronized
    fun start(): Backend {
        if (server == null) {
            PARTS.mapNotNull { routesOf("backend.routes.${it}Routes") }.forEach { it.register(router) }
            val server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
                httpsConfigurator = HttpsConfigurator(Tls.serverContext())
                executor = Executors.newCachedThreadPool { Thread(it, "backend").apply { isDaemon = true } }
                createContext("/") { handle(it) }
            }
            // its dispatcher thread takes the daemon flag of the thread that starts it: the server never keeps a run alive
            Thread(server::start).apply { isDaemon = true; start(); join() }
            this.server = server
        }
        return this
    }

    /** Forgets every account and visitor, and the couple paths they took: each test starts with an empty server. */
    @Synchronized
    fun reset() {
        users.clear()
        RsvpRoutes.paths.clear()
    }

    private fun routesOf(name: String): Routes? = try {
        Class.forName(name).getField("INSTANCE").get(null) as Routes
    } catch (e: ClassNotFoundException) {
        null
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            synchronized(this) {
                val (handler, params) = router.find(exchange.requestMethod, exchange.requestURI.rawPath)
                    ?: throw HttpError(404, "no route for ${exchange.requestMethod} ${exchange.requestURI.rawPath}")
                when (val result = handler(Call(exchange, params, users.visitorOf(exchange)))) {
                    is Reply -> result
                    Unit, null -> json(200, emptyMap<String, Any>())
                    else -> json(200, result)
                }
            }
        } catch (e: Exception) {
            val status = (e as? HttpError)?.status ?: 500.also { e.printStackTrace() }
            System.err.println("backend: $status ${e.message}")
            json(status, mapOf("error" to mapOf("code" to status, "message" to e.message)))
        }
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }

    private fun json(status: Int, body: Any) =
        Reply(status, gson.toJson(body).toByteArray(), mapOf("Content-Type" to "application/json; charset=utf-8"))
}

/** One part's endpoints (see Backend). */
interface Routes {
    fun register(router: Router)
}

/** The body that most endpoints wrap their data in (`{"response": ...}`, the app's PojoResponse). */
fun response(data: Any?) = mapOf("response" to data)

/** A reply other than JSON with status 200, e.g. a redirect: status, headers and raw body. */
class Reply(val status: Int, val body: ByteArray = ByteArray(0), val headers: Map<String, String> = emptyMap())

class HttpError(val status: Int, message: String) : RuntimeException(message)
