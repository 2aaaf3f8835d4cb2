package app.rsvp

import app.guestlist.contacts.adapter.ContactListItem
import app.rsvp.guestemail.presentation.GuestEmailPresenter
import app.entities.events.EntityEvent
import app.entities.events.InputError
import guestlist.rsvp.viewmodel.GuestListViewModel
import inbox.waitUntil
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.RSVPGuest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PickGuestsTest {

    private val book by lazy { guestBook("bob Lee" to null, "Ana Ruiz" to "ana@mail.test", "Alba Gil" to "alba@mail.test") }

    @Before
    fun setUp() {
        startRsvpKoin()
        book.guests.size
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun names(items: List<ContactListItem>) =
        items.map { (it as? ContactListItem.HeaderLetter)?.letter ?: (it as RSVPGuest).fullName() }

    @Test
    fun guestsAreGroupedByLetterSearchedAndAGuestWithoutEmailGetsOne() {
        val guests: GuestListViewModel = GlobalContext.get().get { parametersOf(null) }
        guests.loadGuests()
        waitUntil { guests.allItems.isNotEmpty() }
        assertEquals(listOf("A", "Alba Gil", "Ana Ruiz", "B", "bob Lee"), names(guests.allItems))

        guests.search("an")
        assertEquals(listOf("A", "Ana Ruiz"), names(guests.visibleItems))

        val bob = guests.allItems.filterIsInstance<RSVPGuest>().single { it.email.isEmpty() }
        val email: GuestEmailPresenter = GlobalContext.get().get()
        email.showEntity(bob.id, "bob@mail.test")
        waitUntil { email.state.value?.value == ViewState.Content(EntityEvent.EntityUpdated(bob.id, "bob@mail.test")) }
        assertEquals("bob@mail.test", book.guests.single { it.id == bob.id }.email)
    }

    @Test
    fun onlyAnEmailAddressIsAcceptedAndAnUnknownGuestIsAnInputError() {
        val email: GuestEmailPresenter = GlobalContext.get().get()
        assertFalse(email.isNameValid("bob at mail"))
        assertTrue(email.isNameValid("bob@mail.test"))

        email.showEntity(999, "bob@mail.test")
        waitUntil { email.state.value?.value is ViewState.Error<*> }
        assertTrue((email.state.value?.value as ViewState.Error<*>).error is InputError.UpdateError)
    }
}
