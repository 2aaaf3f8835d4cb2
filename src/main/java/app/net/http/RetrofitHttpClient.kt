package app.net.http

import java.io.IOException
import java.util.concurrent.TimeUnit
import p.a0
import p.f0
import p.x
import t.s_2
import t.v.a.h_2

/**
 * headers, interceptors and listener are read on every call, so later changes affect services
 * already created.
 */
class RetrofitHttpClient : HttpClient {

    private var loggingEnabled: Boolean = false

    private val headers: MutableMap<String, HttpHeader> by lazy {
        mutableMapOf<String, HttpHeader>()
    }

    private var listener: CallListener? = null
    private var interceptors: List<() -> HttpHeader?>? = null

    override fun setListener(listener: CallListener?) {
        this.listener = listener
    }

    override fun setLoggingEnabled(enable: Boolean) {
        loggingEnabled = enable
    }

    /**
     * Builds a new client on each call; the logging flag is read only at that point.
     */
    override fun <T : Any> createService(service: Class<T>, baseUrl: String) : T =
        createRetrofit(baseUrl).b(service)

    override fun addHeader(header: HttpHeader) {
        // Keyed by httpField, case-sensitively; re-adding a field replaces its value.
        this.headers[header.httpField] = header
    }

    override fun setInterceptors(interceptors: List<() -> HttpHeader?>?) {
        this.interceptors = interceptors
    }

    private fun createRetrofit(baseUrl: String): s_2 =
        s_2.b().run {
            c(baseUrl)
            b(t.w.a.a.f())
            a(h_2.d())
            g(createOkHttpBuilder().b())
            e()
        }

    private fun createLoggingInterceptor(): p.k0.a =
        p.k0.a().apply {
            c(p.k0.a.a_2.BODY)
        }

    private fun createOkHttpBuilder(): a0.a =
        a0.a().apply {
            G(60, TimeUnit.SECONDS)
            d(60, TimeUnit.SECONDS)
            a(object : x {
                @Throws(IOException::class)
                override fun a(chain: x.a): f0 {
                    val request = chain.request()
                    val builder = request.h()
                    // Static headers go first, then the computed ones.
                    headers.forEach {
                        with(it.value) {
                            builder.a(httpField, value)
                        }
                    }

                    interceptors?.run {
                        forEach {
                            val header = it()
                            // A lambda returning null adds nothing for that request.
                            if (header != null) {
                                builder.a(header.httpField, header.value)
                            }
                        }
                    }

                    builder.f(request.g(), request.a())
                    val response = chain.c(builder.b())
                    // listener is read per call and may be null, in which case no summary is
                    // built.
                    listener?.onCall(response.toHttpCallSummary())
                    return response
                }
            })
            // Logging is attached only if enabled before createService runs; toggling later
            // doesn't affect existing services.
            takeIf { loggingEnabled }?.a(createLoggingInterceptor())
        }

}
