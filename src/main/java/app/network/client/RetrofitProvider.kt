/*
 * Builds a Retrofit client whose OkHttp stack adds the app's identifying headers to every request
 * and reports failed calls. provide() creates a new Retrofit and OkHttpClient on each call, using
 * the values captured at construction. The header interceptor reads the session cookie through the
 * TextTransformer on every request, so a changed cookie is picked up without rebuilding. After a
 * response returns, an unsuccessful call is serialized to JSON and posted to SettingsState.state,
 * while the response is passed back unchanged.
 */
package app.network.client

import app.events.model.ConsumableEvent
import app.settings.SettingsState
import app.web.config.BasicAuthHeader
import app.web.config.ConnectionTypeSource
import app.web.config.OsVersion
import app.web.config.PartnerConfig
import app.web.config.ProviderSource
import app.web.config.TextTransformer
import app.net.http.toHttpCallSummary
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

class RetrofitProvider(
    private val preferences: TextTransformer?,
    private val sessionKey: String?,
    private val userAgent: String?,
    private val cache: HttpLoggingInterceptor?,
    private val url: String,
    private val requestHeaders: Map<String, String>,
    private val connectionInfo: ConnectionTypeSource?
) : ProviderSource {
    override fun provide(): Retrofit {
        return Retrofit.Builder().apply {
            addConverterFactory(GsonConverterFactory.create(GsonBuilder().apply {
                // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted
                // names.
                setLenient()
            }.create()))
            addCallAdapterFactory(CoroutineCallAdapterFactory())
            // Both adapters are registered, so service methods can return coroutine Deferred
            // results or RxJava2 types. Retrofit uses the first factory that handles a method's
            // return type.
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            baseUrl(url)

            client(createClientBuilder(preferences, sessionKey, userAgent, cache, requestHeaders, connectionInfo).build())
        }.build()
    }


    private fun createClientBuilder(
        preferences: TextTransformer?,
        sessionKey: String?,
        userAgent: String?,
        cache: HttpLoggingInterceptor?,
        requestHeaders: Map<String, String>,
        connectionInfo: ConnectionTypeSource?
    ): OkHttpClient.Builder {
        return OkHttpClient.Builder().apply {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.MINUTES)

            // This is added before the header interceptor, and application interceptors run in the
            // order added. It therefore sees each request before the headers below are attached.
            addInterceptor(cache)
            addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    val original = chain.request()

                    val requestBuilder = original.newBuilder().apply {
                        addHeader("x-app-partner-key", PartnerConfig.partnerKey)

                        // A null transformer or an empty result leaves the cookie header out. A
                        // null sessionKey is transformed as an empty string.
                        val sessionCookie = preferences?.transform(sessionKey ?: "")
                        if (!sessionCookie.isNullOrEmpty()) {
                            addHeader("x-app-session-cookie", sessionCookie)
                        }

                        if (!userAgent.isNullOrEmpty()) {
                            addHeader("x-app-user-agent", userAgent)
                        }

                        addHeader("Authorization", BasicAuthHeader.buildBasicAuthHeader())
                        addHeader("Accept", "application/json")
                        // addHeader appends rather than replaces, so a header already on the
                        // original request gets a second value. A missing map entry becomes an
                        // empty value.
                        addHeader("x-app-users-android", requestHeaders["x-app-users-android"].orEmpty())
                        addHeader("x-app-users-android-version", OsVersion.getOsVersion())
                        addHeader(
                                "x-app-users-android-customer-user-id",
                                requestHeaders["x-app-users-android-customer-user-id"].orEmpty()
                            )

                        val newType = connectionInfo?.getUserAgentSuffix().orEmpty()
                        addHeader("x-app-connection-type", newType)

                        method(original.method(), original.body())
                    }

                    val response = chain.proceed(requestBuilder.build())

                    // Any error while summarising or posting the failure is caught here. Reporting
                    // therefore cannot replace the real response with an exception.
                    try {
                        val call = response.toHttpCallSummary()
                        if (!call.isSuccessful) {
                            val errorJson = Gson().toJson(call).toString()
                            SettingsState.state.postValue(ConsumableEvent(errorJson))
                        }
                    } catch (e: Throwable) {
                        // Failures while reporting the call are ignored
                    }


                    return response
                }
            })
        }
    }
}
