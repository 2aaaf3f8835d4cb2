/*
 * Turns API service objects, sometimes with a mapper, into repositories, use cases and profile
 * helpers through static factory methods. Each method builds a new instance on every call and
 * caches nothing, so a caller that wants one shared instance must keep it. Most methods return an
 * interface and hide the implementation class, while the main, profile and vendor search methods
 * return concrete classes. The factory holds no state, so its methods can be called in any order.
 */
package app.di.providers

import app.tools.api.ContestApi
import app.tools.api.DealsApi
import app.tools.api.DressesApi
import app.tools.api.GuestAppApi
import app.tools.api.GuestListApi
import app.tools.api.KeepSearchingApi
import app.tools.api.MainApi
import app.tools.api.ProfileApi
import app.tools.api.RealWeddingShareApi
import app.tools.api.RecommendationsApi
import app.tools.api.RegistryApi
import app.tools.api.ReviewApi
import app.tools.api.ShopApi
import app.tools.api.TasksApi
import app.tools.api.ToolsStatsApi
import app.tools.api.VendorsApi
import app.tools.api.WebsitesApi
import checklist.usecase.get.GetCheckListUseCase
import checklist.usecase.get.GetCheckListUseCaseImpl
import checklist.usecase.update.UpdateCheckListUseCase
import checklist.usecase.update.UpdateCheckListUseCaseImpl
import n.a.e.c.contest.data.ContestRepository
import n.a.e.c.contest.data.ContestRepositoryImpl
import app.deals.repository2.DealsRepository
import app.deals.repository2.DealsRepositoryImpl
import app.deals.repository2.FallbackDealsRepository
import app.deals.repository2.SingleDealRepository
import app.dresses.repository.DressesRepository
import app.dresses.repository.DressesRepositoryImpl
import n.a.e.c.guestlist.GuestListUseCase
import n.a.e.c.guestlist.GuestListUseCaseImpl
import app.guests.repository.GuestsRepository
import app.guests.repository.GuestsRepositoryImpl
import app.home.main.MainMapper
import app.home.main.repo.MainRepository
import app.injection.chat.ProfileAvatarImageMapper
import app.injection.chat.ProfileCoverImageMapper
import app.injection.chat.ProfileMapper
import homescreen.profile.AvatarImageUpdater
import homescreen.profile.CoverImageUpdater
import homescreen.profile.ProfileFetcher
import homescreen.profile.ProfileUpdater
import n.a.e.c.i0.recommended.RecommendedRepository
import n.a.e.c.i0.recommended.RecommendedRepositoryImpl
import app.core.domain.homescreen.registry.repository.RegistryRepository
import app.core.domain.homescreen.registry.repository.RegistryRepositoryImpl
import app.review.data.ReviewRepository
import app.review.data.ReviewRepositoryImpl
import app.search.thumb.ThumbRepository
import app.search.thumb.ThumbRepositoryImpl
import app.talterix.data.RealWeddingShareRepository
import app.talterix.data.RealWeddingShareRepositoryImpl
import app.shop.data.ShopRepository
import app.shop.data.ShopRepositoryImpl
import app.homescreen.quanelix.repository.ToolsStatsRepository
import app.homescreen.quanelix.repository.ToolsStatsRepositoryImpl
import n.a.e.c.vendor.VendorRepository
import n.a.e.c.vendor.VendorRepositoryImpl
import app.homescreen.vendorsearch.VendorSearchAddMapper
import app.homescreen.vendorsearch.VendorSearchMapper
import app.homescreen.vendorsearch.repository.VendorSearchAddRepository
import app.homescreen.vendorsearch.repository.VendorSearchRepository
import n.a.e.c.websites.service.WebsitesRepository
import n.a.e.c.websites.service.WebsitesRepositoryImpl

/**
 * Has no members of its own; all factory methods sit in the companion object below.
 */
internal class RepositoryFactory {

    companion object {

        @JvmStatic
        fun createContest(contestService: ContestApi): ContestRepository {
            return ContestRepositoryImpl(contestService)
        }

        /**
         * Takes the same DealsApi type as createDealsDetail, but returns DealsRepository rather
         * than a SingleDealRepository.
         */
        @JvmStatic
        fun createDeals(dealsService: DealsApi): DealsRepository {
            return DealsRepositoryImpl(dealsService)
        }

        @JvmStatic
        fun createShow(service: DressesApi): DressesRepository {
            return DressesRepositoryImpl(service)
        }

        @JvmStatic
        fun createClick(service: GuestAppApi): GuestsRepository {
            return GuestsRepositoryImpl(service)
        }

        /**
         * Returns a use case rather than a repository, built straight from the guest list service.
         */
        @JvmStatic
        fun createTrackingParams(service: GuestListApi): GuestListUseCase {
            return GuestListUseCaseImpl(service)
        }

        @JvmStatic
        fun createRegistry(service: KeepSearchingApi): ThumbRepository {
            return ThumbRepositoryImpl(service)
        }

        /**
         * The mapper is passed in, not created here, so the caller decides which MainMapper
         * instance the repository uses.
         */
        @JvmStatic
        fun createMain(mainService: MainApi, mapper: MainMapper): MainRepository {
            return MainRepository(mainService, mapper)
        }

        /**
         * First of four methods taking a ProfileApi; this one pairs it with a ProfileMapper to
         * build a ProfileFetcher.
         */
        @JvmStatic
        fun createHome(service: ProfileApi, mapper: ProfileMapper): ProfileFetcher {
            return ProfileFetcher(service, mapper)
        }

        @JvmStatic
        fun createRecommended(recommendedService: RecommendationsApi): RecommendedRepository {
            return RecommendedRepositoryImpl(recommendedService)
        }

        @JvmStatic
        fun createRegistryItems(registryService: RegistryApi): RegistryRepository {
            return RegistryRepositoryImpl(registryService)
        }

        @JvmStatic
        fun createPartner(service: ReviewApi): ReviewRepository {
            return ReviewRepositoryImpl(service)
        }

        @JvmStatic
        fun createRecommendedItems(recommendedService: RealWeddingShareApi): RealWeddingShareRepository {
            return RealWeddingShareRepositoryImpl(recommendedService)
        }

        @JvmStatic
        fun createMenu(service: ShopApi): ShopRepository {
            return ShopRepositoryImpl(service)
        }

        /**
         * Builds GetCheckListUseCase from TasksApi; createGallery builds UpdateCheckListUseCase
         * from the same API type, so one TasksApi instance can feed both.
         */
        @JvmStatic
        fun createSuggestions(service: TasksApi): GetCheckListUseCase {
            return GetCheckListUseCaseImpl(service)
        }

        @JvmStatic
        fun createToolsStats(toolsStatsService: ToolsStatsApi): ToolsStatsRepository {
            return ToolsStatsRepositoryImpl(toolsStatsService)
        }

        /**
         * One of three methods taking VendorsApi; this one and createVendorMapping each need their
         * own mapper type and return concrete classes, while createVendors returns the
         * VendorRepository interface.
         */
        @JvmStatic
        fun createVendor(service: VendorsApi, mapper: VendorSearchAddMapper): VendorSearchAddRepository {
            return VendorSearchAddRepository(service, mapper)
        }

        @JvmStatic
        fun createVendors(vendorsService: VendorsApi): VendorRepository {
            return VendorRepositoryImpl(vendorsService)
        }

        @JvmStatic
        fun createVendorMapping(service: VendorsApi, mapper: VendorSearchMapper): VendorSearchRepository {
            return VendorSearchRepository(service, mapper)
        }

        @JvmStatic
        fun createWebsite(websiteService: WebsitesApi): WebsitesRepository {
            return WebsitesRepositoryImpl(websiteService)
        }

        /**
         * Returns FallbackDealsRepository behind the SingleDealRepository interface, so callers
         * depend only on the interface.
         */
        @JvmStatic
        fun createDealsDetail(dealsService: DealsApi): SingleDealRepository {
            return FallbackDealsRepository(dealsService)
        }

        @JvmStatic
        fun createGallery(service: TasksApi): UpdateCheckListUseCase {
            return UpdateCheckListUseCaseImpl(service)
        }

        /**
         * Needs only the ProfileApi; unlike the fetcher and the two image updaters, ProfileUpdater
         * takes no mapper.
         */
        @JvmStatic
        fun createDetail(service: ProfileApi): ProfileUpdater {
            return ProfileUpdater(service)
        }

        /**
         * The avatar and cover updaters take distinct mapper types, so passing the wrong mapper
         * fails at compile time.
         */
        @JvmStatic
        fun createDetailWithMapper(service: ProfileApi, mapper: ProfileAvatarImageMapper): AvatarImageUpdater {
            return AvatarImageUpdater(service, mapper)
        }

        @JvmStatic
        fun createDetailList(service: ProfileApi, mapper: ProfileCoverImageMapper): CoverImageUpdater {
            return CoverImageUpdater(service, mapper)
        }
    }
}
