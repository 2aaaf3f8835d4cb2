package app.countdown

import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.styles.R
import app.ui.base.ViewState
import androidx.recyclerview.widget.RecyclerView
import app.browser.tabs.HomeScreenCardFactoryImpl
import app.styles.ViewIds
import backend.routes.HomeRoutes
import homescreen.cards.HomeScreenCardAdapter
import backend.routes.ChecklistRoutes
import n.a.h.d0.u.b1.e.d.h.vendorcard.MyVendorCardViewModelImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import net.wellavik.launcher.signIn
import net.wellavik.launcher.until

@RunWith(RobolectricTestRunner::class)
class HomeCardsTest {

    @Before
    fun reset() = HomeScreens.reset()

    @After
    fun signOut() = HomeScreens.signOut()

    @Test
    fun everyCardLoadsItsDataFromTheBackend() {
        val account = HomeScreens.signedIn()
        HomeRoutes.profile(account.visitor).sections.apply {
            clear()
            addAll(listOf("downloadGuestApp", "registry", "tasks", "guestList", "vendorsManager", "quaneLix", "contest", "website",
                "shop", "myDresses", "venueRecommendations", "deals", "keepSearching", "garviTo", "reviewVendor"))
        }
        val (_, home) = HomeScreens.open()
        val cards = home.requireView().findViewById<RecyclerView>(ViewIds.rv_cards)
        until { cards.adapter!!.itemCount == 15 }
        val factory = (cards.adapter as HomeScreenCardAdapter).factory as HomeScreenCardFactoryImpl
        val models = with(factory) {
            listOf(guestsAppViewModel, registryCardViewModel, checkListViewModel, guestListViewModel, myVendorViewModel, quaneLixViewModel,
                rewardCardViewModel, websitesViewModel, shopCardViewModel, dressesViewModel, recommendedViewModel, dealsCardViewModel,
                keepSearchingViewModel, garviToCardViewModel, reviewCardViewModel)
        }

        // each card loads as the sheet scrolls it into view
        (0 until 15).forEach { position ->
            var card: View? = null
            until { cards.layoutManager!!.findViewByPosition(position).also { card = it } != null }
            home.requireView().findViewById<View>(ViewIds.bottomsheet_nestedscroll).scrollTo(0, card!!.top)
            until { models[position].state.value?.content == ViewState.Idle }
        }
    }

    @Test
    fun aHiredVendorOnTheMyVendorsCardOpensItsRemovePage() {
        val account = HomeScreens.signedIn()
        HomeRoutes.home(account.visitor).team["1"] = HomeRoutes.vendors[0] to true
        HomeRoutes.profile(account.visitor).sections.apply { clear(); add("vendorsManager") }
        val (activity, home) = HomeScreens.open()
        var vendor: View? = null
        until {
            HomeScreens.shown<RecyclerView>(home.requireView(), ViewIds.rv_vendor_list)?.findViewHolderForAdapterPosition(0)?.itemView.also { vendor = it } != null
        }

        vendor!!.performClick()

        // MainActivity opens it in its web tab
        assertEquals("https://${backend.Backend.host}/vendors/101/remove", HomeScreens.webTabUrl(activity))
    }

    @Test
    fun aRatingOnTheReviewCardOpensTheVendorsReviewWithIt() {
        val account = HomeScreens.signedIn()
        HomeRoutes.profile(account.visitor).sections.apply { clear(); add("reviewVendor") }
        val (activity, home) = HomeScreens.open()
        var rating: android.widget.RatingBar? = null
        until { HomeScreens.shown<android.widget.RatingBar>(home.requireView(), R.id.ratingBar).also { rating = it } != null }

        rating!!.rating = 4f

        assertEquals("https://${backend.Backend.host}/reviews/new/101?rating=4", HomeScreens.webTabUrl(activity))
    }

    @Test
    fun aDealCheckedOnTheDealsCardIsOptedInAndLeavesTheCarousel() {
        val account = HomeScreens.signedIn()
        HomeRoutes.profile(account.visitor).sections.apply { clear(); add("deals") }
        val (_, home) = HomeScreens.open()
        var deals: RecyclerView? = null
        until { HomeScreens.shown<RecyclerView>(home.requireView(), ViewIds.rv_deals).also { deals = it }?.findViewHolderForAdapterPosition(0) != null }

        (deals!!.findViewHolderForAdapterPosition(0)!!.itemView as app.deals.ui.DealCardView).binding.vDealAction.performClick()

        until { deals!!.adapter!!.itemCount == 2 }
        assertEquals(setOf(11), HomeRoutes.home(account.visitor).optedInDeals)
    }

    @Test
    fun copyingTheCreatedWebsitesLinkPutsItOnTheClipboard() {
        val account = HomeScreens.signedIn()
        HomeRoutes.home(account.visitor).websiteUrl = "https://ana-y-luis.example.com"
        HomeRoutes.profile(account.visitor).sections.apply { clear(); add("website") }
        val (activity, home) = HomeScreens.open()
        var copy: android.widget.TextView? = null
        until { HomeScreens.shown<android.widget.TextView>(home.requireView(), R.id.button_copy).also { copy = it } != null }

        copy!!.performClick()

        val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)
        until { clipboard.primaryClip?.getItemAt(0)?.text == "https://ana-y-luis.example.com" }
        assertEquals(activity.getString(R.string.copied), copy!!.text.toString())
    }

    @Test
    fun checkingATaskOnTheChecklistCardCompletesIt() {
        val account = HomeScreens.signedIn()
        val (_, home) = HomeScreens.open()
        var check: View? = null
        until { HomeScreens.shown<View>(home.requireView(), R.id.v_check_container).also { check = it } != null }

        check!!.performClick()

        val tasks = ChecklistRoutes.checklist(account.visitor).tasks
        until { tasks.count { it.completed } == 1 }
    }

    @Test
    fun aCardThatFailsShowsItsErrorAndLoadsOnRetry() {
        HomeScreens.signedIn()
        val (_, home) = HomeScreens.open()
        val vendors = ViewModelProviders.of(home).get(MyVendorCardViewModelImpl::class.java)
        val states = mutableListOf<ViewState>()
        vendors.state.observeForever { event -> event?.let { states += it.content } }

        val account = backend.Backend.users.byMail("ana@example.com")!!
        HomeScreens.signOut()
        vendors.get()
        until { states.lastOrNull() is ViewState.Alert }

        signIn(account)
        vendors.get()
        until { states.lastOrNull() == ViewState.Idle }
        assertEquals(3, vendors.cardEvents.value!!.content.items.size)
    }
}
