/*
 * Exercises the guest picker of the RSVP request flow on Robolectric against the in-process
 * backend routes. guestBook seeds a server-side guest book with one seat per guest in its first
 * event. row scrolls a RecyclerView and waits until a row is laid out. names flattens list items
 * into letters and full names so they can be compared. The end-to-end test walks from the guest
 * list screen through the message options sheet into the picker and on to the message dialog; the
 * other two tests drive the view model and the e-mail presenter straight from the Koin graph, and
 * stopKoin clears the global context after each test.
 */
package app.rsvp

import app.guestlist.contacts.adapter.ContactListItem
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import backend.Visitor
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import guestlist.GuestBook
import guestlist.shown
import guestlist.tapText
import androidx.recyclerview.widget.RecyclerView
import app.entities.events.BasicInputBottomSheet
import app.guestlist.messaging.RequestRsvpFragment
import app.guestlist.sheet.MessageOptionsSheet
import app.guestlist.rsvp.requestmessage.RequestRsvpMessageDialogFragment
import app.rsvp.guestemail.presentation.GuestEmailPresenter
import br.com.casamentos.launcher.R
import com.google.android.material.appbar.MaterialToolbar
import inbox.tap
import net.wellavik.planner.ui.views.staticinputview.StaticInputView
import app.entities.events.InputError
import app.core.environment.DeviceInfo
import backend.Backend
import backend.routes.GuestListRoutes
import guestlist.rsvp.adapter.GuestListAdapter
import guestlist.rsvp.viewmodel.GuestListViewModel
import net.wellavik.launcher.eventually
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
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PickGuestsTest {

    /**
     * Built lazily, so the seeding runs on first access inside a test, once Robolectric has set up
     * the application; it holds three guests, one of them without an e-mail.
     */
    private val book by lazy { guestBook("bob Lee" to null, "Ana Ruiz" to "ana@mail.test", "Alba Gil" to "alba@mail.test") }

    @Before
    fun setUp() {
        // Reading the property forces the lazy seeding, so the device's guest book exists on the
        // server before any test body runs.
        book.guests.size
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Header rows map to their letter and guests to fullName(); any other item type fails the cast
     * with ClassCastException.
     */
    private fun names(items: List<ContactListItem>) =
        items.map { (it as? ContactListItem.HeaderLetter)?.letter ?: (it as RSVPGuest).fullName() }

    @Test
    fun aGuestWithoutEmailGetsOneAndTheChosenGuestsGoOnToTheMessage() {
        // The local book below is seeded for GuestBook.visitor, so signIn runs before it; that
        // local book shadows the device book held by the property.
        GuestBook.signIn()
        val book = guestBook("bob Lee" to null, "Ana Ruiz" to "ana@mail.test", "Alba Gil" to "alba@mail.test", visitor = GuestBook.visitor)
        // The RSVP request option is tested with this remote config default set to true.
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("guestlist_rsvp_enabled" to true))
        val screen = GuestBook.open()
        screen.requireView().tapText("Message")
        shown<MessageOptionsSheet>(screen).requireView().tapText("Request RSVP")
        val fragment = shown<RequestRsvpFragment>(screen)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_contacts)
        // Five rows: three guests plus the letter headers A and B, in the order the second test
        // asserts, so position 4 is the guest seeded without an e-mail and position 2 is the
        // second guest under A.
        eventually { list.adapter?.itemCount == 5 }

        // Tapping the guest without an e-mail opens the input sheet that asks for one.
        tap(row(list, 4))
        val form = shown<BasicInputBottomSheet>(screen)
        form.requireView().findViewById<StaticInputView>(R.id.sivEntityNameInput).getEditText().setText("bob@mail.test")
        tap(form.requireView().findViewById(R.id.tvBottomSheetSave))
        // The test waits for the adapter's copy of that guest to carry the new address, then
        // checks that the server book holds it too, so the save must reach both the list and the
        // backend.
        eventually { (list.adapter as GuestListAdapter).items.filterIsInstance<RSVPGuest>().single { it.name == "bob" }.email == "bob@mail.test" }
        assertEquals("bob@mail.test", book.guests.single { it.name == "bob" }.email)

        // Row 2 is a guest that already has an e-mail; once it is chosen, the toolbar's next item
        // must be enabled.
        tap(row(list, 2))
        val next = fragment.requireView().findViewById<MaterialToolbar>(R.id.toolbar).menu.findItem(R.id.next)
        assertTrue(next.isEnabled)
        // Invoking next hands the chosen guests on, and the test passes once the message dialog is
        // shown.
        fragment.requireView().findViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.next, 0)
        shown<RequestRsvpMessageDialogFragment>(screen)
    }

    @Test
    fun guestsAreGroupedByLetterAndSearchedByTheStartOfTheirName() {
        // The view model is taken from the global Koin context with a null parameter and reads the
        // device book seeded in setUp.
        val guests: GuestListViewModel = GlobalContext.get().get { parametersOf(null) }
        guests.loadGuests()
        eventually { guests.allItems.isNotEmpty() }
        // The lowercase name is sorted under B after the A names, so grouping and sorting ignore
        // case.
        assertEquals(listOf("A", "Alba Gil", "Ana Ruiz", "B", "bob Lee"), names(guests.allItems))

        // The lowercase query still matches a name that starts with a capital; a name that only
        // shares the first letter is dropped, and the header of that letter stays above the
        // remaining match.
        guests.search("an")
        assertEquals(listOf("A", "Ana Ruiz"), names(guests.visibleItems))
    }

    @Test
    fun onlyAnEmailAddressIsAcceptedAndAnUnknownGuestIsAnInputError() {
        val email: GuestEmailPresenter = GlobalContext.get().get()
        // A string without an @ is rejected and a plain address is accepted.
        assertFalse(email.isNameValid("bob at mail"))
        assertTrue(email.isNameValid("bob@mail.test"))

        // The id 999 is used as a guest the server does not know, so the state must turn to
        // ViewState.Error carrying InputError.UpdateError.
        email.showEntity(999, "bob@mail.test")
        eventually { email.state.value?.value is ViewState.Error<*> }
        assertTrue((email.state.value?.value as ViewState.Error<*>).error is InputError.UpdateError)
    }
}

/** The list's row at [position], scrolled into view and laid out (the rows are laid out on the next frames). */
fun row(list: RecyclerView, position: Int): android.view.View {
    // Scrolling only requests a layout; idling the main looper for a simulated second lets the
    // RecyclerView lay out and bind the row, and the !! fails the test if there is still no
    // holder.
    list.scrollToPosition(position)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** The test device on the server: the app names itself by its ANDROID_ID (AppReset gives it one). */
fun device() = Backend.users.device(DeviceInfo.getAndroidId(RuntimeEnvironment.getApplication()))

/** The guest list of the device (or of [visitor]) on the server, with a guest added per name (an e-mail where given). */
fun guestBook(vararg guests: Pair<String, String?>, visitor: Visitor = device()): GuestListRoutes.GuestBook {
    // The book comes from the visitor's part on the server, and guests are appended to its own
    // lists rather than added through the app.
    val book = visitor.part { GuestListRoutes.GuestBook() }
    guests.forEach { (name, email) ->
        val guest = GuestListRoutes.Guest(book.id(), name.substringBefore(' '), name.substringAfter(' ', ""), email)
        book.guests += guest
        // Each guest gets a seat in the first event, keyed by its id; a book with no events would
        // throw NoSuchElementException here.
        book.events.first().seats[guest.id] = GuestListRoutes.Seat()
    }
    return book
}
