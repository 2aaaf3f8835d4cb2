/*
 * Implements HttpClient by building a new OkHttp client and Retrofit instance on every
 * createService call, with Gson conversion and RxJava2 call adapters. Headers, header suppliers
 * and the listener live in this object and are read by the request interceptor on each call, so
 * later changes to them also reach services that already exist. The logging flag is read only
 * while a service is being created.
 */
package app.net.http

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitHttpClient : HttpClient {

    override var isLoggingEnabled: Boolean = false

    /**
     * Keyed by field name, so adding a header whose name is already present replaces it; the
     * concurrent map allows writes while requests iterate over it.
     */
    private val headers: MutableMap<String, HttpHeader> by lazy {
        ConcurrentHashMap<String, HttpHeader>()
    }

    private var listener: CallListener? = null
    private var interceptors: List<() -> HttpHeader?>? = null

    override fun setListener(listener: CallListener?) {
        this.listener = listener
    }

    override fun <T : Any> createService(service: Class<T>, apiUrl: String) : T =
        createRetrofit(apiUrl).create(service)

    override fun addHeader(header: HttpHeader) {
        this.headers[header.httpField] = header
    }

    override fun setInterceptors(interceptors: List<() -> HttpHeader?>?) {
        this.interceptors = interceptors
    }

    private fun createRetrofit(baseUrl: String): Retrofit =
        Retrofit.Builder().run {
            baseUrl(baseUrl)
            addConverterFactory(GsonConverterFactory.create())
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            client(createOkHttpBuilder().build())
            build()
        }

    private fun createLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

    private fun createOkHttpBuilder(): OkHttpClient.Builder =
        OkHttpClient.Builder().apply {
            readTimeout(60, TimeUnit.SECONDS)
            connectTimeout(60, TimeUnit.SECONDS)
            addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request = chain.request()
                    val builder = request.newBuilder()
                    // Stored headers are added first, then the supplier results; the builder's
                    // addHeader appends, so a name present in both is sent twice.
                    headers.forEach {
                        with(it.value) {
                            builder.addHeader(httpField, value)
                        }
                    }

                    interceptors?.run {
                        forEach {
                            // Every supplier is called again for each request, and a null result
                            // skips that header.
                            val header = it()
                            if (header != null) {
                                builder.addHeader(header.httpField, header.value)
                            }
                        }
                    }

                    builder.method(request.method(), request.body())
                    val response = chain.proceed(builder.build())
                    // The listener is notified before the response goes back up the chain.
                    listener?.onCallFinished(response.toHttpCallSummary())
                    return response
                }
            })
            // takeIf yields the builder only when logging is enabled; the logger is added after
            // the header interceptor, so it sees the added headers.
            takeIf { isLoggingEnabled }?.addInterceptor(createLoggingInterceptor())
        }

}
