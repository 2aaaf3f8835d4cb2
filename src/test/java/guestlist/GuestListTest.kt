package guestlist

import app.guestlist.ui.state.GuestListState
import app.guestlist.ui.viewmodel.GuestListPresenter
import backend.routes.GuestListRoutes
import net.wellavik.libraries.base.classes.ViewState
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
        GuestListApp.start()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun GuestListPresenter.content(): GuestListState.Content {
        load()
        return (GuestListApp.await(viewState) { (it as? ViewState.Content<*>)?.value is GuestListState.Content } as ViewState.Content<*>).value as GuestListState.Content
    }

    private fun GuestListState.Content.sections() =
        groupList.map { (it.group?.name ?: "") to it.guests.orEmpty().mapNotNull { item -> item.guest?.name } }

    @Test
    fun guestsAreGroupedByGroupAndSelectedOnesMoveToAGroup() {
        val presenter = GuestListApp.get<GuestListPresenter>("7")
        val first = presenter.content()
        assertTrue("an empty list shows the onboarding once", first.isLoaded)
        assertEquals(listOf("Wedding"), first.eventList.map { it.title })

        val book = GuestListApp.book
        val family = GuestListRoutes.Group(book.id(), "Family")
        book.groups += family
        book.guests += GuestListRoutes.Guest(book.id(), "Ana", groupId = family.id)
        book.guests += GuestListRoutes.Guest(book.id(), "Bob")
        val grouped = presenter.content()
        assertFalse(grouped.isLoaded)
        assertEquals(listOf("Family" to listOf("Ana"), "" to listOf("Bob")), grouped.sections())

        val bob = presenter.getResponse()!!.guestList.single { it.name == "Bob" }
        presenter.assignGroupIds(listOf(bob), family.id)
        GuestListApp.until { book.guests.single { it.name == "Bob" }.groupId == family.id }
        val moved = GuestListApp.await(presenter.viewState) {
            ((it as? ViewState.Content<*>)?.value as? GuestListState.Content)?.sections()?.size == 1
        }
        assertEquals(listOf("Family" to listOf("Ana", "Bob")), ((moved as ViewState.Content<*>).value as GuestListState.Content).sections())
    }
}
