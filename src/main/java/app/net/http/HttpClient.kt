package app.net.http

interface HttpClient {

    fun setListener(listener: CallListener?)

    fun setLoggingEnabled(enable: Boolean)

    fun <T : Any> createService(service: Class<T>, baseUrl: String): T

    fun addHeader(header: HttpHeader)

    /**
     * Replaces the whole list; null clears it. Each lambda runs on every request.
     */
    fun setInterceptors(interceptors: List<() -> HttpHeader?>?)
}
