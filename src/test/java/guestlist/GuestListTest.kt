package guestlist

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.guestlist.map.guestrsvp.BridaVexDialog
import br.com.casamentos.launcher.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import inbox.tap
import net.wellavik.launcher.until
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import searcher.fragment.SearcherFragment
import selectorsheet.SelectorBottomSheetDialogFragment
import app.guestlist.eventdetail.view.EventDetailViewModel
import net.wellavik.launcher.await
import net.wellavik.launcher.eventually
import app.guestlist.items.GuestGroupItem
import backend.routes.GuestListRoutes
import guestlist.state.GuestListState.LoadedState
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest
import net.wellavik.planner.multi.guestlist.presentation.fragments.event.detail.model.EventDetailViewType
import guestlist.viewmodel.GuestListViewModel as SelectedGuestsViewModel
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
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("native_guestlist_enabled" to true))
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Ticks the box of the guest row that shows [name]. */
    private fun View.select(name: String) = tap(rowOf(name, R.id.ivCheck))

    private fun List<GuestGroupItem>.sections() =
        map { (it.group?.name ?: "") to it.guests.orEmpty().mapNotNull { item -> item.guest?.name } }

    @Test
    fun guestsAreGroupedByGroupFoundBySearchAndSelectedOnesMoveToAGroupOrAreDeleted() {
        val book = GuestBook.book
        val family = GuestListRoutes.Group(book.id(), "Family").also { book.groups += it }
        book.guests += GuestListRoutes.Guest(book.id(), "Ana", groupId = family.id)
        listOf("Bob", "Cid").forEach { book.guests += GuestListRoutes.Guest(book.id(), it) }
        val screen = GuestBook.open()
        val list = screen.requireView()
        until { list.withText("Family (1)") != null && list.withText("Unassigned (2)") != null }

        list.findViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.search, 0)
        val search = shown<SearcherFragment>(screen)
        search.requireView().findViewById<EditText>(R.id.etSearcherInput).setText("bo")
        until { search.requireView().withText("Bob") != null }
        assertNull(search.requireView().withText("Ana"))
        search.dismiss()

        list.tapText("Unassigned (2)")
        until { list.withText("Bob") != null }
        list.select("Bob")
        shown<BridaVexDialog>(screen).requireView().tapText("Move")
        shown<SelectorBottomSheetDialogFragment>(screen).requireView().tapText("Family")
        until { list.withText("Family (2)") != null }
        assertEquals(family.id, book.guests.single { it.name == "Bob" }.groupId)

        list.tapText("Unassigned (1)")
        until { list.withText("Cid") != null }
        list.select("Cid")
        shown<BridaVexDialog>(screen).requireView().tapText("Remove")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until { book.guests.size == 2 && list.withText("Cid") == null }
        assertEquals(listOf("Ana", "Bob"), book.guests.map { it.name })
    }

    @Test
    fun theEventDetailShowsGuestsByRsvpStatusAndSelectedGuestsChangeStatusLeaveTheEventOrAreDeleted() {
        val book = GuestBook.book
        val wedding = book.events.first()
        listOf("Ana", "Bob", "Cid").forEach { name ->
            GuestListRoutes.Guest(book.id(), name).let { book.guests += it; wedding.seats[it.id] = GuestListRoutes.Seat() }
        }
        val detail = GuestBook.get<EventDetailViewModel>(wedding.id)
        fun attendance(): List<Pair<String, List<String>>> {
            detail.setLoading()
            await(detail.viewState) { (it as? ViewState.Content<*>)?.value is LoadedState }
            detail.showViewType(EventDetailViewType.ATTENDANCE)
            eventually { detail.viewType.value == EventDetailViewType.ATTENDANCE }
            return ((detail.viewState.value as ViewState.Content<*>).value as LoadedState).groupList.sections().filter { it.second.isNotEmpty() }
        }
        assertEquals(listOf("PENDING" to listOf("Ana", "Bob", "Cid")), attendance())

        val selection = GuestBook.get<SelectedGuestsViewModel>(wedding.id)
        val (ana, bob, cid) = detail.eventDetail!!.guestList
        selection.selectGuest(ana)
        selection.selectGuest(bob)
        selection.editGuestStatus(Guest.Status.ATTENDING.value)
        await(selection.viewState) { it is ViewState.Content<*> }
        assertEquals(listOf("PENDING" to listOf("Cid"), "ATTENDING" to listOf("Ana", "Bob")), attendance())

        selection.removeGuests()
        await(selection.viewState) { it is ViewState.Content<*> }
        assertEquals(listOf(cid.id), wedding.seats.keys.toList())

        selection.unselectGuest(ana)
        selection.unselectGuest(bob)
        selection.selectGuest(cid)
        selection.deleteGuests()
        eventually { book.guests.none { it.name == "Cid" } }
        assertEquals(listOf("Ana", "Bob"), book.guests.map { it.name })
    }
}
