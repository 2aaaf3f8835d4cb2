/*
 * Runs a real HTTP server on a free local port that records each request's headers and answers
 * every path with a 500 JSON error. Against it, the test checks that RetrofitHttpClient reports
 * the failed call to its listener and sends the headers it was configured with. The client gets
 * its headers, interceptors and listener before createService, and then makes one blocking call.
 */
package app.net.http

import app.legacy.api.OnboardingApi
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class RetrofitHttpClientTest {

    private val requestHeaders = mutableListOf<Map<String, List<String>>>()
    /**
     * Port 0 lets the system pick a free port, and the real port is read back from server.address
     * when the API url is built.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { exchange ->
            requestHeaders.add(exchange.requestHeaders.toMap())
            // The content length is the byte count of the body, which the client then reports back
            // as responseBody.
            val body = "{\"error\":\"mail taken\"}".toByteArray()
            exchange.sendResponseHeaders(500, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun failedCallReachesTheListenerWithItsSummaryAndCarriesTheHeaders() {
        val calls = mutableListOf<HttpCallSummary>()
        val client = RetrofitHttpClient()
        client.addHeader(HttpHeader("Accept", "text/plain"))
        // A second header with the same name replaces the first, so the server sees only
        // application/json.
        client.addHeader(HttpHeader("Accept", "application/json"))
        // An interceptor that returns null adds no header; the other one adds the connection type.
        client.setInterceptors(listOf({ HttpHeader("x-app-connection-type", "wifi") }, { null }))
        client.setListener(object : CallListener {
            override fun onCallFinished(httpCallSummary: HttpCallSummary) {
                calls.add(httpCallSummary)
            }
        })
        val apiUrl = "http://localhost:${server.address.port}/app_users/2.5/"

        val api = client.createService(OnboardingApi::class.java, apiUrl = apiUrl)
        // runCatching stops the HttpException from failing the test, so its code can be checked
        // after the summary.
        val error = runCatching { api.validateEmail("ana@planner.test").blockingGet() }.exceptionOrNull()

        val summary = calls.single()
        assertFalse(summary.isSuccessful)
        assertEquals("POST", summary.requestMethod)
        assertEquals(apiUrl + "auth/email/validate", summary.url)
        assertEquals(listOf(FormParam("mail", "ana@planner.test")), summary.formParams)
        assertEquals(500, summary.responseCode)
        assertEquals("{\"error\":\"mail taken\"}", summary.responseBody)
        assertEquals(500, (error as retrofit2.HttpException).code())
        val headers = requestHeaders.single()
        assertEquals(listOf("application/json"), headers["Accept"])
        // The JDK server's header map upper-cases the first letter of each name and lower-cases
        // the rest, hence the key X-app-connection-type.
        assertEquals(listOf("wifi"), headers["X-app-connection-type"])
    }

}
