/*
 * Builds the network layer in three steps. createClientBuilder makes an HTTP logging interceptor,
 * and createRestApi bundles it with cookie, domain, session, URL, header and connection-type
 * settings into a ProviderSource. Every service method then asks that source's client to create an
 * implementation of one API interface. The class keeps no state, so one ProviderSource can be
 * passed to any number of service methods. It must be built before any service method is called,
 * since each one only reads restApi.client.
 */
package network.api

import app.tools.api.ContestApi
import app.tools.api.DealsApi
import app.tools.api.DressesApi
import app.tools.api.GuestListApi
import app.tools.api.GuestAppApi
import app.tools.api.KeepSearchingApi
import app.tools.api.MainApi
import app.tools.api.ProfileApi
import app.tools.api.RecommendationsApi
import app.tools.api.RegistryApi
import app.tools.api.ReviewApi
import app.tools.api.RealWeddingShareApi
import app.tools.api.ShopApi
import app.tools.api.TasksApi
import app.tools.api.ToolsStatsApi
import app.tools.api.VendorsApi
import app.tools.api.WebsitesApi
import app.web.config.ConnectionTypeSource
import app.web.config.ProviderSource
import app.web.config.TextTransformer
import app.network.client.RetrofitProvider
import okhttp3.logging.HttpLoggingInterceptor

class ApiServices {

    /**
     * Like every ...Service method here, this returns whatever restApi.client.create builds for
     * the given interface class.
     */
    fun contestService(
        restApi: ProviderSource
    ): ContestApi = restApi.client.create(ContestApi::class.java)

    fun dealsService(
        restApi: ProviderSource
    ): DealsApi = restApi.client.create(DealsApi::class.java)

    fun dressesService(
        restApi: ProviderSource
    ): DressesApi = restApi.client.create(DressesApi::class.java)

    fun guestListService(
        restApi: ProviderSource
    ): GuestListApi = restApi.client.create(GuestListApi::class.java)

    fun guestsService(
        restApi: ProviderSource
    ): GuestAppApi = restApi.client.create(GuestAppApi::class.java)

    /**
     * logBody true selects Level.BODY, otherwise Level.BASIC. Output goes through ConsoleLogger.
     */
    fun createClientBuilder(logBody: Boolean): HttpLoggingInterceptor {
        // The returned interceptor is the value createRestApi expects as its logging argument.
        val clientBuilder = HttpLoggingInterceptor(ConsoleLogger())
        // BODY logs headers and full request and response bodies. BASIC logs only the request and
        // response lines with sizes and timing.
        clientBuilder.setLevel(
            if (logBody) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.BASIC
        )

        return clientBuilder
    }

    fun keyedSearchService(
        restApi: ProviderSource
    ): KeepSearchingApi = restApi.client.create(KeepSearchingApi::class.java)

    fun mainService(
        restApi: ProviderSource
    ): MainApi = restApi.client.create(MainApi::class.java)

    fun profileService(
        restApi: ProviderSource
    ): ProfileApi = restApi.client.create(ProfileApi::class.java)

    fun recommendedService(
        restApi: ProviderSource
    ): RecommendationsApi = restApi.client.create(RecommendationsApi::class.java)

    fun registryService(
        restApi: ProviderSource
    ): RegistryApi = restApi.client.create(RegistryApi::class.java)

    fun createRestApi(
        cookiesProvider: TextTransformer,
        domain: String,
        sessionId: String?,
        url: String,
        requestHeaders: Map<String, String>,
        connectionTypeProvider: ConnectionTypeSource,
        logging: HttpLoggingInterceptor
    ): ProviderSource {
        // Arguments are passed by position, and RetrofitProvider takes logging fourth, between
        // sessionId and url, which differs from this method's parameter order. Keep the two lists
        // aligned when editing either one.
        return RetrofitProvider(
            cookiesProvider,
            domain,
            sessionId,
            logging,
            url,
            requestHeaders,
            connectionTypeProvider
        )
    }

    fun reviewService(
        restApi: ProviderSource
    ): ReviewApi = restApi.client.create(ReviewApi::class.java)

    fun weddingService(
        restApi: ProviderSource
    ): RealWeddingShareApi = restApi.client.create(RealWeddingShareApi::class.java)

    fun shopService(
        restApi: ProviderSource
    ): ShopApi = restApi.client.create(ShopApi::class.java)

    fun taskService(
        restApi: ProviderSource
    ): TasksApi = restApi.client.create(TasksApi::class.java)

    fun totalStatsService(
        restApi: ProviderSource
    ): ToolsStatsApi = restApi.client.create(ToolsStatsApi::class.java)

    fun vendorsService(
        restApi: ProviderSource
    ): VendorsApi = restApi.client.create(VendorsApi::class.java)

    fun websiteService(
        restApi: ProviderSource
    ): WebsitesApi = restApi.client.create(WebsitesApi::class.java)

    /**
     * Sends each log line to standard output through println.
     */
    class ConsoleLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) = println(message)
    }
}
