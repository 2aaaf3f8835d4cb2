/*
 * Seeds guests and groups on the backend, opens the guest list through its link and drives it by
 * taps. It then checks both the screen and the backend. The first test covers group headers with
 * counts, search, and moving or removing selected guests through the selector dialog. The second
 * covers adding an event from the end of the events strip, which leads to that event's detail.
 */
package guestlist

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.guestlist.eventdetail.EventDetailFragment
import app.guestlist.eventform.EventFormDialogFragment
import app.navigation.impl.Navigator
import app.guestlist.map.guestrsvp.GuestSelectorDialog
import br.com.casamentos.launcher.R
import com.google.android.material.appbar.MaterialToolbar
import inbox.tap
import net.wellavik.launcher.until
import net.wellavik.planner.ui.views.staticinputview.StaticInputView
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import searcher.fragment.SearcherFragment
import selectorsheet.SelectorBottomSheetDialogFragment
import backend.routes.GuestListRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The guest list as its link opens it: guests grouped by group, search, moving or deleting selected guests; the event detail. */
@RunWith(RobolectricTestRunner::class)
class GuestListTest {

    @Before
    fun setUp() {
        GuestBook.signIn()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Ticks the box of the guest row that shows [name]. */
    private fun View.select(name: String) = tap(rowOf(name, R.id.ivCheck))

    @Test
    fun guestsAreGroupedByGroupFoundBySearchAndSelectedOnesMoveToAGroupOrAreDeleted() {
        val book = GuestBook.book
        // The group and guests are added on the backend before the screen opens, so the first load
        // shows them.
        val family = GuestListRoutes.Group(book.id(), "Family").also { book.groups += it }
        book.guests += GuestListRoutes.Guest(book.id(), "Ana", groupId = family.id)
        // Bob and Cid get no group.
        listOf("Bob", "Cid").forEach { book.guests += GuestListRoutes.Guest(book.id(), it) }
        val screen = GuestBook.open()
        val list = screen.requireView()
        // Guests without a group are counted under Unassigned. Each header shows its count in
        // parentheses.
        until { list.withText("Family (1)") != null && list.withText("Unassigned (2)") != null }

        // The search is opened through the toolbar's menu action, as a tap on its icon would open
        // it.
        list.findViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.search, 0)
        val search = shown<SearcherFragment>(screen)
        // The lowercase query is expected to still find Bob, and not Ana.
        search.requireView().findViewById<EditText>(R.id.etSearcherInput).setText("bo")
        until { search.requireView().withText("Bob") != null }
        assertNull(search.requireView().withText("Ana"))
        search.dismiss()

        // Tapping a header expands its section, and only then are its guest rows shown.
        list.tapText("Unassigned (2)")
        until { list.withText("Bob") != null }
        assertNotNull("the rows below the expanded one still show", list.withText("Add group"))
        // Ticking a guest brings up the GuestSelectorDialog with its Move and Remove actions.
        list.select("Bob")
        shown<GuestSelectorDialog>(screen).requireView().tapText("Move")
        shown<SelectorBottomSheetDialogFragment>(screen).requireView().tapText("Family")
        // Family's count goes from 1 to 2 once Bob is moved.
        until { list.withText("Family (2)") != null }
        assertEquals(family.id, book.guests.single { it.name == "Bob" }.groupId)

        // Only Cid is left unassigned, so the header now reads 1.
        list.tapText("Unassigned (1)")
        until { list.withText("Cid") != null }
        list.select("Cid")
        shown<GuestSelectorDialog>(screen).requireView().tapText("Remove")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits for both the backend and the screen, because either one may update first.
        until { book.guests.size == 2 && list.withText("Cid") == null }
        // The remaining guests keep their order of creation.
        assertEquals(listOf("Ana", "Bob"), book.guests.map { it.name })
    }

    @Test
    fun theAddEventCardAtTheEndOfTheEventsStripCreatesAnEventAndOpensItsDetail() {
        val screen = GuestBook.open()
        val list = screen.requireView()
        until { list.withText("Wedding") != null }
        // the user swipes the events strip to its end, where the add card is
        val strip = generateSequence(list.withText("Wedding") as View) { it.parent as? View }.first { it is RecyclerView } as RecyclerView
        // Scrolling to the last item brings the add card into view, because rows out of view are
        // not laid out.
        strip.scrollToPosition(strip.adapter!!.itemCount - 1)
        until { list.withText("Add event") != null }
        list.tapText("Add event")
        val form = shown<EventFormDialogFragment>(screen)
        form.requireView().findViewById<StaticInputView>(R.id.siv_event_name).getEditText().setText("Brunch")
        tap(form.requireView().findViewById(R.id.tv_bottom_sheet_done))
        // The saved event is found on the backend by its title.
        until { GuestBook.book.events.any { it.title == "Brunch" } }
        val navigator: Navigator = GlobalContext.get().get()
        // Saving the new event is expected to open its detail screen.
        until { (navigator.getCurrentScreen() as? EventDetailFragment)?.view?.isShown == true }
    }
}
