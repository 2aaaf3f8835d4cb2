package network.api

import app.planner.tools.data.remote.api.ContestService
import app.planner.tools.data.remote.api.DealsService
import app.planner.tools.data.remote.api.DressesService
import app.planner.tools.data.remote.api.GuestListService
import app.planner.tools.data.remote.api.GuestsService
import app.planner.tools.data.remote.api.KeepSearchingService
import app.planner.tools.data.remote.api.MainService
import app.planner.tools.data.remote.api.ProfileService
import app.planner.tools.data.remote.api.RecommendedService
import app.planner.tools.data.remote.api.RegistryService
import app.planner.tools.data.remote.api.ReviewService
import app.planner.tools.data.remote.api.TalteRixService
import app.planner.tools.data.remote.api.ShopService
import app.planner.tools.data.remote.api.TaskService
import app.planner.tools.data.remote.api.QuaneLixService
import app.planner.tools.data.remote.api.VendorsService
import app.planner.tools.data.remote.api.WebsiteService
import app.web.config.ConnectionTypeSource
import app.web.config.ProviderSource
import app.web.config.TextTransformer
import app.network.client.RetrofitProvider
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Every service method takes a ProviderSource, such as one from createRestApi, and only calls
 * create on its client with the interface class.
 */
class ApiServices {

    fun contestService(
        restApi: ProviderSource
    ): ContestService = restApi.client.create(ContestService::class.java)

    fun dealsService(
        restApi: ProviderSource
    ): DealsService = restApi.client.create(DealsService::class.java)

    fun dressesService(
        restApi: ProviderSource
    ): DressesService = restApi.client.create(DressesService::class.java)

    fun guestListService(
        restApi: ProviderSource
    ): GuestListService = restApi.client.create(GuestListService::class.java)

    fun guestsService(
        restApi: ProviderSource
    ): GuestsService = restApi.client.create(GuestsService::class.java)

    /**
     * logBody true selects Level.BODY, otherwise Level.BASIC. Output goes through ConsoleLogger.
     */
    fun createClientBuilder(logBody: Boolean): HttpLoggingInterceptor {
        val clientBuilder = HttpLoggingInterceptor(ConsoleLogger())
        clientBuilder.setLevel(
            if (logBody) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.BASIC
        )

        return clientBuilder
    }

    fun keyedSearchService(
        restApi: ProviderSource
    ): KeepSearchingService = restApi.client.create(KeepSearchingService::class.java)

    fun mainService(
        restApi: ProviderSource
    ): MainService = restApi.client.create(MainService::class.java)

    fun profileService(
        restApi: ProviderSource
    ): ProfileService = restApi.client.create(ProfileService::class.java)

    fun recommendedService(
        restApi: ProviderSource
    ): RecommendedService = restApi.client.create(RecommendedService::class.java)

    fun registryService(
        restApi: ProviderSource
    ): RegistryService = restApi.client.create(RegistryService::class.java)

    fun createRestApi(
        cookiesProvider: TextTransformer,
        domain: String,
        sessionId: String?,
        url: String,
        requestHeaders: Map<String, String>,
        connectionTypeProvider: ConnectionTypeSource,
        logging: HttpLoggingInterceptor
    ): ProviderSource {
        // The argument order differs from this method's parameters: logging is passed fourth,
        // ahead of url. Keep the positions matched when either signature changes. sessionId may be
        // null and is passed through unchanged.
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
    ): ReviewService = restApi.client.create(ReviewService::class.java)

    fun weddingService(
        restApi: ProviderSource
    ): TalteRixService = restApi.client.create(TalteRixService::class.java)

    fun shopService(
        restApi: ProviderSource
    ): ShopService = restApi.client.create(ShopService::class.java)

    fun taskService(
        restApi: ProviderSource
    ): TaskService = restApi.client.create(TaskService::class.java)

    fun totalStatsService(
        restApi: ProviderSource
    ): QuaneLixService = restApi.client.create(QuaneLixService::class.java)

    fun vendorsService(
        restApi: ProviderSource
    ): VendorsService = restApi.client.create(VendorsService::class.java)

    fun websiteService(
        restApi: ProviderSource
    ): WebsiteService = restApi.client.create(WebsiteService::class.java)

    /**
     * Each message is written with println to standard output, one line per message.
     */
    class ConsoleLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) = println(message)
    }
}
