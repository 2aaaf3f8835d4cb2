package guestlist

import androidx.lifecycle.Observer
import app.guestlist.eventdetail.view.EventDetailViewModel
import net.wellavik.launcher.await
import net.wellavik.launcher.eventually
import app.guestlist.items.GuestGroupItem
import app.guestlist.ui.state.GuestListState
import app.guestlist.ui.viewmodel.GuestListPresenter
import backend.routes.GuestListRoutes
import guestlist.state.GuestListState.LoadedState
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest
import net.wellavik.planner.multi.guestlist.presentation.fragments.event.detail.model.EventDetailViewType
import guestlist.viewmodel.GuestListViewModel as SelectedGuestsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The guest list tab's presenter: guests grouped by group, moving selected guests to a group. */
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

    /** The list state that [action] leads to (the e-mail check's state may follow it on the same live data). */
    private fun GuestListPresenter.content(action: () -> Unit = { load() }, done: (GuestListState.Content) -> Boolean = { true }): GuestListState.Content {
        var content: GuestListState.Content? = null
        val observer = Observer<ViewState> { state -> ((state as? ViewState.Content<*>)?.value as? GuestListState.Content)?.takeIf(done)?.let { content = it } }
        viewState.observeForever(observer)
        content = null
        action()
        eventually { content != null }
        viewState.removeObserver(observer)
        return content!!
    }

    private fun List<GuestGroupItem>.sections() =
        map { (it.group?.name ?: "") to it.guests.orEmpty().mapNotNull { item -> item.guest?.name } }

    private fun GuestListState.Content.sections() = groupList.sections()

    @Test
    fun guestsAreGroupedByGroupAndSelectedOnesMoveToAGroup() {
        val presenter = GuestBook.get<GuestListPresenter>("7")
        val first = presenter.content()
        assertTrue("an empty list shows the onboarding once", first.isLoaded)
        assertEquals(listOf("Wedding"), first.eventList.map { it.title })

        val book = GuestBook.book
        val family = GuestListRoutes.Group(book.id(), "Family")
        book.groups += family
        book.guests += GuestListRoutes.Guest(book.id(), "Ana", groupId = family.id)
        book.guests += GuestListRoutes.Guest(book.id(), "Bob")
        val grouped = presenter.content()
        assertFalse(grouped.isLoaded)
        assertEquals(listOf("Family" to listOf("Ana"), "" to listOf("Bob")), grouped.sections())

        val bob = presenter.getResponse()!!.guestList.single { it.name == "Bob" }
        val moved = presenter.content({ presenter.assignGroupIds(listOf(bob), family.id) }) { it.sections().size == 1 }
        assertEquals(family.id, book.guests.single { it.name == "Bob" }.groupId)
        assertEquals(listOf("Family" to listOf("Ana", "Bob")), moved.sections())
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
