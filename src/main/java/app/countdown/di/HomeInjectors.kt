/*
 * Dagger-android injectors for the home screen fragment and four dialogs, whose members are filled
 * from Koin's global context rather than from the Dagger graph. HomeInjectorsModule puts each
 * injector's Factory into Dagger's map, keyed by the screen class. Dagger builds the Factory
 * through its @Inject constructor, and create returns a new injector whose inject then resolves
 * every dependency at call time through koin(). Koin must therefore already be started when any of
 * these screens is injected. The view models are made by factories from factoryOf, whose creators
 * run only when a view model is first requested.
 */
package app.countdown.di

import android.app.Application
import android.preference.PreferenceManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.core.android.presentation.homescreen.vendors.dialog.VendorDialogFragment
import app.core.android.presentation.homescreen.vendors.dialog.VendorViewModels
import app.countdown.HomeScreenFragment
import app.countdown.HomeViewModel
import app.countdown.createCheckListViewModel
import app.countdown.createConfig
import app.countdown.createDealsCardViewModel
import app.countdown.createDressesViewModel
import app.countdown.createRealWeddingShareViewModel
import app.countdown.createGuestListViewModel
import app.countdown.createGuestsAppViewModel
import app.countdown.createKeepSearchingViewModel
import app.countdown.createMyVendorViewModel
import app.countdown.createToolsStatsViewModel
import app.countdown.createRecommendedViewModel
import app.countdown.createRegistryCardViewModel
import app.countdown.createReviewCardViewModel
import app.countdown.createRewardCardViewModel
import app.countdown.createScreenViewModel
import app.countdown.createShopCardViewModel
import app.countdown.createStore
import app.countdown.createViewModelFactory
import app.countdown.createWebsitesViewModel
import app.countdown.provideCheckListViewModel
import app.countdown.provideDealsCardViewModel
import app.countdown.provideDressesViewModel
import app.countdown.provideRealWeddingShareViewModel
import app.countdown.provideGuestListViewModel
import app.countdown.provideGuestsAppViewModel
import app.countdown.provideKeepSearchingViewModel
import app.countdown.provideMyVendorViewModel
import app.countdown.provideToolsStatsViewModel
import app.countdown.provideRecommendedViewModel
import app.countdown.provideRegistryCardViewModel
import app.countdown.provideReviewCardViewModel
import app.countdown.provideRewardCardViewModel
import app.countdown.provideScreenViewModel
import app.countdown.provideSharedViewModel
import app.countdown.provideShopCardViewModel
import app.countdown.provideWebsitesViewModel
import app.dresses.deals.viewmodel.DealsCardViewModelImpl
import app.editprofile.dialog.EditProfileDialog
import app.editprofile.dialog.EditProfileFactory
import app.editprofile.dialog.EditProfileViewModel
import app.editprofile.dialog.ProfileViewModelProvider
import app.guests.card.viewmodel.GuestListCardViewModelImpl
import app.home.cards.guests.viewmodel.GuestsAppCardViewModelImpl
import app.homescreen.cards.review.viewmodel.ReviewCardViewModelImpl
import app.homescreen.vendorsearch.ui.EditProfileViewModelFactory
import app.homescreen.vendorsearch.ui.VendorSearchDialog
import app.homescreen.vendorsearch.ui.VendorSearchViewModel
import app.homescreen.vendorsearch.ui.VendorSearchViewModelProvider
import app.pelranix.card.viewmodel.RecommendedVendorsCardViewModelImpl
import app.registry.card.viewmodel.RegistryCardViewModelImpl
import app.tools.stats.viewmodel.ToolsStatsCardViewModelImpl
import app.tracking.AnalyticsTracker
import app.ui.base.SecondaryViewModelInjector
import app.ui.base.ViewModelInjector
import app.websites.card.viewmodel.WebsitesCardViewModelImpl
import app.chat.status.ChatStatusListener
import app.chat.status.ChatTracker
import net.wellavik.datalegacy.api.responses.chat.ChatStatusResponse
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import dresses.card.viewmodel.DressesCardViewModelImpl
import garvito.viewmodel.RealWeddingShareCardViewModelImpl
import homescreen.specialoffer.dialog.SpecialOfferDialogFragment
import homescreen.specialoffer.dialog.SpecialOfferViewModel
import homescreen.specialoffer.dialog.SpecialOfferViewModels
import javax.inject.Inject
import javax.inject.Provider
import n.a.h.d0.u.b1.e.d.h.vendorcard.MyVendorCardViewModelImpl
import net.wellavik.checklist.card.viewmodel.CheckListCardViewModelImpl
import org.koin.core.context.GlobalContext
import rewardcard.viewmodel.RewardCardViewModelImpl
import shopcard.viewmodel.ShopCardViewModelImpl
import vendors.keepsearching.KeepSearchingVendorsCardViewModelImpl
import viewmodel.factory.ViewModelFactories

/** What the injectors take from Koin (the repositories of MainServiceApiModule, the app's singletons). */
private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

/**
 * The concierge chat's status listener, as the app registers it in Koin (ServiceLocator.provideAnalytics:
 * ConciergeChatManager); until the chat part does, statuses go nowhere.
 */
private fun chatStatusListener(): ChatStatusListener = GlobalContext.get().getOrNull<ChatStatusListener>() ?: object : ChatStatusListener {
    // Both callbacks are empty, so this fallback only gives createScreenViewModel a listener to
    // hold.
    override fun onChatStatusReceived(response: ChatStatusResponse, chatTracker: ChatTracker) {}
    override fun onFinish() {}
}

/**
 * Each pair becomes a map entry whose Provider calls the creator lazily. For example,
 * factoryOf(A::class.java to { makeA() }) maps A to a Provider that runs makeA() on each get(). If
 * a class appears twice, associate keeps the later pair.
 */
private fun factoryOf(vararg creators: Pair<Class<out ViewModel>, () -> ViewModel>): ViewModelProvider.Factory =
    ViewModelFactories.createFactory(creators.associate { (type, create) -> type to Provider { create() } })

/**
 * The home screen's members: its view model and the card view models (scoped to the fragment, made by the
 * ViewModelFactories functions), the activity's SharedViewModel, the tracker, and the cards' adapter.
 */
class HomeScreenFragmentInjector : AndroidInjector<HomeScreenFragment> {
    // Each call builds its own factory, so the Koin lookups inside the creators happen only when a
    // view model is created.
    override fun inject(fragment: HomeScreenFragment) {
        // The declared type Application picks the reified type, so this asks Koin for the
        // Application.
        val app: Application = koin()
        // One factory serves HomeViewModel and the fifteen card view models. Each bare koin() is
        // typed by the matching parameter of its create function, so the argument position alone
        // decides what is fetched.
        val factory = factoryOf(
            HomeViewModel::class.java to {
                // The default SharedPreferences go in eighth position and the chat listener in
                // eleventh. The listener is looked up again each time this creator runs, so a Koin
                // registration made later is still picked up.
                createScreenViewModel(app, koin(), koin(), koin(), koin(), koin(), koin(),
                    PreferenceManager.getDefaultSharedPreferences(app), koin(), koin(), chatStatusListener(), koin())
            },
            CheckListCardViewModelImpl::class.java to { createCheckListViewModel(koin(), koin()) },
            DealsCardViewModelImpl::class.java to { createDealsCardViewModel(koin(), koin()) },
            DressesCardViewModelImpl::class.java to { createDressesViewModel(koin()) },
            GuestListCardViewModelImpl::class.java to { createGuestListViewModel(koin()) },
            GuestsAppCardViewModelImpl::class.java to { createGuestsAppViewModel(koin()) },
            MyVendorCardViewModelImpl::class.java to { createMyVendorViewModel(koin()) },
            RecommendedVendorsCardViewModelImpl::class.java to { createRecommendedViewModel(koin()) },
            KeepSearchingVendorsCardViewModelImpl::class.java to { createKeepSearchingViewModel(koin()) },
            RegistryCardViewModelImpl::class.java to { createRegistryCardViewModel(koin()) },
            ReviewCardViewModelImpl::class.java to { createReviewCardViewModel(koin()) },
            RewardCardViewModelImpl::class.java to { createRewardCardViewModel(koin()) },
            RealWeddingShareCardViewModelImpl::class.java to { createRealWeddingShareViewModel(koin()) },
            ShopCardViewModelImpl::class.java to { createShopCardViewModel(koin()) },
            ToolsStatsCardViewModelImpl::class.java to { createToolsStatsViewModel(koin()) },
            WebsitesCardViewModelImpl::class.java to { createWebsitesViewModel(koin()) }
        )
        // The same SharedViewModel instance goes both to injectPresenter and to
        // createViewModelFactory, so the screen and the cards share it.
        val shared = provideSharedViewModel(fragment)
        // The screen's view model is obtained through the factory above, with the fragment as
        // owner.
        ViewModelInjector.injectViewModel(fragment, provideScreenViewModel(factory, fragment))
        ViewModelInjector.injectPresenter(fragment, shared)
        fragment.mAnalyticsUtils = koin<AnalyticsTracker>()
        // Every provide call is given the same factory and fragment, so each card view model it
        // yields comes from the matching creator above.
        val cards = createViewModelFactory(
            fragment, shared,
            provideShopCardViewModel(factory, fragment),
            provideRealWeddingShareViewModel(factory, fragment),
            provideRewardCardViewModel(factory, fragment),
            provideGuestsAppViewModel(factory, fragment),
            provideGuestListViewModel(factory, fragment),
            provideDealsCardViewModel(factory, fragment),
            provideRegistryCardViewModel(factory, fragment),
            provideReviewCardViewModel(factory, fragment),
            provideDressesViewModel(factory, fragment),
            provideRecommendedViewModel(factory, fragment),
            provideKeepSearchingViewModel(factory, fragment),
            provideCheckListViewModel(factory, fragment),
            provideToolsStatsViewModel(factory, fragment),
            provideWebsitesViewModel(factory, fragment),
            provideMyVendorViewModel(factory, fragment)
        )
        // The adapter is built last, because it needs the card view models gathered just above.
        fragment.adapter = createStore(cards, createConfig(app))
    }

    // The @Inject constructor lets Dagger build this Factory for the @Binds entry below. create
    // ignores its argument, because inject receives the fragment again.
    class Factory @Inject constructor() : AndroidInjector.Factory<HomeScreenFragment> {
        override fun create(instance: HomeScreenFragment): AndroidInjector<HomeScreenFragment> = HomeScreenFragmentInjector()
    }
}

/** The profile editor: its view model (profile fetch and update) and the activity's SharedViewModel. */
class EditProfileDialogInjector : AndroidInjector<EditProfileDialog> {
    override fun inject(dialog: EditProfileDialog) {
        val app: Application = koin()
        // Only EditProfileViewModel can be made by this factory, from the Application and two Koin
        // lookups.
        val factory = factoryOf(EditProfileViewModel::class.java to { EditProfileFactory.createFactory(app, koin(), koin()) })
        // The primary view model is obtained with the one-entry factory. The secondary view model
        // is fetched without it.
        SecondaryViewModelInjector.injectPrimaryViewModel(dialog, ProfileViewModelProvider.getEditProfileViewModel(factory, dialog))
        SecondaryViewModelInjector.injectSecondaryViewModel(dialog, ProfileViewModelProvider.getProfileViewModel(dialog))
    }

    class Factory @Inject constructor() : AndroidInjector.Factory<EditProfileDialog> {
        override fun create(instance: EditProfileDialog): AndroidInjector<EditProfileDialog> = EditProfileDialogInjector()
    }
}

/** The vendor search: its view model (profile, vendor search and add) and the activity's SharedViewModel. */
class VendorSearchDialogInjector : AndroidInjector<VendorSearchDialog> {
    override fun inject(dialog: VendorSearchDialog) {
        val app: Application = koin()
        // EditProfileViewModelFactory.create receives the Application and four Koin lookups to
        // build the VendorSearchViewModel.
        val factory = factoryOf(VendorSearchViewModel::class.java to { EditProfileViewModelFactory.create(app, koin(), koin(), koin(), koin()) })
        // The primary view model is obtained through the factory. The secondary one on the next
        // line is looked up from the dialog alone.
        SecondaryViewModelInjector.injectPrimaryViewModel(dialog, VendorSearchViewModelProvider.getVendorSearchViewModel(factory, dialog))
        SecondaryViewModelInjector.injectSecondaryViewModel(dialog, VendorSearchViewModelProvider.getActivityViewModel(dialog))
    }

    class Factory @Inject constructor() : AndroidInjector.Factory<VendorSearchDialog> {
        override fun create(instance: VendorSearchDialog): AndroidInjector<VendorSearchDialog> = VendorSearchDialogInjector()
    }
}

/** The special offers prompt: its view model (tracker, deal impressions) and the activity's SharedViewModel. */
class SpecialOfferDialogInjector : AndroidInjector<SpecialOfferDialogFragment> {
    override fun inject(dialog: SpecialOfferDialogFragment) {
        val app: Application = koin()
        val factory = factoryOf(SpecialOfferViewModel::class.java to { SpecialOfferViewModels.createViewModel(app, koin(), koin()) })
        // ViewModelProviders.of(dialog, factory) returns the instance already held in the dialog's
        // ViewModelStore, if there is one. Otherwise it uses the factory, so a recreated dialog
        // keeps its SpecialOfferViewModel.
        SecondaryViewModelInjector.injectPrimaryViewModel(dialog, ViewModelProviders.of(dialog, factory).get(SpecialOfferViewModel::class.java))
        // The secondary view model comes from SpecialOfferViewModels rather than from the factory.
        SecondaryViewModelInjector.injectSecondaryViewModel(dialog, SpecialOfferViewModels.obtainViewModel(dialog))
    }

    class Factory @Inject constructor() : AndroidInjector.Factory<SpecialOfferDialogFragment> {
        override fun create(instance: SpecialOfferDialogFragment): AndroidInjector<SpecialOfferDialogFragment> = SpecialOfferDialogInjector()
    }
}

/** The vendor team dialog: its view model and the activity's SharedViewModel. */
class VendorDialogInjector : AndroidInjector<VendorDialogFragment> {
    /**
     * This injector uses neither Koin nor a factory, so both view models come from
     * VendorViewModels with the dialog as argument.
     */
    override fun inject(dialog: VendorDialogFragment) {
        SecondaryViewModelInjector.injectPrimaryViewModel(dialog, VendorViewModels.getLogViewModel(dialog))
        SecondaryViewModelInjector.injectSecondaryViewModel(dialog, VendorViewModels.getEditViewModel(dialog))
    }

    class Factory @Inject constructor() : AndroidInjector.Factory<VendorDialogFragment> {
        override fun create(instance: VendorDialogFragment): AndroidInjector<VendorDialogFragment> = VendorDialogInjector()
    }
}

/**
 * The home tab's fragment injectors, for the application's fragment injector (MainApplicationComponent's
 * modules): DaggerFragment and DaggerDialogFragment ask it for these in onAttach.
 */
@Module
abstract class HomeInjectorsModule {
    /**
     * The ClassKey must be the exact class of the screen being injected. A new screen needs both
     * an injector with its Factory and a binding here, or its onAttach finds no entry.
     */
    @Binds @IntoMap @ClassKey(HomeScreenFragment::class)
    abstract fun homeScreen(factory: HomeScreenFragmentInjector.Factory): AndroidInjector.Factory<*>

    /**
     * Maps EditProfileDialog to its injector's factory.
     */
    @Binds @IntoMap @ClassKey(EditProfileDialog::class)
    abstract fun editProfile(factory: EditProfileDialogInjector.Factory): AndroidInjector.Factory<*>

    /**
     * Maps VendorSearchDialog to its injector's factory.
     */
    @Binds @IntoMap @ClassKey(VendorSearchDialog::class)
    abstract fun vendorSearch(factory: VendorSearchDialogInjector.Factory): AndroidInjector.Factory<*>

    /**
     * Maps SpecialOfferDialogFragment to its injector's factory.
     */
    @Binds @IntoMap @ClassKey(SpecialOfferDialogFragment::class)
    abstract fun specialOffer(factory: SpecialOfferDialogInjector.Factory): AndroidInjector.Factory<*>

    /**
     * Maps VendorDialogFragment to its injector's factory.
     */
    @Binds @IntoMap @ClassKey(VendorDialogFragment::class)
    abstract fun vendorTeam(factory: VendorDialogInjector.Factory): AndroidInjector.Factory<*>
}
