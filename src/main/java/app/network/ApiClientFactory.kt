/*
 * Builds Retrofit service instances that all share one setup. That setup is an OkHttp client with
 * fixed timeouts and two interceptors, a lenient Gson converter and an RxJava 2 call adapter. The
 * base URL is chosen per NativeScreen value through RequestHeaders. Each request passes through
 * RequestInterceptor, which adds the common headers. When the call summary reports failure, it
 * posts a JSON copy of that summary to SettingsState as a ConsumableEvent.
 */
package app.network

import android.content.Context
import app.events.model.ConsumableEvent
import n.a.h.v.format.NativeScreen
import app.network.headers.RequestHeaders
import app.settings.SettingsState
import app.net.http.toHttpCallSummary
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ApiClientFactory {
    companion object {

        /**
         * Each call builds a new OkHttp client and Retrofit instance; nothing is cached between
         * calls.
         */
        fun <T> createService(service: Class<T>, context: Context, type: NativeScreen): T {
            val builder = OkHttpClient.Builder().apply {
                connectTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                // Writes may take up to 30 minutes, while connects and reads stop after 30
                // seconds.
                writeTimeout(30, TimeUnit.MINUTES)
                // Application interceptors run in the order added, so the logger sees each request
                // before RequestInterceptor adds its headers.
                addInterceptor(RequestHeaders.createLogger())
                addInterceptor(RequestInterceptor(context))
            }

            // Lenient mode lets Gson accept loosely formed JSON that strict parsing would reject.
            val gson = GsonBuilder().setLenient().create()

            val retrofit = Retrofit.Builder().apply {
                baseUrl(RequestHeaders.getBaseUrl(type))
                addConverterFactory(GsonConverterFactory.create(gson))
                addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                client(builder.build())
            }.build()

            return retrofit.create(service)
        }

        /**
         * Keeps the context only to hand it to RequestHeaders.addHeaders on every request.
         */
        private class RequestInterceptor(private val context: Context) : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()

                val request = original.newBuilder()
                RequestHeaders.addHeaders(context, request, true)
                request.method(original.method(), original.body())

                val response = chain.proceed(request.build())

                // Failed calls are reported as an event; reporting errors never affect the response
                try {
                    val httpCallSummary = response.toHttpCallSummary()

                    if (!httpCallSummary.isSuccessful) {
                        // A fresh Gson serialises the summary into the JSON string used as the
                        // event payload.
                        val message = Gson().toJson(httpCallSummary).toString()

                        SettingsState.state.postValue(ConsumableEvent(message))
                    }
                } catch (ignored: Throwable) {
                }

                return response
            }
        }
    }
}
