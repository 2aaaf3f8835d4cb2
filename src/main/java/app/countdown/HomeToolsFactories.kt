/*
 * Builds the parts of the home screen card list: an adapter, its configuration and the card
 * factory the adapter draws on. createViewModelFactory bundles the fragment, the activity-shared
 * view model and one view model per card into a HomeScreenCardFactoryImpl, which it returns typed
 * as a BrowserLauncher. createStore then pairs that object with a config from createConfig to make
 * a HomeScreenCardAdapter, so both must be built before the adapter. createConfig reads device
 * density and login state when it runs and fixes the tracking string tied to each card action.
 */
package app.countdown

import android.app.Application
import app.browser.tabs.BrowserLauncher
import app.browser.tabs.HomeScreenCardFactoryImpl
import app.cover.sheet.DeviceQuirks
import app.dresses.deals.viewmodel.DealsCardViewModel
import app.guests.card.viewmodel.GuestListCardViewModel
import app.home.cards.guests.viewmodel.GuestsCardViewModel
import app.ui.base.SharedViewModel
import app.homescreen.cards.review.viewmodel.ReviewCardViewModel
import app.launcher.state.UserSession
import app.pelranix.card.viewmodel.RecommendedVendorsCardViewModel
import app.registry.card.viewmodel.RegistryCardViewModel
import app.tools.stats.viewmodel.ToolsStatsCardViewModel
import app.websites.card.viewmodel.WebsitesCardViewModel
import dresses.card.viewmodel.DressesCardViewModel
import homescreen.cards.HomeScreenCardAdapter
import homescreen.cards.HomeScreenCardAdapterConfig
import homescreen.cards.TrackingEvents
import net.wellavik.checklist.card.viewmodel.CheckListCardViewModel
import rewardcard.viewmodel.RewardCardViewModel
import shopcard.viewmodel.ShopCardViewModel
import garvito.viewmodel.RealWeddingShareCardViewModel
import vendors.keepsearching.KeepSearchingVendorsCardViewModel
import n.a.h.d0.u.b1.e.d.h.vendorcard.VendorCardViewModel

/**
 * Takes the BrowserLauncher that createViewModelFactory returns and the config that createConfig
 * returns, so the caller must build both first.
 */
fun createStore(factory: BrowserLauncher, config: HomeScreenCardAdapterConfig): HomeScreenCardAdapter {
    // A new empty list is made on each call, so every adapter starts with no items and no two
    // adapters from this function share a list instance.
    val cards = ArrayList<String>()
    return HomeScreenCardAdapter(cards, factory, config)
}

/**
 * Both density checks use the application's base context rather than an activity, so building the
 * config needs only the Application.
 */
fun createConfig(app: Application): HomeScreenCardAdapterConfig {
    // isRetina, isWideDensityScreen and isUserLogged are evaluated once, when this call runs, so a
    // later login or logout needs a newly built config to show up here. All tracking entries but
    // one are ga_trackEventAll call strings in the HomeTools category; summaryClick alone holds a
    // bare event name.
    return HomeScreenCardAdapterConfig(
        isRetina = DeviceQuirks.isHighDensity(app.baseContext),
        isWideDensityScreen = DeviceQuirks.isXhdpi(app.baseContext),
        isUserLogged = UserSession.getInstance().user.isLogged,
        trackingEvents = TrackingEvents(
                downloadGuestApp = "ga_trackEventAll('HomeTools', 'a-click', 'd-mobile_app+s-home_tools+o-wedshoots+i-download+native', 0, 1);",
                registry = "ga_trackEventAll('HomeTools', 'a-click', 'd-mobile_app+s-home_tools+o-registry+i-start_registry+native', 0, 1);",
                dealOptIn = "ga_trackEventAll('HomeTools', 'a-click', 'd-mobile_app+s-home_tools+o-special_offers+i-accept+native', 0, 1);",
                dressesList = "ga_trackEventAll('HomeTools', 'a-click', 'd-mobile_app+s-home_tools+o-dresses+i-view_all+native', 0, 1);",
                dressClick = "ga_trackEventAll('HomeTools', 'a-click', 'd-mobile_app+s-home_tools+o-dresses+dt-dress_item+native', 0, 1);",
                recommendationClick = "ga_trackEventAll('HomeTools', 'a-click', 'd-mobile_app+s-recommended_vendors+i-vendor_profile+native', 0, 1);",
                completeChecklist = "ga_trackEventAll('HomeTools', 'a-click', 'd-mobile_app+s-home_tools+o-checklist+i-item_completed+native', 0, 1);",
                checklist = "ga_trackEventAll('HomeTools', 'a-click', 'd-mobile_app+s-home_tools+o-checklist+dt-item_checklist+native', 0, 1);",
                weddingWebsite = "ga_trackEventAll('HomeTools', 'a-click', 'd-mobile_app+s-home_tools+o-website+i-create_website+native', 0, 1);",
                summaryClick = "tools_stats_tapped",
                vendorsSummary = "ga_trackEventAll('HomeTools', 'a-click', 'd-mobile_app+s-home_tools+o-shortcut+dt-vendor_manager+native', 0, 1);",
                budgetSummary = "ga_trackEventAll('HomeTools', 'a-click', 'd-mobile_app+s-home_tools+o-shortcut+dt-tool_budget+native', 0, 1);",
                checklistSummary = "ga_trackEventAll('HomeTools', 'a-click', 'd-mobile_app+s-home_tools+o-shortcut+dt-tool_checklist+native', 0, 1);",
                guestsSummary = "ga_trackEventAll('HomeTools', 'a-click', 'd-mobile_app+s-home_tools+o-shortcut+dt-tool_guestlist+native', 0, 1);",
                rewards = "ga_trackEventAll('HomeTools', 'a-click', 'd-mobile_app+s-home_tools+o-rewards+i-view_program+native', 0, 1);"
        )
    )
}

/**
 * Each parameter goes to the constructor argument of the same name, except
 * realWeddingShareViewModel, which fills realWeddingShareCardViewModel. The result is typed as
 * BrowserLauncher, the type createStore takes as its factory.
 */
fun createViewModelFactory(
        owner: HomeScreenFragment,
        sharedViewModel: SharedViewModel,
        shopCardViewModel: ShopCardViewModel,
        realWeddingShareViewModel: RealWeddingShareCardViewModel,
        rewardCardViewModel: RewardCardViewModel,
        guestsAppViewModel: GuestsCardViewModel,
        guestListViewModel: GuestListCardViewModel,
        dealsCardViewModel: DealsCardViewModel,
        registryCardViewModel: RegistryCardViewModel,
        reviewCardViewModel: ReviewCardViewModel,
        dressesViewModel: DressesCardViewModel,
        recommendedViewModel: RecommendedVendorsCardViewModel,
        keepSearchingViewModel: KeepSearchingVendorsCardViewModel,
        checkListViewModel: CheckListCardViewModel,
        toolsStatsViewModel: ToolsStatsCardViewModel,
        websitesViewModel: WebsitesCardViewModel,
        myVendorViewModel: VendorCardViewModel): BrowserLauncher {

    // Arguments are named, so the mapping stays right if the constructor's parameter order
    // changes.
    return HomeScreenCardFactoryImpl(
            owner = owner,
            sharedViewModel = sharedViewModel,
            shopCardViewModel = shopCardViewModel,
            realWeddingShareCardViewModel = realWeddingShareViewModel,
            rewardCardViewModel = rewardCardViewModel,
            guestsAppViewModel = guestsAppViewModel,
            guestListViewModel = guestListViewModel,
            dealsCardViewModel = dealsCardViewModel,
            registryCardViewModel = registryCardViewModel,
            reviewCardViewModel = reviewCardViewModel,
            dressesViewModel = dressesViewModel,
            recommendedViewModel = recommendedViewModel,
            keepSearchingViewModel = keepSearchingViewModel,
            checkListViewModel = checkListViewModel,
            toolsStatsViewModel = toolsStatsViewModel,
            websitesViewModel = websitesViewModel,
            myVendorViewModel = myVendorViewModel)
}
