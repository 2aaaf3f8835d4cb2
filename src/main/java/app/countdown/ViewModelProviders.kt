/*
 * Fetches each home screen view model from a ViewModelStore, and only on a miss does the supplied
 * factory create it. Every card view model is scoped to the HomeScreenFragment, keyed by its Impl
 * class and returned under its interface, so repeated calls for the same fragment return one
 * instance until that fragment's store is cleared. SharedViewModel is the exception: it lives in
 * the hosting activity's store and is built by the default factory, so fragments of that activity
 * see the same object.
 */
package app.countdown

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.dresses.deals.viewmodel.DealsCardViewModelImpl
import app.guests.card.viewmodel.GuestListCardViewModelImpl
import app.guests.card.viewmodel.GuestListCardViewModel
import app.home.cards.guests.viewmodel.GuestsCardViewModel
import app.home.cards.guests.viewmodel.GuestsAppCardViewModelImpl
import app.ui.base.SharedViewModel
import app.dresses.deals.viewmodel.DealsCardViewModel
import app.registry.card.viewmodel.RegistryCardViewModel
import app.registry.card.viewmodel.RegistryCardViewModelImpl
import app.homescreen.cards.review.viewmodel.ReviewCardViewModel
import app.homescreen.cards.review.viewmodel.ReviewCardViewModelImpl
import app.pelranix.card.viewmodel.RecommendedVendorsCardViewModel
import app.pelranix.card.viewmodel.RecommendedVendorsCardViewModelImpl
import app.tools.stats.viewmodel.ToolsStatsCardViewModel
import app.tools.stats.viewmodel.ToolsStatsCardViewModelImpl
import app.websites.card.viewmodel.WebsitesCardViewModel
import app.websites.card.viewmodel.WebsitesCardViewModelImpl
import dresses.card.viewmodel.DressesCardViewModel
import dresses.card.viewmodel.DressesCardViewModelImpl
import net.wellavik.checklist.card.viewmodel.CheckListCardViewModel
import net.wellavik.checklist.card.viewmodel.CheckListCardViewModelImpl
import rewardcard.viewmodel.RewardCardViewModel
import rewardcard.viewmodel.RewardCardViewModelImpl
import garvito.viewmodel.RealWeddingShareCardViewModel
import garvito.viewmodel.RealWeddingShareCardViewModelImpl
import shopcard.viewmodel.ShopCardViewModel
import shopcard.viewmodel.ShopCardViewModelImpl
import vendors.keepsearching.KeepSearchingVendorsCardViewModel
import vendors.keepsearching.KeepSearchingVendorsCardViewModelImpl
import n.a.h.d0.u.b1.e.d.h.vendorcard.VendorCardViewModel
import n.a.h.d0.u.b1.e.d.h.vendorcard.MyVendorCardViewModelImpl

/**
 * On a miss the factory receives CheckListCardViewModelImpl::class.java and must return that type;
 * createCheckListViewModel builds it from the get and update use cases.
 */
fun provideCheckListViewModel(factory: ViewModelProvider.Factory, owner: HomeScreenFragment): CheckListCardViewModel =
        ViewModelProviders.of(owner, factory).get(CheckListCardViewModelImpl::class.java)

/**
 * Keyed by DealsCardViewModelImpl, so a second call with the same fragment returns the stored
 * deals view model without calling the factory again.
 */
fun provideDealsCardViewModel(factory: ViewModelProvider.Factory, owner: HomeScreenFragment): DealsCardViewModel =
        ViewModelProviders.of(owner, factory).get(DealsCardViewModelImpl::class.java)

/**
 * Uses the same owner and factory pair as the other cards, so all card view models sit in one
 * fragment store.
 */
fun provideDressesViewModel(factory: ViewModelProvider.Factory, owner: HomeScreenFragment): DressesCardViewModel =
        ViewModelProviders.of(owner, factory).get(DressesCardViewModelImpl::class.java)

/**
 * The guest-list card is stored under GuestListCardViewModelImpl, the class
 * createGuestListViewModel constructs.
 */
fun provideGuestListViewModel(factory: ViewModelProvider.Factory, owner: HomeScreenFragment): GuestListCardViewModel =
        ViewModelProviders.of(owner, factory).get(GuestListCardViewModelImpl::class.java)

/**
 * In this pair the names differ: GuestsAppCardViewModelImpl is the key, and it is handed out as
 * GuestsCardViewModel.
 */
fun provideGuestsAppViewModel(factory: ViewModelProvider.Factory, owner: HomeScreenFragment): GuestsCardViewModel =
        ViewModelProviders.of(owner, factory).get(GuestsAppCardViewModelImpl::class.java)

/**
 * The key and the creator for the keep-searching card are KeepSearchingVendorsCardViewModelImpl
 * and createKeepSearchingViewModel.
 */
fun provideKeepSearchingViewModel(factory: ViewModelProvider.Factory, owner: HomeScreenFragment): KeepSearchingVendorsCardViewModel =
        ViewModelProviders.of(owner, factory).get(KeepSearchingVendorsCardViewModelImpl::class.java)

/**
 * Returned under the VendorCardViewModel interface but stored under the MyVendorCardViewModelImpl
 * key.
 */
fun provideMyVendorViewModel(factory: ViewModelProvider.Factory, owner: HomeScreenFragment): VendorCardViewModel =
        ViewModelProviders.of(owner, factory).get(MyVendorCardViewModelImpl::class.java)

/**
 * Returned as RecommendedVendorsCardViewModel, while the factory is asked for
 * RecommendedVendorsCardViewModelImpl.
 */
fun provideRecommendedViewModel(factory: ViewModelProvider.Factory, owner: HomeScreenFragment): RecommendedVendorsCardViewModel =
        ViewModelProviders.of(owner, factory).get(RecommendedVendorsCardViewModelImpl::class.java)

/**
 * The registry card is keyed by RegistryCardViewModelImpl, matching createRegistryCardViewModel.
 */
fun provideRegistryCardViewModel(factory: ViewModelProvider.Factory, owner: HomeScreenFragment): RegistryCardViewModel =
        ViewModelProviders.of(owner, factory).get(RegistryCardViewModelImpl::class.java)

/**
 * The review card is keyed by ReviewCardViewModelImpl, matching createReviewCardViewModel.
 */
fun provideReviewCardViewModel(factory: ViewModelProvider.Factory, owner: HomeScreenFragment): ReviewCardViewModel =
        ViewModelProviders.of(owner, factory).get(ReviewCardViewModelImpl::class.java)

/**
 * The reward card is keyed by RewardCardViewModelImpl, which createRewardCardViewModel builds from
 * ContestRepository.
 */
fun provideRewardCardViewModel(factory: ViewModelProvider.Factory, owner: HomeScreenFragment): RewardCardViewModel =
        ViewModelProviders.of(owner, factory).get(RewardCardViewModelImpl::class.java)

/**
 * The real-wedding share card is keyed by RealWeddingShareCardViewModelImpl, matching
 * createRealWeddingShareViewModel.
 */
fun provideRealWeddingShareViewModel(factory: ViewModelProvider.Factory, owner: HomeScreenFragment): RealWeddingShareCardViewModel =
        ViewModelProviders.of(owner, factory).get(RealWeddingShareCardViewModelImpl::class.java)

// Scoped to the hosting activity so it is shared across its fragments.
fun provideSharedViewModel(target: HomeScreenFragment): SharedViewModel =
        ViewModelProviders.of(target.activity!!).get(SharedViewModel::class.java)

/**
 * The shop card is keyed by ShopCardViewModelImpl, matching createShopCardViewModel.
 */
fun provideShopCardViewModel(factory: ViewModelProvider.Factory, owner: HomeScreenFragment): ShopCardViewModel =
        ViewModelProviders.of(owner, factory).get(ShopCardViewModelImpl::class.java)

/**
 * The tools stats card is keyed by ToolsStatsCardViewModelImpl, matching
 * createToolsStatsViewModel.
 */
fun provideToolsStatsViewModel(factory: ViewModelProvider.Factory, owner: HomeScreenFragment): ToolsStatsCardViewModel =
        ViewModelProviders.of(owner, factory).get(ToolsStatsCardViewModelImpl::class.java)

/**
 * The websites card is keyed by WebsitesCardViewModelImpl, the last card class that
 * createWebsitesViewModel builds.
 */
fun provideWebsitesViewModel(factory: ViewModelProvider.Factory, owner: HomeScreenFragment): WebsitesCardViewModel =
        ViewModelProviders.of(owner, factory).get(WebsitesCardViewModelImpl::class.java)

/**
 * HomeViewModel is both the key and the return type. It is stored in the fragment's store like the
 * cards, so it lasts as long as that fragment's ViewModelStore and is not shared with the
 * activity.
 */
fun provideScreenViewModel(factory: ViewModelProvider.Factory, target: HomeScreenFragment): HomeViewModel =
        ViewModelProviders.of(target, factory).get(HomeViewModel::class.java)
