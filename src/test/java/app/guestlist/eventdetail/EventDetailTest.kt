/*
 * Robolectric tests of the guest list's event detail screen. GuestBook signs in and holds an
 * in-memory book whose guests, groups, events, seats and menus are seeded before opening and read
 * back afterwards to check what the screen saved. open reaches the detail from the guest list's
 * events strip through the Koin Navigator. analyticsOf and settingsOf step into nested dialogs,
 * and select opens the selected-guests dialog from the attendance tab, so each helper needs the
 * previous one's result. Taps go through click and checks of asynchronous work poll with until.
 */
package app.guestlist.eventdetail

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.navigation.impl.Navigator
import app.rsvp.row
import backend.routes.GuestListRoutes
import br.com.casamentos.launcher.R
import guestlist.GuestBook
import guestlist.rebuilt
import guestlist.tapText
import guestlist.withText
import net.wellavik.planner.multi.guestlist.presentation.fragments.event.detail.model.EventDetailViewType
import net.wellavik.launcher.until
import net.wellavik.planner.ui.views.staticinputview.StaticInputView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An event's detail screen as the guest list opens it: through the tab navigator, in MainActivity's container. */
@RunWith(RobolectricTestRunner::class)
class EventDetailTest {

    /**
     * A getter, so every access reads GuestBook's current book rather than one captured when the
     * test instance was built.
     */
    private val book get() = GuestBook.book

    @Before
    fun setUp() {
        // Each test signs in afresh; stopKoin afterwards drops the container the run built.
        GuestBook.signIn()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** A guest of the list, in the wedding with the RSVP status. */
    private fun guest(name: String, status: Int) =
        GuestListRoutes.Guest(book.id(), name).also { book.guests += it; book.events.first().seats[it.id] = GuestListRoutes.Seat(status) }

    /** The event's detail screen as the guest list (opened by its link in MainActivity) shows it, its first load shown. */
    private fun open(eventId: Int): EventDetailFragment {
        // The detail is reached only through the guest list's events strip, so the list is opened
        // first.
        val list = GuestBook.open().requireView()
        // the events strip, scrolled to the event
        val strip = generateSequence(list.withText("Wedding") as View) { it.parent as? View }.first { it is RecyclerView } as RecyclerView
        // The event's index in the book's event list is used as its strip position.
        strip.scrollToPosition(book.events.indexOfFirst { it.id == eventId })
        val title = book.events.first { it.id == eventId }.title
        // texts lays the strip out, so the card's title becomes readable once that row is bound.
        until { texts(strip).contains(title) }
        strip.tapText(title)
        // The Navigator from Koin tracks the current screen, because the detail opens through it
        // rather than through the list fragment's manager.
        val navigator = KoinJavaComponent.get<Navigator>(Navigator::class.java)
        // isShown is true only when the view and all its parents are visible, so this waits for
        // the detail to be on screen.
        until { (navigator.getCurrentScreen() as? EventDetailFragment)?.view?.isShown == true }
        val detail = navigator.getCurrentScreen() as EventDetailFragment
        // The first load counts as done once the guests list has a row; ?: 0 treats a missing
        // adapter as empty.
        until { detail.requireView().findViewById<RecyclerView>(R.id.rv_guests).adapter?.itemCount ?: 0 > 0 }
        return detail
    }

    /** The analytics dialog that a tap on the detail's header card opens, its view made. */
    private fun analyticsOf(detail: EventDetailFragment): DialogFragment {
        click(detail.requireView().findViewById(R.id.mcv_detail_header_card))
        // Waiting for the dialog's view, not only the fragment, ensures its layout exists before
        // it is read.
        until { detail.childFragmentManager.findFragmentByTag("EventAnalyticsDialogFragment")?.view != null }
        return detail.childFragmentManager.findFragmentByTag("EventAnalyticsDialogFragment") as DialogFragment
    }

    /** The event's settings that the analytics dialog's settings icon opens, its rows bound. */
    private fun settingsOf(analytics: DialogFragment): Fragment {
        click(analytics.requireView().findViewById(R.id.iv_settings))
        // The settings screen must be the analytics dialog's only child fragment; the wait ends
        // once its settings list has rows.
        until { analytics.childFragmentManager.fragments.singleOrNull()?.view?.findViewById<RecyclerView>(R.id.rv_settings)?.adapter?.itemCount ?: 0 > 0 }
        return analytics.childFragmentManager.fragments.single()
    }

    /**
     * Depth-first, each parent before its children, so texts come back in layout order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The texts the view shows, laid out as on a phone so that a list binds every row. */
    private fun texts(root: View): List<String> {
        if (root is RecyclerView) {
            // Exactly 1080 by 20,000: the tall height lets the RecyclerView bind every row instead
            // of one screenful.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 20_000)
        }
        // Only shown TextViews count, so rows of collapsed sections drop out.
        return views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
    }

    /** Taps the view showing [text] (or its nearest clickable parent). */
    private fun tap(root: View, text: String) {
        // Called only for its layout side effect, so list rows are bound before the search.
        texts(root)
        val shown = views(root).first { it is TextView && it.isShown && it.text.toString() == text }
        // Climbs from the matching text to the first clickable view, itself included, where row
        // listeners sit.
        click(generateSequence(shown) { it.parent as? View }.first { it.isClickable })
    }

    /** Clicks the view a second after the last click, as a user does (the app drops quicker repeats). */
    private fun click(view: View) {
        // 1.1 s of looper time passes before each click; without it, consecutive test clicks would
        // be dropped as repeats.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.performClick()
        until { true }
    }

    /**
     * The dialog's content lives in its window's decor view, so text searches start there.
     */
    private fun DialogFragment.root() = dialog!!.window!!.decorView

    /** The event's guests by RSVP status, as the attendance tab lists them (each section expanded). */
    private fun EventDetailFragment.attendance(): List<String> {
        val view = requireView()
        // The tab is looked up by an id equal to the ATTENDANCE ordinal, so reordering
        // EventDetailViewType changes which view is clicked.
        view.findViewById<View>(EventDetailViewType.ATTENDANCE.ordinal).performClick()
        val list = view.findViewById<RecyclerView>(R.id.rv_guests)
        // Section headers begin with a status name, so their presence shows the tab has loaded.
        until { texts(list).any { it.startsWith("Pending") || it.startsWith("Attending") || it.startsWith("Declined") } }
        // Headers end with a bracketed count, e.g. "Pending (1)"; tapping each one puts its
        // guests' rows among the shown texts.
        texts(list).filter { it.endsWith(")") }.forEach { tap(list, it) }
        // Trimmed so rows compare by name alone.
        return texts(list).map { it.trim() }
    }

    @Test
    fun theEventShowsItsGuestsByRsvpStatus() {
        // Statuses 0, 1 and 2 land under Pending, Attending and Declined, as the expected
        // attendance list shows.
        guest("Ana", 1); guest("Bob", 0); guest("Cid", 2)
        val detail = open(book.events.first().id)
        val view = detail.requireView()
        // Three seated guests in total, one attending and one declined.
        assertEquals(listOf("3", "1", "1"), listOf(R.id.tv_guest_count, R.id.tv_attending_guest_count, R.id.tv_declined_guest_count).map { view.findViewById<TextView>(it).text.toString() })
        assertEquals(listOf("Pending (1)", "Bob", "Attending (1)", "Ana", "Declined (1)", "Cid"), detail.attendance())
    }

    @Test
    fun theAnalyticsDialogCountsTheGuestsByStatusAgeGroupAndMenu() {
        // Group, menu and meal tracking are seeded before open, so the first load carries them.
        val family = GuestListRoutes.Group(book.id(), "Family").also { book.groups += it }
        val wedding = book.events.first()
        wedding.menus += GuestListRoutes.Named(book.id(), "Fish")
        wedding.trackMeals = true
        guest("Ana", 1).groupId = family.id
        // Age range 2 is counted under Children in the expected list; the other guest counts as an
        // adult.
        guest("Bob", 0).ageRange = 2
        // The first seat in the map's order gets the Fish menu, giving Fish one guest.
        wedding.seats.values.first().menuId = wedding.menus.first().id
        val detail = open(wedding.id)
        val dialog = analyticsOf(detail)
        until { texts(dialog.requireView()).containsAll(listOf("Wedding", "Fish")) }
        // 2 is both seated guests; the age, group and menu sections each count one guest per
        // seeded value.
        assertEquals(
            listOf("Wedding", "2", "1", "0", "Guests by age", "Adults", "1 guest", "Children", "1 guest", "Babies", "0 guests",
                "Guests by group", "Family", "1", "Guests by menu", "Fish", "1 guest"),
            texts(dialog.requireView())
        )
        click(dialog.requireView().findViewById(R.id.iv_close))
        // Closing removes the dialog fragment from the detail's children by its tag.
        until { detail.childFragmentManager.findFragmentByTag("EventAnalyticsDialogFragment") == null }
    }

    /** Ticks the guest's box in the attendance tab: the selected-guests dialog opens with it. */
    private fun EventDetailFragment.select(name: String): DialogFragment {
        // attendance expands every section first, so the guest's row is bound.
        attendance()
        val list = requireView().findViewById<RecyclerView>(R.id.rv_guests)
        val row = views(list).first { it is TextView && it.text.toString().trim() == name }
        // Climbs to the row that is a direct child of the list, then ticks its check view.
        click(generateSequence(row) { it.parent as View }.first { it.parent === list }.findViewById(R.id.ivCheck))
        until { childFragmentManager.findFragmentByTag("GuestSelectorDialog")?.view != null }
        return childFragmentManager.findFragmentByTag("GuestSelectorDialog") as DialogFragment
    }

    @Test
    fun selectedGuestsChangeTheirRsvpStatus() {
        val wedding = book.events.first()
        val ana = guest("Ana", 0); guest("Bob", 0)
        val detail = open(wedding.id)
        val selection = detail.select("Ana")
        // The Status entry opens a child dialog with the status options.
        tap(selection.root(), "Status")
        until { selection.childFragmentManager.fragments.isNotEmpty() }
        click((selection.childFragmentManager.fragments.single() as DialogFragment).root().findViewById(R.id.tv_option_attending))
        // Choosing attending writes status 1 into the book's seat.
        until { wedding.seats.getValue(ana.id).status == 1 }
        until { detail.requireView().findViewById<TextView>(R.id.tv_attending_guest_count).text == "1" }
        // An empty status keeps its header, with a count of 0.
        assertEquals(listOf("Pending (1)", "Bob", "Attending (1)", "Ana", "Declined (0)"), detail.attendance())
    }

    @Test
    fun selectedGuestsAreRemovedFromTheEvent() {
        val wedding = book.events.first()
        guest("Ana", 0); val bob = guest("Bob", 0)
        val detail = open(wedding.id)
        val selection = detail.select("Ana")
        // Remove opens an alert: its neutral button removes the guest from the event, and its
        // positive button deletes them, as the next test uses.
        tap(selection.root(), "Remove")
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        click(alert.getButton(AlertDialog.BUTTON_NEUTRAL))
        // Only the other guest's seat is left.
        until { wedding.seats.keys == setOf(bob.id) }
        until { detail.requireView().findViewById<TextView>(R.id.tv_guest_count).text == "1" }
        assertEquals(listOf("Pending (1)", "Bob", "Attending (0)", "Declined (0)"), detail.attendance())
    }

    @Test
    fun selectedGuestsAreDeletedFromTheGuestListByTheEventsRemoveDialog() {
        val ana = guest("Ana", 0); guest("Bob", 0)
        val detail = open(book.events.first().id)
        tap(detail.select("Ana").root(), "Remove")
        // The positive button of the same alert is the delete one; its text is checked before the
        // tap.
        val delete = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals("Delete", delete.text.toString())
        click(delete)
        // A delete takes the guest out of the book's whole guest list, not only the event's seats.
        until { book.guests.none { it.id == ana.id } }
    }

    @Test
    fun theRebuiltSelectedGuestsDialogClosesInsteadOfCrashing() {
        guest("Ana", 0)
        val detail = open(book.events.first().id)
        // its guests and listeners cannot come back with it, so the rebuilt dialog is not left open
        detail.select("Ana").rebuilt()
        // After the dialog is recreated, the wait ends only once it is gone from the detail's
        // child fragments.
        until { detail.childFragmentManager.findFragmentByTag("GuestSelectorDialog") == null }
    }

    @Test
    fun aDeleteThatFailedOfflineDeletesTheGuestsOnRetry() {
        val ana = guest("Ana", 0); guest("Bob", 0)
        val detail = open(book.events.first().id)
        tap(detail.select("Ana").root(), "Remove")
        val delete = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
        // the connection drops while the guests are deleted, then comes back
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The current network info is kept so the connection can be restored after the failed
        // delete.
        val (connectivity, network) = shadowOf(manager) to manager.activeNetworkInfo
        // A null active network reads as offline when the delete is sent.
        connectivity.setActiveNetworkInfo(null)
        click(delete)
        // The failure shows a new alert whose neutral button reads Retry.
        until { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL)?.text == "Retry" }
        connectivity.setActiveNetworkInfo(network)
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL))
        // With the network back, the retry deletes the guest from the book.
        until { book.guests.none { it.id == ana.id } }
    }

    @Test
    fun guestsOfTheListAreSearchedAllSelectedAndAddedToTheEvent() {
        val wedding = book.events.first()
        guest("Ana", 1)
        // Two guests in the list but not seated in the event.
        listOf("Bob", "Bea").forEach { book.guests += GuestListRoutes.Guest(book.id(), it) }
        val detail = open(wedding.id)
        // Runs the toolbar's add action directly, without drawing the menu.
        detail.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.add, 0)
        until { detail.childFragmentManager.findFragmentByTag("AddGuestBottomSheet")?.view != null }
        val sheet = detail.childFragmentManager.findFragmentByTag("AddGuestBottomSheet") as DialogFragment
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rv_guests)
        // Only guests outside the event are listed, under a single header counting the two
        // unseated guests.
        until { texts(list) == listOf("Unassigned (2)") }
        // the search narrows the list to Bob; "select all" picks the guests it shows
        sheet.requireView().findViewById<EditText>(R.id.et_filter).setText("bo")
        // Select all picks only the guest the filter left shown, so the other unseated guest is
        // not added.
        click(sheet.requireView().findViewById(R.id.ivCheckSelectAll))
        click(sheet.requireView().findViewById(R.id.tv_bottom_sheet_save))
        // The seated guest plus the one picked.
        until { wedding.seats.size == 2 }
        // Seat ids are mapped back to names in the map's order.
        assertEquals(listOf("Ana", "Bob"), wedding.seats.keys.map { id -> book.guests.first { it.id == id }.name })
        until { detail.requireView().findViewById<TextView>(R.id.tv_guest_count).text == "2" }
    }

    @Test
    fun theRebuiltDetailShowsItsEvent() {
        // A second event, so the detail must show a title other than the first event's.
        val brunch = GuestListRoutes.Event(book.id(), "Brunch", false, false).also { book.events += it }
        GuestListRoutes.Guest(book.id(), "Ana").also { book.guests += it; brunch.seats[it.id] = GuestListRoutes.Seat(1) }
        // The recreated detail must find its event by id and show its title.
        val detail = open(brunch.id).rebuilt()
        until { detail.view?.findViewById<Toolbar>(R.id.toolbar)?.title == "Brunch" }
    }

    @Test
    fun theRebuiltAnalyticsDialogCountsItsEvent() {
        val brunch = GuestListRoutes.Event(book.id(), "Brunch", false, false).also { book.events += it }
        GuestListRoutes.Guest(book.id(), "Ana").also { book.guests += it; brunch.seats[it.id] = GuestListRoutes.Seat(1) }
        val detail = open(brunch.id)
        // The recreated analytics dialog must recount the same event.
        val analytics = analyticsOf(detail).rebuilt()
        until { texts(analytics.requireView()).contains("Brunch") }
    }

    @Test
    fun theEventIsRenamedFromItsAnalyticsSettings() {
        val brunch = GuestListRoutes.Event(book.id(), "Brunch", false, false).also { book.events += it }
        GuestListRoutes.Guest(book.id(), "Ana").also { book.guests += it; brunch.seats[it.id] = GuestListRoutes.Seat(1) }
        val detail = open(brunch.id)
        val analytics = analyticsOf(detail)
        until { texts(analytics.requireView()).contains("Brunch") }
        val form = settingsOf(analytics).requireView()
        // getEditText returns the text field inside the custom input view.
        form.findViewById<StaticInputView>(R.id.siv_event_name).getEditText().setText("Late brunch")
        click(form.findViewById(R.id.tv_bottom_sheet_done))
        // Done saves the new title into the book.
        until { brunch.title == "Late brunch" }
        // Saving also closes the analytics dialog.
        until { detail.childFragmentManager.findFragmentByTag("EventAnalyticsDialogFragment") == null }
        // The detail's toolbar picks up the new title.
        until { detail.requireView().findViewById<Toolbar>(R.id.toolbar).title == "Late brunch" }
    }

    @Test
    fun theAnalyticsDialogCountsTheMenusLeftOnceItsMealsSettingCloses() {
        // Meal tracking is on, so the analytics dialog lists the seeded menu.
        val wedding = book.events.first().also { it.trackMeals = true }
        wedding.menus += GuestListRoutes.Named(book.id(), "Fish")
        guest("Ana", 1)
        val detail = open(wedding.id)
        val analytics = analyticsOf(detail)
        until { texts(analytics.requireView()).contains("Fish") }
        val form = settingsOf(analytics)
        // Tapping the title of settings row 0 opens the meals setting, a dialog of its own.
        click(row(form.requireView().findViewById(R.id.rv_settings), 0).findViewById(R.id.title))
        // The meals dialog's list has two rows while the one menu exists.
        until { form.childFragmentManager.fragments.singleOrNull()?.view?.findViewById<RecyclerView>(R.id.rv_settings)?.adapter?.itemCount == 2 }
        val meals = form.childFragmentManager.fragments.single() as DialogFragment
        val menus = meals.requireView().findViewById<RecyclerView>(R.id.rv_settings)
        click(row(menus, 0).findViewById(R.id.iv_reject))
        // The book loses the menu and the list drops to one row.
        until { wedding.menus.isEmpty() && menus.adapter?.itemCount == 1 }
        // Closing the meals dialog with back is what makes the analytics dialog recount, dropping
        // the menu.
        meals.dialog!!.onBackPressed()
        until { !texts(analytics.requireView()).contains("Fish") }
    }
}
