/*
 * Contract for setting shared headers, per-request header suppliers, logging and a call listener,
 * then creating API service proxies.
 */
package app.net.http

interface HttpClient {

    fun setListener(listener: CallListener?)

    var isLoggingEnabled: Boolean

    fun <T : Any> createService(service: Class<T>, apiUrl: String): T

    fun addHeader(header: HttpHeader)

    fun setInterceptors(interceptors: List<() -> HttpHeader?>?)
}
