package guestlist

import app.guestlist.map.guesttable.shapes.TableContent
import net.wellavik.launcher.await
import net.wellavik.launcher.eventually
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Tables of an event: add, edit, remove, and moving selected guests to one. */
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

    private fun TablePresenterView.await(done: (Any?) -> Boolean) = net.wellavik.launcher.await(viewState) {
        (it as? ViewState.Content<*>)?.value?.let(done) ?: (it as? ViewState.Error<*>)?.error?.let(done) ?: false
    }

    @Test
    fun aTableIsAddedWithANameOfThreeCharactersEditedWithinItsGuestsAndRemoved() {
        val wedding = GuestBook.book.events.first()
        val form: TablePresenterView = GuestBook.get<TablePresenter>(wedding.id, null, null)
        form.saveTable("ab", 8)
        form.await { it is TableException.TableValidationException }
        assertTrue(wedding.tables.isEmpty())

        form.tableType = GuestTable.Type.SQUARE
        form.saveTable("Head table", 8)
        form.await { it is TableContent.GuestTableContent }
        val table = wedding.tables.single()
        assertEquals(listOf("Head table", "square", "8"), listOf(table.name, table.type, table.size.toString()))

        // the table has 10 guests seated: fewer seats are refused before any request
        val edit: TablePresenterView = GuestBook.get<TablePresenter>(wedding.id, table.id, 10)
        edit.saveTable("Top table", 9)
        val refused = edit.await { it is TableException.TableCapacityException } as ViewState.Error<*>
        assertEquals(10, (refused.error as TableException.TableCapacityException).size)
        edit.saveTable("Top table", 12)
        edit.await { it is TableContent.GuestTableContent }
        assertEquals("Top table" to 12, table.name to table.size)

        edit.deleteTable()
        edit.await { it == TableContent.TableSavedContent }
        assertTrue(wedding.tables.isEmpty())
    }

    @Test
    fun selectedGuestsMoveToATableWithRoomAndNotWithoutATable() {
        val book = GuestBook.book
        val wedding = book.events.first()
        val guests = listOf("Ann", "Bob").map { GuestListRoutes.Guest(book.id(), it).also { g -> book.guests += g; wedding.seats[g.id] = GuestListRoutes.Seat() } }
        val big = GuestListRoutes.Table(book.id(), "Big", "round", 8).also { wedding.tables += it }
        val small = GuestListRoutes.Table(book.id(), "Small", "round", 1).also { wedding.tables += it }
        val state = MoveTableState(wedding.id, guests.map { MoveTableState.GuestSeat(it.id, null, true) },
            listOf(big, small).map { GuestTable(it.id, it.name, it.size, GuestTable.Type.ROUND) })
        val presenter: MoveTableContract = GuestBook.get<MoveTablePresenter>(state)
        val states = mutableListOf<ViewState>()
        presenter.viewState.subscribe { states += it }

        assertEquals(listOf("Big") to listOf("Small"), presenter.tableInfo.run { availableTableList.map { it.name } to unavailableTableList.map { it.name } })
        presenter.moveGuests()
        assertTrue((states.last() as ViewState.Error<*>).error is MoveError.NotSelected)

        presenter.setTableId(big.id)
        presenter.moveGuests()
        eventually { states.last() is ViewState.Content<*> }
        assertEquals(listOf(big.id, big.id), guests.map { wedding.seats[it.id]!!.tableId })
    }
}
