package guestlist

import backend.routes.GuestListRoutes
import net.wellavik.launcher.await
import net.talrolor.ui.guestlist.presentation.fragments.pending.presenter.PendingGuestsPresenter
import net.talrolor.ui.guestlist.presentation.fragments.pending.presenter.PendingGuestsView
import net.talrolor.ui.guestlist.presentation.fragments.pending.state.PendingGuestsEvent
import net.wellavik.libraries.base.classes.ViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Guests who signed themselves up through the shared link: listed, confirmed one by one or all, ignored. */
@RunWith(RobolectricTestRunner::class)
class PendingGuestsTest {

    @Before
    fun setUp() {
        GuestBook.signIn()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun pendingGuestsAreListedConfirmedAndIgnored() {
        val book = GuestBook.book
        val (ann, bob, cid, dee) = listOf("Ann", "Bob", "Cid", "Dee").map { GuestListRoutes.Guest(book.id(), it, email = "$it@mail.test").also { g -> book.pending += g } }
        var refreshed = 0
        val presenter: PendingGuestsView = GuestBook.get<PendingGuestsPresenter>({ refreshed++ })

        presenter.loadPendingGuests()
        val shown = await(presenter.viewState) { it is ViewState.Content<*> && it.value is PendingGuestsEvent.ShowPendingList }
        assertEquals(listOf("Ann", "Bob", "Cid", "Dee"), ((shown as ViewState.Content<*>).value as PendingGuestsEvent.ShowPendingList).pendingList.map { it.name })

        presenter.confirmGuest(ann.id)
        await(presenter.viewState) { refreshed == 1 }
        presenter.ignoreGuest(bob.id)
        await(presenter.viewState) { refreshed == 2 }
        presenter.bulkConfirm(listOf(cid.id, dee.id))
        await(presenter.viewState) { it is ViewState.Content<*> && it.value == PendingGuestsEvent.NoOpEvent }

        assertEquals(listOf("Ann", "Cid", "Dee"), book.guests.map { it.name })
        assertEquals(emptyList<GuestListRoutes.Guest>(), book.pending)
    }
}
