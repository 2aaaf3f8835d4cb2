/*
 * Drives the guest list's add-guest flows against GuestBook's data after signing in. The first
 * test uses AddGuestPresenter directly: it lists the guests not in an event, filters them, selects
 * all and saves. The second checks that an AddGuestBottomSheet rebuilt from saved state closes.
 * The third registers PhoneContacts as the contacts provider and imports contacts through the
 * options and import sheets. Koin is stopped after each test.
 */
package guestlist

import android.Manifest
import android.content.ContentProvider
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.guestlist.eventdetail.EventDetailFragment
import app.guestlist.importcontacts.ImportContactsBottomSheet
import app.guestlist.sheet.AddGuestOptionsSheet
import app.navigation.impl.Navigator
import br.com.casamentos.launcher.R
import com.google.android.material.appbar.MaterialToolbar
import inbox.tap
import net.wellavik.launcher.until
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import net.wellavik.launcher.await
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import backend.routes.GuestListRoutes
import guestlist.addguest.presenter.AddGuestPresenter
import guestlist.addguest.sheet.AddGuestBottomSheet
import guestlist.addguest.presenter.GuestListView
import guestlist.ui.state.GuestListState
import net.wellavik.libraries.base.classes.ViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Adding existing guests to an event, and importing phone contacts as guests. */
@RunWith(RobolectricTestRunner::class)
class AddGuestsAndContactsTest {

    /** The phone's contacts as the contacts provider serves their data rows. */
    class PhoneContacts : ContentProvider() {
        /**
         * Returning true tells Android the provider started.
         */
        override fun onCreate() = true
        /**
         * Ignores the URI, selection, arguments and sort, and gives the same rows to every query.
         * Each row has four values, so the caller's projection must name four columns in that
         * order, or MatrixCursor throws IllegalArgumentException.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                // Contact 1 has a name row and an email row; the import is expected to join them
                // into one guest.
                addRow(arrayOf(1L, "Zoe Park", StructuredName.CONTENT_ITEM_TYPE, "Zoe Park"))
                addRow(arrayOf(1L, "Zoe Park", Email.CONTENT_ITEM_TYPE, "zoe@mail.test"))
                // A lowercase first letter, so the ZO filter must hide it.
                addRow(arrayOf(2L, "anna Lee", Phone.CONTENT_ITEM_TYPE, "555 0101"))
                // Has a phone number, yet the sheet must not list it.
                addRow(arrayOf(3L, "2nd line", Phone.CONTENT_ITEM_TYPE, "555 0102"))
                // A phone row with no name.
                addRow(arrayOf(4L, null, Phone.CONTENT_ITEM_TYPE, "555 0103"))
            }
        /**
         * Writes are not supported: insert returns null and delete and update change no rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Before
    fun setUp() {
        // Signs in before each test, so GuestBook.book holds the account's guest list.
        GuestBook.signIn()
    }

    @After
    fun tearDown() {
        // Stops Koin so the next test starts with fresh singletons.
        stopKoin()
    }

    @Test
    fun guestsNotInAnEventAreSearchedSelectedAndAdded() {
        val book = GuestBook.book
        val family = GuestListRoutes.Group(book.id(), "Family").also { book.groups += it }
        val ann = GuestListRoutes.Guest(book.id(), "Ann", groupId = family.id).also { book.guests += it }
        val bob = GuestListRoutes.Guest(book.id(), "Bob").also { book.guests += it }
        val brunch = GuestListRoutes.Event(book.id(), "Brunch", false, false).also { book.events += it }
        // Brunch's id is the argument Koin uses to build the presenter.
        val presenter: GuestListView = GuestBook.get<AddGuestPresenter>(brunch.id)

        presenter.onAddGuestClicked()
        // Ann and Bob are both outside Brunch, so both are offered.
        val all = await(presenter.viewState) { it is ViewState.Content<*> && it.value is GuestListState.AllGuests }
        // Two sections with one guest each: one for Ann's group and one for Bob.
        assertEquals(listOf(1, 1), ((all as ViewState.Content<*>).value as GuestListState.AllGuests).guestList.map { it.items.size })
        // showMessage is used here as the search query; "bo" is expected to match Bob and not Ann.
        presenter.showMessage("bo")
        // Read without waiting, so the filtered state must be set before showMessage returns.
        val found = (presenter.viewState.value as ViewState.Content<*>).value as GuestListState.FilteredGuests
        assertEquals(listOf(listOf("Bob")), found.guestList.map { group -> group.subItems.map { (it as guestlist.ui.items.GuestItem).guest.name } })
        // Clearing the query restores every guest before selecting all.
        presenter.showMessage("")

        presenter.setAllSelected(true)
        presenter.refreshGuests()
        // Waits for the Loading state that follows the save, before the seats are checked.
        await(presenter.viewState) { it is ViewState.Content<*> && it.value == GuestListState.Loading }
        // Both guests now hold a seat in Brunch.
        assertEquals(setOf(ann.id, bob.id), brunch.seats.keys)
    }

    @Test
    fun theAddGuestsSheetRebuiltAfterTheProcessEndsClosesInsteadOfLosingItsEvent() {
        val book = GuestBook.book
        // Ann is seated in the first event, so the event detail has a guest row to wait for.
        GuestListRoutes.Guest(book.id(), "Ann").also { book.guests += it; book.events.first().seats[it.id] = GuestListRoutes.Seat() }
        book.guests += GuestListRoutes.Guest(book.id(), "Bob")
        GuestBook.open().requireView().tapText("Wedding")
        val navigator: Navigator = GlobalContext.get().get()
        // Zero is used while the screen, its view or its adapter is missing.
        until { (navigator.getCurrentScreen() as? EventDetailFragment)?.view?.findViewById<RecyclerView>(R.id.rv_guests)?.adapter?.itemCount ?: 0 > 0 }
        val detail = navigator.getCurrentScreen() as EventDetailFragment
        // Runs the toolbar's add action as if the menu item were tapped.
        detail.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.add, 0)
        // its event and its callbacks cannot come back with it, so the rebuilt sheet is not left open
        shown<AddGuestBottomSheet>(detail).rebuilt()
        // Passes once the fragment manager no longer holds an AddGuestBottomSheet.
        until { detail.childFragmentManager.fragments.none { it is AddGuestBottomSheet } }
    }

    @Test
    fun phoneContactsWithANameAreListedFilteredAndTheSelectedOnesImportedFromTheGuestList() {
        // Without READ_CONTACTS the import sheet could not query the contacts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Registers PhoneContacts under the contacts authority, so contact queries are answered by
        // it.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        val screen = GuestBook.open()
        screen.requireView().findViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.add, 0)
        shown<AddGuestOptionsSheet>(screen).requireView().tapText("Import contacts")
        val sheet = shown<ImportContactsBottomSheet>(screen).requireView()
        until { sheet.withText("Zoe Park") != null && sheet.withText("anna Lee") != null }
        // The "2nd line" contact must be missing from the sheet.
        assertNull(sheet.withText("2nd line"))

        // An uppercase filter is expected to match "Zoe Park" and hide "anna Lee".
        sheet.findViewById<EditText>(R.id.et_filter).setText("ZO")
        until { sheet.withText("anna Lee") == null }
        sheet.tapText("Zoe Park")
        // Saves the selected contact through the sheet's save button.
        tap(sheet.findViewById(R.id.tv_bottom_sheet_save))
        until { GuestBook.book.guests.isNotEmpty() }
        // Only the selected contact is imported, with the email taken from its separate Email row.
        assertEquals(listOf("Zoe Park" to "zoe@mail.test"), GuestBook.book.guests.map { it.name to it.email })
    }
}
