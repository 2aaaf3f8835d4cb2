/*
 * Constructs the home screen's view models from their repositories and use cases. Each create
 * function calls one concrete Impl constructor and hands back the instance typed only as
 * ViewModel, so callers never deal with the concrete card types. The Impl classes built here are
 * the same classes that the provide functions in ViewModelProviders.kt use as store keys, so the
 * two files must change together when a card is added or renamed. createScreenViewModel gathers
 * the screen-level services, preferences and shared events into one HomeViewModel.
 */
package app.countdown

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import app.search.thumb.ThumbRepository
import app.core.domain.homescreen.registry.repository.RegistryRepository
import app.events.api.AppEvents
import app.chat.status.ChatStatusListener
import app.tracking.AnalyticsTracker
import analytics.ClipboardHelper
import homescreen.profile.AvatarImageUpdater
import homescreen.profile.CoverImageUpdater
import app.home.main.repo.MainRepository
import app.deals.repository2.DealsRepository
import app.deals.repository2.SingleDealRepository
import app.dresses.repository.DressesRepository
import app.guests.repository.GuestsRepository
import n.a.e.c.guestlist.GuestListUseCase
import n.a.e.c.vendor.VendorRepository
import n.a.e.c.i0.recommended.RecommendedRepository
import n.a.e.c.contest.data.ContestRepository
import app.review.data.ReviewRepository
import app.talterix.data.RealWeddingShareRepository
import app.shop.data.ShopRepository
import app.homescreen.quanelix.repository.ToolsStatsRepository
import n.a.e.c.websites.service.WebsitesRepository
import checklist.usecase.get.GetCheckListUseCase
import checklist.usecase.update.UpdateCheckListUseCase
import net.wellavik.checklist.card.viewmodel.CheckListCardViewModelImpl
import app.dresses.deals.viewmodel.DealsCardViewModelImpl
import dresses.card.viewmodel.DressesCardViewModelImpl
import app.guests.card.viewmodel.GuestListCardViewModelImpl
import app.home.cards.guests.viewmodel.GuestsAppCardViewModelImpl
import vendors.keepsearching.KeepSearchingVendorsCardViewModelImpl
import n.a.h.d0.u.b1.e.d.h.vendorcard.MyVendorCardViewModelImpl
import app.pelranix.card.viewmodel.RecommendedVendorsCardViewModelImpl
import app.registry.card.viewmodel.RegistryCardViewModelImpl
import app.homescreen.cards.review.viewmodel.ReviewCardViewModelImpl
import rewardcard.viewmodel.RewardCardViewModelImpl
import garvito.viewmodel.RealWeddingShareCardViewModelImpl
import shopcard.viewmodel.ShopCardViewModelImpl
import app.tools.stats.viewmodel.ToolsStatsCardViewModelImpl
import app.websites.card.viewmodel.WebsitesCardViewModelImpl

/**
 * Needs two use cases, one to read the checklist and one to update it, passed to the constructor
 * in that order.
 */
internal fun createCheckListViewModel(getUseCase: GetCheckListUseCase,
                                      updateUseCase: UpdateCheckListUseCase): ViewModel =
        CheckListCardViewModelImpl(getUseCase, updateUseCase)

/**
 * singleDealRepository is nullable and is passed through unchanged; this function supplies no
 * default when it is null.
 */
internal fun createDealsCardViewModel(useCase: DealsRepository,
                                      singleDealRepository: SingleDealRepository?): ViewModel =
        DealsCardViewModelImpl(useCase, singleDealRepository)

/**
 * In this creator and in those below it, the parameter named useCase holds a repository type. The
 * one exception is createGuestListViewModel, where it is a GuestListUseCase. Each value is handed
 * unchanged to the constructor.
 */
internal fun createDressesViewModel(useCase: DressesRepository): ViewModel =
        DressesCardViewModelImpl(useCase)

internal fun createGuestListViewModel(useCase: GuestListUseCase): ViewModel =
        GuestListCardViewModelImpl(useCase)

internal fun createGuestsAppViewModel(useCase: GuestsRepository): ViewModel =
        GuestsAppCardViewModelImpl(useCase)

/**
 * Builds MyVendorCardViewModelImpl, the class that provideMyVendorViewModel later returns under
 * the VendorCardViewModel interface.
 */
internal fun createMyVendorViewModel(useCase: VendorRepository): ViewModel =
        MyVendorCardViewModelImpl(useCase)

internal fun createRecommendedViewModel(useCase: RecommendedRepository): ViewModel =
        RecommendedVendorsCardViewModelImpl(useCase)

/**
 * The keep-searching card is fed by ThumbRepository from the search package, not by a repository
 * of its own.
 */
internal fun createKeepSearchingViewModel(useCase: ThumbRepository): ViewModel =
        KeepSearchingVendorsCardViewModelImpl(useCase)

internal fun createRegistryCardViewModel(useCase: RegistryRepository): ViewModel =
        RegistryCardViewModelImpl(useCase)

internal fun createReviewCardViewModel(useCase: ReviewRepository): ViewModel =
        ReviewCardViewModelImpl(useCase)

internal fun createRewardCardViewModel(useCase: ContestRepository): ViewModel =
        RewardCardViewModelImpl(useCase)

internal fun createRealWeddingShareViewModel(useCase: RealWeddingShareRepository): ViewModel =
        RealWeddingShareCardViewModelImpl(useCase)

internal fun createShopCardViewModel(useCase: ShopRepository): ViewModel =
        ShopCardViewModelImpl(useCase)

internal fun createToolsStatsViewModel(useCase: ToolsStatsRepository): ViewModel =
        ToolsStatsCardViewModelImpl(useCase)

internal fun createWebsitesViewModel(useCase: WebsitesRepository): ViewModel =
        WebsitesCardViewModelImpl(useCase)

/**
 * HomeViewModel's arguments are positional. getDealsUseCase is passed before getMainUseCase, the
 * reverse of this function's parameter order, so any reordering must follow HomeViewModel's
 * constructor and not the parameter list here. Because both are repositories of different types,
 * the compiler flags a mismatch only if the constructor's types differ at those positions.
 */
internal fun createScreenViewModel(app: Application,
                                   countdownManager: CountDownTimer,
                                   state: HomeScreenViewModel,
                                   getMainUseCase: MainRepository,
                                   getDealsUseCase: DealsRepository,
                                   uploadProfileCoverImageUseCase: CoverImageUpdater,
                                   uploadProfileAvatarImageUseCase: AvatarImageUpdater,
                                   preferences: SharedPreferences,
                                   systemUtils: ClipboardHelper,
                                   analyticsUtils: AnalyticsTracker,
                                   nativeChatManager: ChatStatusListener,
                                   sharedEvents: AppEvents): ViewModel =
        HomeViewModel(
                app,
                countdownManager,
                state,
                getDealsUseCase,
                getMainUseCase,
                uploadProfileCoverImageUseCase,
                uploadProfileAvatarImageUseCase,
                preferences,
                systemUtils,
                analyticsUtils,
                nativeChatManager,
                sharedEvents)
