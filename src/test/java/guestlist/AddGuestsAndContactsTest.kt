package guestlist

import android.content.ContentProvider
import net.wellavik.launcher.await
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import app.guestlist.contacts.adapter.ContactListItem
import app.guestlist.importcontacts.DeviceContacts
import backend.routes.GuestListRoutes
import guestlist.addguest.presenter.AddGuestPresenter
import guestlist.addguest.presenter.GuestListView
import guestlist.ui.state.GuestListState
import lanmerex.presentation.LanmeRexView
import lanmerex.presentation.LanmeRexViewModel
import lanmerex.state.ImportState
import net.wellavik.libraries.base.classes.ViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Adding existing guests to an event, and importing phone contacts as guests. */
@RunWith(RobolectricTestRunner::class)
class AddGuestsAndContactsTest {

    /** The phone's contacts as the contacts provider serves their data rows. */
    class PhoneContacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                addRow(arrayOf(1L, "Zoe Park", StructuredName.CONTENT_ITEM_TYPE, "Zoe Park"))
                addRow(arrayOf(1L, "Zoe Park", Email.CONTENT_ITEM_TYPE, "zoe@mail.test"))
                addRow(arrayOf(2L, "anna Lee", Phone.CONTENT_ITEM_TYPE, "555 0101"))
                addRow(arrayOf(3L, "2nd line", Phone.CONTENT_ITEM_TYPE, "555 0102"))
                addRow(arrayOf(4L, null, Phone.CONTENT_ITEM_TYPE, "555 0103"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Before
    fun setUp() {
        GuestBook.signIn()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun guestsNotInAnEventAreSearchedSelectedAndAdded() {
        val book = GuestBook.book
        val family = GuestListRoutes.Group(book.id(), "Family").also { book.groups += it }
        val ann = GuestListRoutes.Guest(book.id(), "Ann", groupId = family.id).also { book.guests += it }
        val bob = GuestListRoutes.Guest(book.id(), "Bob").also { book.guests += it }
        val brunch = GuestListRoutes.Event(book.id(), "Brunch", false, false).also { book.events += it }
        val presenter: GuestListView = GuestBook.get<AddGuestPresenter>(brunch.id)

        presenter.onAddGuestClicked()
        val all = await(presenter.viewState) { it is ViewState.Content<*> && it.value is GuestListState.AllGuests }
        assertEquals(listOf(1, 1), ((all as ViewState.Content<*>).value as GuestListState.AllGuests).guestList.map { it.items.size })
        presenter.showMessage("bo")
        val found = (presenter.viewState.value as ViewState.Content<*>).value as GuestListState.FilteredGuests
        assertEquals(listOf(listOf("Bob")), found.guestList.map { group -> group.subItems.map { (it as guestlist.ui.items.GuestItem).guest.name } })
        presenter.showMessage("")

        presenter.setAllSelected(true)
        presenter.refreshGuests()
        await(presenter.viewState) { it is ViewState.Content<*> && it.value == GuestListState.Loading }
        assertEquals(setOf(ann.id, bob.id), brunch.seats.keys)
    }

    @Test
    fun phoneContactsWithANameAreListedByLetterFilteredAndTheSelectedOnesImported() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        val importer: LanmeRexView = GuestBook.get<LanmeRexViewModel>()

        importer.importFromJson(DeviceContacts.read(app.contentResolver).toString())
        await(importer.viewState) { it is ViewState.Content<*> && it.value == ImportState.ImportedState }
        fun shown() = importer.contacts.map { (it as? ContactListItem.HeaderLetter)?.letter ?: (it as ContactListItem.ContactItem).fullName() }
        assertEquals(listOf("A", "anna Lee", "Z", "Zoe Park"), shown())

        importer.filterContacts("ZO")
        assertEquals(listOf("Z", "Zoe Park"), shown())
        (importer.contacts[1] as ContactListItem.ContactItem).isSelected = true
        importer.importGuests()
        await(importer.viewState) { it is ViewState.Content<*> && it.value == ImportState.DismissState }
        assertEquals(listOf("Zoe Park" to "zoe@mail.test"), GuestBook.book.guests.map { it.name to it.email })
    }
}
