package backend

import app.core.environment.ApiEnvironment
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

/** Base paths of the app's API clients (ApiEnvironment, ApiVersions), to start route patterns with. */
object Api {
    /** MainApplication's core URL: tools/main/..., tools/editFront */
    val home = "/core/" + ApiEnvironment.getHomeVersion()
    /** RequestHeaders' NATIVE_VENDORS: directory/... */
    val vendors = "/core/" + ApiEnvironment.getVendorsVersion(false)
    /** RequestHeaders' NATIVE_CHAT: concierge/... */
    val chat = "/core/" + ApiEnvironment.getChatVersion()
    /** MainApplication's tools URL: checklist/..., guestlist/... */
    val tools = "/tools/" + ApiEnvironment.getChecklistVersion()
    /** RequestHeaders' NATIVE_ONBOARDING (auth/..., countries/...) and DataService (auth/android/...) */
    val appUsers = "/app_users/" + ApiEnvironment.getOnboardingVersion()
}

typealias Handler = (Call) -> Any?

/** Routes by method and path pattern; `{name}` matches one segment, and literal segments win over it. */
class Router {
    private class Route(val method: String, val segments: List<String>, val handler: Handler)

    private val routes = ArrayList<Route>()

    fun get(path: String, handler: Handler) = add("GET", path, handler)
    fun post(path: String, handler: Handler) = add("POST", path, handler)
    fun put(path: String, handler: Handler) = add("PUT", path, handler)
    fun patch(path: String, handler: Handler) = add("PATCH", path, handler)
    fun delete(path: String, handler: Handler) = add("DELETE", path, handler)

    fun add(method: String, path: String, handler: Handler) {
        routes += Route(method, path.trim('/').split('/'), handler)
    }

    fun find(method: String, path: String): Pair<Handler, Map<String, String>>? {
        val segments = path.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        return routes.filter { it.method == method && it.segments.size == segments.size }
            .filter { route -> route.segments.indices.all { route.segments[it].startsWith("{") || route.segments[it] == segments[it] } }
            .maxByOrNull { route -> route.segments.count { !it.startsWith("{") } }
            ?.let { route ->
                route.handler to route.segments.indices.filter { route.segments[it].startsWith("{") }
                    .associate { route.segments[it].trim('{', '}') to segments[it] }
            }
    }
}

/** One request: path parameters, query, form or multipart fields, JSON body, and the visitor who sent it. */
class Call(private val exchange: HttpExchange, private val params: Map<String, String>, val visitor: Visitor) {
    private val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
    val body: ByteArray by lazy { exchange.requestBody.readBytes() }
    val query: Map<String, List<String>> by lazy { decode(exchange.requestURI.rawQuery) }
    val form: Map<String, List<String>> by lazy {
        if (contentType.startsWith("application/x-www-form-urlencoded")) decode(String(body)) else emptyMap()
    }
    val parts: Map<String, Part> by lazy { multipart() }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    fun param(name: String): String = params.getValue(name)

    fun intParam(name: String): Int = param(name).toIntOrNull() ?: fail(404, "no $name ${param(name)}")

    /** A query, form or multipart text field. */
    fun value(name: String): String? = query[name]?.firstOrNull() ?: form[name]?.firstOrNull() ?: parts[name]?.text

    /** Every value of a repeated query or form field (e.g. `dealIds[]`). */
    fun values(name: String): List<String> = query[name] ?: form[name] ?: emptyList()

    fun <T> json(type: Class<T>): T = Backend.gson.fromJson(String(body, Charsets.UTF_8), type)

    fun fail(status: Int, message: String): Nothing = throw HttpError(status, message)

    private fun decode(text: String?): Map<String, List<String>> =
        text.orEmpty().split('&').filter { it.isNotEmpty() }.map { it.split('=', limit = 2) }
            .groupBy({ URLDecoder.decode(it[0], "UTF-8") }, { URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") })

    private fun multipart(): Map<String, Part> {
        val boundary = contentType.substringAfter("boundary=", "").trim('"')
        if (!contentType.startsWith("multipart/") || boundary.isEmpty()) return emptyMap()
        // ISO-8859-1 keeps one char a byte, so file parts come back unchanged
        return String(body, Charsets.ISO_8859_1).split("--$boundary").drop(1).dropLast(1).associate { chunk ->
            val head = chunk.substringBefore("\r\n\r\n")
            val name = Regex("""\bname="([^"]*)"""").find(head)?.groupValues?.get(1).orEmpty()
            val filename = Regex("""filename="([^"]*)"""").find(head)?.groupValues?.get(1)
            name to Part(filename, chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }
}

class Part(val filename: String?, val bytes: ByteArray) {
    val text: String
        get() = String(bytes, Charsets.UTF_8)
}
