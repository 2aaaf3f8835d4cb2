/*
 * Tests tables of the wedding in two ways. Some tests call the table and move-table presenters
 * from Koin directly and wait on their view state. Others tap through the wedding's detail, opened
 * from the guest list. Guests and tables are seeded on the backend, and the wedding's `seats` map,
 * keyed by guest id, holds each guest's table. The rebuilt-dialog test uses `rebuilt` from
 * GuestBook to stand in for the system restoring a fragment after the app's process ends.
 */
package guestlist

import androidx.appcompat.app.AlertDialog
import app.guestlist.eventdetail.EventDetailFragment
import app.guestlist.map.guestrsvp.GuestSelectorDialog
import guestlist.movetable.view.MoveTableFragment
import app.guestlist.map.guesttable.AddTableFragment
import app.navigation.impl.Navigator
import app.ui.binding2.AddTableBinding
import br.com.casamentos.launcher.R
import inbox.tap
import net.wellavik.launcher.until
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog
import net.wellavik.launcher.await
import app.guestlist.map.guesttable.shapes.TableException
import app.guestlist.movetable.presenter.MoveTableContract
import app.guestlist.movetable.presenter.MoveTablePresenter
import app.guestlist.movetable.state.MoveError
import app.guestlist.movetable.state.MoveTableState
import backend.routes.GuestListRoutes
import guestlist.tables.edit.TablePresenter
import guestlist.tables.edit.TablePresenterView
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestTable
import org.junit.After
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Tables of an event (its detail as the guest list opens it): add, edit, remove; a table's name and capacity rules; moving selected guests to one. */
@RunWith(RobolectricTestRunner::class)
class TablesTest {

    @Before
    fun setUp() {
        GuestBook.signIn()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Same unwrapping as in the other tests: the value of a Content state or the error of an Error
     * state goes to `done`.
     */
    private fun TablePresenterView.await(done: (Any?) -> Boolean) = net.wellavik.launcher.await(viewState) {
        (it as? ViewState.Content<*>)?.value?.let(done) ?: (it as? ViewState.Error<*>)?.error?.let(done) ?: false
    }

    @Test
    fun aTableNeedsANameOfThreeCharactersAndNoFewerSeatsThanItsGuests() {
        val wedding = GuestBook.book.events.first()
        // Null table id and null guest count give a form for a new table.
        val form: TablePresenterView = GuestBook.get<TablePresenter>(wedding.id, null, null)
        // A two-character name is refused with a validation error, so no table is saved.
        form.saveTable("ab", 8)
        form.await { it is TableException.TableValidationException }
        assertTrue(wedding.tables.isEmpty())

        // the table has 10 guests seated: fewer seats are refused before any request
        val table = GuestListRoutes.Table(GuestBook.book.id(), "Head table", "round", 12).also { wedding.tables += it }
        // The table's id plus 10 as its number of seated guests.
        val edit: TablePresenterView = GuestBook.get<TablePresenter>(wedding.id, table.id, 10)
        edit.saveTable("Top table", 9)
        val refused = edit.await { it is TableException.TableCapacityException } as ViewState.Error<*>
        // The capacity error carries the guest count that the seats fell short of.
        assertEquals(10, (refused.error as TableException.TableCapacityException).size)
        // The refused edit leaves the backend table unchanged.
        assertEquals("Head table" to 12, table.name to table.size)
    }

    @Test
    fun aTableIsAddedEditedAndRemovedInTheEventDetailTheGuestListOpens() {
        val book = GuestBook.book
        // The seating chart is switched on and one guest is seated without a table.
        val wedding = book.events.first().also { it.seatingChart = true }
        GuestListRoutes.Guest(book.id(), "Ann").also { book.guests += it; wedding.seats[it.id] = GuestListRoutes.Seat() }
        GuestBook.open().requireView().tapText("Wedding")
        val navigator: Navigator = GlobalContext.get().get()
        until { (navigator.getCurrentScreen() as? EventDetailFragment)?.view?.withText("Tables") != null }
        val detail = navigator.getCurrentScreen() as EventDetailFragment
        tap(detail.requireView().withText("Tables")!!)
        until { detail.requireView().withText("Add table") != null }
        detail.requireView().tapText("Add table")
        // Binds the sheet's current view on every call instead of keeping one binding.
        fun form() = AddTableBinding.bind(shown<AddTableFragment>(detail).requireView())
        // the shape's seat limits (the backend's rectangular table: 2 to 30) hold for the seats asked
        fun shape(name: String) = form().typesList.run { (0 until childCount).map(::getChildAt) }.singleOrNull { it.findViewById<View>(R.id.iv_holder_table_type_icon).contentDescription == name }
        until { shape("Rectangular") != null }
        // Picks the rectangular shape before entering the name and seats.
        tap(shape("Rectangular")!!)
        form().run { nameInput.text = "Head table"; seatsCounter.counter = 10; tap(saveButton) }
        until { wedding.tables.isNotEmpty() }
        val table = wedding.tables.single()
        // The rectangular shape is expected to be stored as type "2side".
        assertEquals(Triple("Head table", 10, "2side"), Triple(table.name, table.size, table.type))

        until { detail.requireView().withText("Head table") != null }
        tap(detail.requireView().rowOf("Head table", R.id.ivSectionPencil))
        // The edit form is expected to open filled with the table's saved name.
        until { form().nameInput.text == "Head table" }
        form().run { nameInput.text = "Top table"; seatsCounter.counter = 12; tap(saveButton) }
        until { table.name == "Top table" }
        assertEquals(12 to "2side", table.size to table.type)

        until { detail.requireView().withText("Top table") != null }
        tap(detail.requireView().rowOf("Top table", R.id.ivSectionPencil))
        // Tapping listLayout asks to remove the table, and the confirm dialog's positive button
        // finishes it.
        tap(form().listLayout)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until { wedding.tables.isEmpty() }
    }

    @Test
    fun guestsSelectedInTheGuestListMoveToThePickedTable() {
        val book = GuestBook.book
        val wedding = book.events.first().also { it.seatingChart = true }
        val ann = GuestListRoutes.Guest(book.id(), "Ann").also { book.guests += it; wedding.seats[it.id] = GuestListRoutes.Seat() }
        val big = GuestListRoutes.Table(book.id(), "Big", "round", 8).also { wedding.tables += it }
        // Ann has a seat but no table, so she shows as the one unassigned guest.
        val detail = moveTheUnassignedGuest()
        val dialog = shown<MoveTableFragment>(detail).requireView()
        // The dialog's header counts the guests being moved.
        dialog.tapText("Tables for 1 guests")
        until { dialog.withText("Big") != null }
        dialog.tapText("Big")
        // The move is expected to set Ann's seat to the picked table.
        until { wedding.seats[ann.id]!!.tableId == big.id }
    }

    /** Opens the wedding's tables, selects its one unassigned guest and taps Move. */
    private fun moveTheUnassignedGuest(): EventDetailFragment {
        // Opens the wedding detail from the guest list and shows its Tables tab.
        GuestBook.open().requireView().tapText("Wedding")
        val navigator: Navigator = GlobalContext.get().get()
        until { (navigator.getCurrentScreen() as? EventDetailFragment)?.view?.withText("Tables") != null }
        val detail = navigator.getCurrentScreen() as EventDetailFragment
        tap(detail.requireView().withText("Tables")!!)
        // The guest seated without a table is counted under Unassigned.
        until { detail.requireView().withText("Unassigned (1)") != null }
        detail.requireView().tapText("Unassigned (1)")
        until { detail.requireView().withText("Ann") != null }
        tap(detail.requireView().rowOf("Ann", R.id.ivCheck))
        shown<GuestSelectorDialog>(detail).requireView().tapText("Move")
        return detail
    }

    @Test
    fun theMoveDialogRebuiltAfterTheProcessEndsClosesInsteadOfCrashing() {
        val book = GuestBook.book
        val wedding = book.events.first().also { it.seatingChart = true }
        GuestListRoutes.Guest(book.id(), "Ann").also { book.guests += it; wedding.seats[it.id] = GuestListRoutes.Seat() }
        val detail = moveTheUnassignedGuest()
        // its guests and its callback cannot come back with it, so the rebuilt dialog is not left open
        shown<MoveTableFragment>(detail).rebuilt()
        // The rebuilt dialog is expected to remove itself from the detail's child fragments.
        until { detail.childFragmentManager.fragments.none { it is MoveTableFragment } }
    }

    @Test
    fun selectedGuestsMoveToATableWithRoomAndNotWithoutATable() {
        val book = GuestBook.book
        val wedding = book.events.first()
        // Two guests seated in the wedding without a table.
        val guests = listOf("Ann", "Bob").map { GuestListRoutes.Guest(book.id(), it).also { g -> book.guests += g; wedding.seats[g.id] = GuestListRoutes.Seat() } }
        val big = GuestListRoutes.Table(book.id(), "Big", "round", 8).also { wedding.tables += it }
        val small = GuestListRoutes.Table(book.id(), "Small", "round", 1).also { wedding.tables += it }
        // Both guests are selected and no table is picked.
        val state = MoveTableState(wedding.id, guests.map { MoveTableState.GuestSeat(it.id, null, true) },
            listOf(big, small).map { GuestTable(it.id, it.name, it.size, GuestTable.Type.ROUND) })
        // The presenter is built from the prepared state and not from a screen.
        val presenter: MoveTableContract = GuestBook.get<MoveTablePresenter>(state)
        val states = mutableListOf<ViewState>()
        // Collects every state so the last one can be checked after the synchronous calls.
        presenter.viewState.subscribe { states += it }

        // Big, with 8 seats, fits both guests, while Small, with 1 seat, does not, so Small is
        // listed as unavailable.
        assertEquals(listOf("Big") to listOf("Small"), presenter.tableInfo.run { availableTableList.map { it.name } to unavailableTableList.map { it.name } })
        presenter.moveGuests()
        // Moving with no table picked is expected to end in NotSelected.
        assertTrue((states.last() as ViewState.Error<*>).error is MoveError.NotSelected)
    }
}
