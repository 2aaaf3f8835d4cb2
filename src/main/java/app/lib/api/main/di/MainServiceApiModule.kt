/*
 * Declares one Koin module for the home screen's network layer. Each API interface gets a single
 * client, all created from the shared HttpClient against the same apiUrl. Mappers, repositories
 * and helpers are registered as factories that resolve those clients and other dependencies by
 * type. Each factory lookup builds a new repository, while the API clients underneath are shared.
 */
package app.lib.api.main.di

import analytics.ClipboardHelper
import app.countdown.CountDownTimer
import app.countdown.HomeScreenViewModel
import app.di.providers.RepositoryFactory
import app.home.main.MainMapper
import app.homescreen.vendorsearch.VendorSearchAddMapper
import app.homescreen.vendorsearch.VendorSearchMapper
import app.injection.chat.ProfileAvatarImageMapper
import app.injection.chat.ProfileCoverImageMapper
import app.injection.chat.ChatSettingsFactory
import app.net.convert.Availability
import app.net.http.HttpClient
import app.tools.api.ContestApi
import app.tools.api.DealsApi
import app.tools.api.DressesApi
import app.tools.api.GuestAppApi
import app.tools.api.GuestListApi
import app.tools.api.KeepSearchingApi
import app.tools.api.MainApi
import app.tools.api.ProfileApi
import app.tools.api.ToolsStatsApi
import app.tools.api.RealWeddingShareApi
import app.tools.api.RecommendationsApi
import app.tools.api.RegistryApi
import app.tools.api.ReviewApi
import app.tools.api.ShopApi
import app.tools.api.TasksApi
import app.tools.api.VendorsApi
import app.tools.api.WebsitesApi
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The home tab's services on the core API (apiUrl, e.g. ".../core/2/"): one client per app.tools.api
 * interface on the app's HttpClient (its headers and session cookie), the repositories and use cases
 * RepositoryFactory builds on them, and what the home screen's view model takes besides.
 */
object MainServiceApiModule {
    /**
     * apiUrl is the base address given to every client built below.
     */
    fun getModule(apiUrl: String, networkManager: Availability): Module = module {
        // A single is built on its first lookup and then shared by every later get() of the same
        // interface type.
        single { get<HttpClient>().createService(MainApi::class.java, apiUrl) }
        single { get<HttpClient>().createService(ContestApi::class.java, apiUrl) }
        single { get<HttpClient>().createService(DealsApi::class.java, apiUrl) }
        single { get<HttpClient>().createService(DressesApi::class.java, apiUrl) }
        single { get<HttpClient>().createService(GuestAppApi::class.java, apiUrl) }
        single { get<HttpClient>().createService(GuestListApi::class.java, apiUrl) }
        single { get<HttpClient>().createService(KeepSearchingApi::class.java, apiUrl) }
        single { get<HttpClient>().createService(ProfileApi::class.java, apiUrl) }
        single { get<HttpClient>().createService(ToolsStatsApi::class.java, apiUrl) }
        single { get<HttpClient>().createService(RealWeddingShareApi::class.java, apiUrl) }
        single { get<HttpClient>().createService(RecommendationsApi::class.java, apiUrl) }
        single { get<HttpClient>().createService(RegistryApi::class.java, apiUrl) }
        single { get<HttpClient>().createService(ReviewApi::class.java, apiUrl) }
        single { get<HttpClient>().createService(ShopApi::class.java, apiUrl) }
        single { get<HttpClient>().createService(TasksApi::class.java, apiUrl) }
        single { get<HttpClient>().createService(VendorsApi::class.java, apiUrl) }
        single { get<HttpClient>().createService(WebsitesApi::class.java, apiUrl) }

        // These mappers are factories, so each injection receives a new, independent instance.
        factory { MainMapper() }
        factory { ChatSettingsFactory.provideInstance() }
        factory { ProfileAvatarImageMapper() }
        factory { ProfileCoverImageMapper() }
        factory { VendorSearchMapper() }
        factory { VendorSearchAddMapper() }

        // Every get() here is resolved by parameter type, so each RepositoryFactory call needs all
        // of its parameter types registered in this module or in another loaded module.
        factory { RepositoryFactory.createMain(get(), get()) }
        factory { RepositoryFactory.createContest(get()) }
        factory { RepositoryFactory.createDeals(get()) }
        factory { RepositoryFactory.createDealsDetail(get()) }
        factory { RepositoryFactory.createShow(get()) }
        factory { RepositoryFactory.createClick(get()) }
        factory { RepositoryFactory.createTrackingParams(get()) }
        factory { RepositoryFactory.createRegistry(get()) }
        factory { RepositoryFactory.createHome(get(), get()) }
        factory { RepositoryFactory.createDetail(get()) }
        factory { RepositoryFactory.createDetailWithMapper(get(), get()) }
        factory { RepositoryFactory.createDetailList(get(), get()) }
        factory { RepositoryFactory.createRecommended(get()) }
        factory { RepositoryFactory.createRegistryItems(get()) }
        factory { RepositoryFactory.createPartner(get()) }
        factory { RepositoryFactory.createRecommendedItems(get()) }
        factory { RepositoryFactory.createMenu(get()) }
        factory { RepositoryFactory.createSuggestions(get()) }
        factory { RepositoryFactory.createGallery(get()) }
        factory { RepositoryFactory.createToolsStats(get()) }
        factory { RepositoryFactory.createVendors(get()) }
        factory { RepositoryFactory.createVendor(get(), get()) }
        factory { RepositoryFactory.createVendorMapping(get(), get()) }
        factory { RepositoryFactory.createWebsite(get()) }

        // As factories, each of these helpers is created fresh for every consumer, and
        // ClipboardHelper takes one dependency resolved by type.
        factory { CountDownTimer() }
        factory { HomeScreenViewModel() }
        factory { ClipboardHelper(get()) }
    }
}
