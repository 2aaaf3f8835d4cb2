/*
 * Drives the home screen's cards in Robolectric against a fake backend whose routes hold each
 * account's profile, team, checklist and guests. Each test signs in, sets the profile's sections
 * to the cards it needs, opens the home and polls the views with until until data has arrived. The
 * card view models are reached through the adapter's factory or the fragment's view model
 * provider; links open in the activity's web tab, read back with webTabUrl.
 */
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
import backend.routes.GuestListRoutes
import android.widget.TextView
import n.a.h.d0.u.b1.e.d.h.vendorcard.MyVendorCardViewModelImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import net.wellavik.launcher.signIn
import net.wellavik.launcher.until

@RunWith(RobolectricTestRunner::class)
class HomeCardsTest {

    /**
     * Resets the shared home screen state before each test.
     */
    @Before
    fun reset() = HomeScreens.reset()

    /**
     * Signs out after each test so no session carries over.
     */
    @After
    fun signOut() = HomeScreens.signOut()

    @Test
    fun everyCardLoadsItsDataFromTheBackend() {
        val account = HomeScreens.signedIn()
        // The sections list decides which cards appear and in what order.
        HomeRoutes.profile(account.visitor).sections.apply {
            clear()
            addAll(listOf("downloadGuestApp", "registry", "tasks", "guestList", "vendorsManager", "quaneLix", "contest", "website",
                "shop", "myDresses", "venueRecommendations", "deals", "keepSearching", "garviTo", "reviewVendor"))
        }
        val (_, home) = HomeScreens.open()
        val cards = home.requireView().findViewById<RecyclerView>(ViewIds.rv_cards)
        // Waits for all fifteen cards; the list of models below follows the section order, so a
        // card's adapter position is the index of its model.
        until { cards.adapter!!.itemCount == 15 }
        val factory = (cards.adapter as HomeScreenCardAdapter).factory as HomeScreenCardFactoryImpl
        val models = with(factory) {
            listOf(guestsAppViewModel, registryCardViewModel, checkListViewModel, guestListViewModel, myVendorViewModel, toolsStatsViewModel,
                rewardCardViewModel, websitesViewModel, shopCardViewModel, dressesViewModel, recommendedViewModel, dealsCardViewModel,
                keepSearchingViewModel, realWeddingShareCardViewModel, reviewCardViewModel)
        }

        // each card loads as the sheet scrolls it into view
        (0 until 15).forEach { position ->
            var card: View? = null
            // The recycler only lays out rows near the screen, so each row is waited for before it
            // is scrolled to.
            until { cards.layoutManager!!.findViewByPosition(position).also { card = it } != null }
            // Scrolls the sheet to the row's top so the card comes into view and starts loading.
            home.requireView().findViewById<View>(ViewIds.bottomsheet_nestedscroll).scrollTo(0, card!!.top)
            // Idle means the card's load has finished.
            until { models[position].state.value?.content == ViewState.Idle }
        }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun theContestCardOfAnExtraHighDensityScreenTakesItsCompactSubtitle() {
        val account = HomeScreens.signedIn()
        HomeRoutes.profile(account.visitor).sections.apply { clear(); add("contest") }
        val (_, home) = HomeScreens.open()
        val cards = home.requireView().findViewById<RecyclerView>(ViewIds.rv_cards)
        var subtitle: TextView? = null
        // Polls the first card until its subtitle shows the compact text.
        until { cards.layoutManager!!.findViewByPosition(0)?.findViewById<TextView>(R.id.text_subtitle)?.takeIf { it.text.toString() == "Every task you complete is a ticket." }.also { subtitle = it } != null }
        // At this density the subtitle takes 60 percent of the width.
        assertEquals(0.6f, (subtitle!!.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).matchConstraintPercentWidth)
    }

    @Test
    fun aHiredVendorOnTheMyVendorsCardOpensItsRemovePage() {
        val account = HomeScreens.signedIn()
        // The pair holds the vendor and whether it is booked.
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
        HomeRoutes.home(account.visitor).team["1"] = HomeRoutes.vendors[0] to true
        HomeRoutes.profile(account.visitor).sections.apply { clear(); add("reviewVendor") }
        val (activity, home) = HomeScreens.open()
        var rating: android.widget.RatingBar? = null
        until { HomeScreens.shown<android.widget.RatingBar>(home.requireView(), R.id.ratingBar).also { rating = it } != null }

        // Setting the rating from code fires the card's listener, so no touch is needed, and the
        // rating goes into the URL.
        rating!!.rating = 4f

        assertEquals("https://${backend.Backend.host}/reviews/new/101?rating=4", HomeScreens.webTabUrl(activity))
    }

    @Test
    fun aVendorOfACategoryOnTheKeepSearchingCardOpensItsPage() {
        val account = HomeScreens.signedIn()
        HomeRoutes.profile(account.visitor).sections.apply { clear(); add("keepSearching") }
        val (activity, home) = HomeScreens.open()
        var tabs: com.google.android.material.tabs.TabLayout? = null
        // Waits for the three category tabs, then picks the third.
        until { HomeScreens.shown<com.google.android.material.tabs.TabLayout>(home.requireView(), R.id.tl_categories).also { tabs = it }?.tabCount == 3 }

        tabs!!.getTabAt(2)!!.view.performClick()
        val vendors = HomeScreens.shown<RecyclerView>(home.requireView(), R.id.rv_items)!!
        var caterer: View? = null
        until {
            // Waits until the chosen category's single vendor is bound with its title.
            vendors.adapter!!.itemCount == 1 && vendors.findViewHolderForAdapterPosition(0)?.itemView.also { caterer = it }
                ?.findViewById<TextView>(R.id.tv_title)?.text == "Catering Delicias"
        }
        HomeScreens.touch(caterer!!)

        assertEquals("https://${backend.Backend.host}/vendors/301", HomeScreens.webTabUrl(activity))
    }

    @Test
    fun theRecommendedCardLoadedAgainKeepsTheChosenCategory() {
        val account = HomeScreens.signedIn()
        HomeRoutes.profile(account.visitor).sections.apply { clear(); add("venueRecommendations") }
        val (_, home) = HomeScreens.open()
        var tabs: com.google.android.material.tabs.TabLayout? = null
        until { HomeScreens.shown<com.google.android.material.tabs.TabLayout>(home.requireView(), R.id.tl_categories).also { tabs = it }?.tabCount == 3 }
        tabs!!.getTabAt(2)!!.view.performClick()
        val vendors = HomeScreens.shown<RecyclerView>(home.requireView(), R.id.rv_items)!!
        until { vendors.adapter!!.itemCount == 1 }

        // the card loads again, as its retry does, and is bound anew
        val chosen = tabs!!.getTabAt(2)
        ((home.requireView().findViewById<RecyclerView>(ViewIds.rv_cards).adapter as HomeScreenCardAdapter).factory as HomeScreenCardFactoryImpl).recommendedViewModel.get()
        // A new tab object at the same index shows the card was bound again.
        until { tabs!!.getTabAt(2) !== chosen }
        // The third tab stays selected after the reload.
        assertEquals(2, tabs!!.selectedTabPosition)
        until { vendors.adapter!!.itemCount == 1 }
    }

    @Test
    fun aDealCheckedOnTheDealsCardIsOptedInAndLeavesTheCarousel() {
        val account = HomeScreens.signedIn()
        HomeRoutes.profile(account.visitor).sections.apply { clear(); add("deals") }
        val (_, home) = HomeScreens.open()
        var deals: RecyclerView? = null
        // Waits until the first deal is bound before pressing its action.
        until { HomeScreens.shown<RecyclerView>(home.requireView(), ViewIds.rv_deals).also { deals = it }?.findViewHolderForAdapterPosition(0) != null }

        (deals!!.findViewHolderForAdapterPosition(0)!!.itemView as app.deals.ui.DealCardView).binding.vDealAction.performClick()

        // The checked deal drops out, leaving two of the three.
        until { deals!!.adapter!!.itemCount == 2 }
        // The backend's opted-in set holds only the checked deal.
        assertEquals(setOf(11), HomeRoutes.home(account.visitor).optedInDeals)
    }

    @Test
    fun twoDealsCheckedOneAfterTheOtherLeaveTheThirdDealShown() {
        val account = HomeScreens.signedIn()
        HomeRoutes.profile(account.visitor).sections.apply { clear(); add("deals") }
        val (_, home) = HomeScreens.open()
        var deals: RecyclerView? = null
        until { HomeScreens.shown<RecyclerView>(home.requireView(), ViewIds.rv_deals).also { deals = it }?.findViewHolderForAdapterPosition(1) != null }
        // Returns null while the position is not bound.
        fun card(position: Int) = deals!!.findViewHolderForAdapterPosition(position)?.itemView as? app.deals.ui.DealCardView

        // the second deal checked while the first still shows its check mark
        card(0)!!.binding.vDealAction.performClick()
        until { card(0)?.checked == true }
        card(1)!!.binding.vDealAction.performClick()

        // With two deals gone, the third is the only one left and sits first.
        until { deals!!.adapter!!.itemCount == 1 && card(0)?.title == "Free tasting menu" }
        assertEquals(setOf(11, 12), HomeRoutes.home(account.visitor).optedInDeals)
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
        // The copy runs through the system clipboard, so it is polled.
        until { clipboard.primaryClip?.getItemAt(0)?.text == "https://ana-y-luis.example.com" }
        // The button text changes to the copied label.
        assertEquals(activity.getString(R.string.copied), copy!!.text.toString())
    }

    @Test
    fun checkingTasksOnTheChecklistCardCompletesEachInTurnAndCountsThem() {
        val account = HomeScreens.signedIn()
        val (activity, home) = HomeScreens.open()
        val tasks = ChecklistRoutes.checklist(account.visitor).tasks

        // Two passes: after the first the server counts one completed task, after the second two.
        for (done in 1..2) {
            // the first row's check, until the server has the task done (a row being checked takes no other check)
            until {
                // Presses only while the server is short of the target, so a second press never
                // completes an extra task.
                if (tasks.count { it.completed } < done) HomeScreens.shown<View>(home.requireView(), R.id.v_check_container)?.performClick()
                tasks.count { it.completed } == done
            }
            // The counter is formatted with the completed count and the total number of tasks.
            until { HomeScreens.shown<TextView>(home.requireView(), R.id.tv_counter)?.text.toString() == activity.getString(R.string.hsc_checklist_amount, done, tasks.size) }
        }
    }

    @Test
    fun theStatsCardCountsTheCouplesDataAndOpensAnItemsPage() {
        val account = HomeScreens.signedIn()
        HomeRoutes.home(account.visitor).team["3"] = HomeRoutes.vendors[5] to true
        ChecklistRoutes.checklist(account.visitor).tasks[0].completed = true
        // One guest each attending, declined and pending, so one of three is attending.
        guests(account, 1, 1, 1)
        HomeRoutes.profile(account.visitor).sections.apply { clear(); add("quaneLix") }
        val (activity, home) = HomeScreens.open()
        var list: RecyclerView? = null
        until { HomeScreens.shown<RecyclerView>(home.requireView(), R.id.list).also { list = it }?.findViewHolderForAdapterPosition(3) != null }

        val rows = (0 until 4).map { list!!.findViewHolderForAdapterPosition(it)!!.itemView }
        // Each row joins its title, value and range.
        assertEquals(listOf("Vendors 1 of 3", "Tasks 1 of 4", "Guests 1 of 3", "Budget 500 of 1500"), rows.map { row ->
            listOf(R.id.tv_title, R.id.txt_value, R.id.txt_valueRange).joinToString(" ") { row.findViewById<TextView>(it).text }
        })
        // The third row is guests and opens the guests tool page.
        HomeScreens.touch(rows[2])

        assertEquals("https://${backend.Backend.host}/tools/Guests", HomeScreens.webTabUrl(activity))
    }

    @Test
    fun theGuestListCardCountsTheCouplesGuests() {
        val account = HomeScreens.signedIn()
        guests(account, 2, 1, 1)
        HomeRoutes.profile(account.visitor).sections.apply { clear(); add("guestList") }
        val (_, home) = HomeScreens.open()
        var card: View? = null
        until { HomeScreens.shown<View>(home.requireView(), ViewIds.grid_menu).also { card = it } != null }

        val counts = listOf(ViewIds.layout_guests, ViewIds.layout_attending, ViewIds.layout_pending, ViewIds.layout_seated)
            .map { card!!.findViewById<View>(it).findViewById<TextView>(R.id.tv_counter).text.toString() }
        // Four guests; two attending, one pending, and one seated, since only the first guest
        // created gets the table.
        assertEquals(listOf("4", "2", "1", "1"), counts)
    }

    /** Guests of the couple's wedding on the backend: attending (the first at a table), declined, pending. */
    private fun guests(account: backend.Account, attending: Int, declined: Int, pending: Int) {
        val book = account.visitor.part { GuestListRoutes.GuestBook() }
        // The first event is taken as the wedding.
        val wedding = book.events.first()
        val table = GuestListRoutes.Table(book.id(), "Table 1", "round", 8).also { wedding.tables += it }
        // Each status code is paired with its count: 1 attending, 2 declined, 0 pending.
        listOf(1 to attending, 2 to declined, 0 to pending).forEach { (status, count) ->
            repeat(count) {
                // Names are numbered from the book's current size, so they keep counting when the
                // book already holds guests.
                val guest = GuestListRoutes.Guest(book.id(), "Guest ${book.guests.size + 1}").also { book.guests += it }
                // Only the guest created while the seats map is still empty gets the table; every
                // later guest gets 0.
                wedding.seats[guest.id] = GuestListRoutes.Seat(status = status, tableId = if (wedding.seats.isEmpty()) table.id else 0)
            }
        }
    }

    @Test
    fun aCardThatFailsShowsItsErrorAndLoadsOnRetry() {
        HomeScreens.signedIn()
        val (_, home) = HomeScreens.open()
        // The provider returns the same view model the card uses, so its state reflects the card.
        val vendors = ViewModelProviders.of(home).get(MyVendorCardViewModelImpl::class.java)
        val states = mutableListOf<ViewState>()
        // Records every state the card goes through, in order.
        vendors.state.observeForever { event -> event?.let { states += it.content } }

        // The account is looked up before signing out so it can sign in again.
        val account = backend.Backend.users.byMail("ana@example.com")!!
        HomeScreens.signOut()
        // A load while signed out ends in an alert.
        vendors.get()
        until { states.lastOrNull() is ViewState.Alert }

        signIn(account)
        vendors.get()
        // After signing in again, the next load ends idle with the team's three vendors.
        until { states.lastOrNull() == ViewState.Idle }
        assertEquals(3, vendors.cardEvents.value!!.content.items.size)
    }
}
