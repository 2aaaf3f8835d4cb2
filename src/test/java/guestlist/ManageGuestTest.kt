/*
 * Shows the manage-guest dialog over a plain MainActivity, fills its fields by id and taps save.
 * Each test then checks the backend guest book and the onSaved callback. The `open` helper must
 * run before the field helpers, because it sets `form`, the dialog's view they search. `saved`
 * stays null until onSaved fires, so waiting on it waits for the save to finish. The tall h2000dp
 * screen gives the form room to lay out its rows.
 */
package guestlist

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.guestlist.map.inviteto.ManageGuestDialogFragment
import backend.routes.GuestListRoutes
import br.com.casamentos.launcher.R
import inbox.tap
import net.wellavik.launcher.eventually
import net.wellavik.launcher.presentation.screens.main.MainActivity
import net.wellavik.planner.ui.views.staticinputview.StaticInputView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The manage-guest form, opened as the guest list opens it: add a guest, edit one, and the form's rules. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ManageGuestTest {

    /**
     * Set by onSaved to the pair of whether a guest was added and the guest's id.
     */
    private var saved: Pair<Boolean, Int?>? = null
    /**
     * The shown dialog's view, set by `open`.
     */
    private lateinit var form: View

    @Before
    fun setUp() {
        GuestBook.signIn()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * A null guestId opens the form to add a guest, and a guest's id opens it to edit that guest.
     */
    private fun open(parentId: Int?, guestId: Int?) {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = ManageGuestDialogFragment.newInstance(parentId, guestId, null, onDismiss = {}, onSaved = { added, id -> saved = added to id })
        dialog.show(activity.supportFragmentManager, ManageGuestDialogFragment::class.java.simpleName)
        // The email field is used as the sign that the form is built.
        eventually { dialog.view?.findViewById<View>(R.id.siv_view_holder_contact_information_email) != null }
        form = dialog.requireView()
    }

    private fun <T : View> field(id: Int): T = form.findViewById(id)

    private fun input(id: Int) = field<StaticInputView>(id)

    /** Taps a label's value and picks the [choice]th item of the list it opens. */
    private fun pick(label: Int, choice: Int) {
        // The label's value opens an AlertDialog list, and the choice is clicked by its position.
        tap(field<View>(label).findViewById<TextView>(R.id.tvValue))
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, choice, 0)
    }

    @Test
    fun aNewGuestIsSavedWithContactGroupAgeAndTheEvent() {
        val family = GuestListRoutes.Group(GuestBook.book.id(), "Family").also { GuestBook.book.groups += it }
        open(null, null)
        field<EditText>(R.id.siv_view_holder_guest_information_name).setText("Carla")
        field<EditText>(R.id.siv_view_holder_guest_information_last_name).setText("Diaz")
        // Family is the only group, so it is the first choice.
        pick(R.id.flv_view_holder_guest_information_group, 0)
        // The second age choice is expected to be stored as age range 2.
        pick(R.id.flv_view_holder_guest_information_age_range, 1)
        input(R.id.siv_view_holder_contact_information_email).text = "carla@mail.test"
        input(R.id.siv_view_holder_contact_information_phone_number).text = "555 123"
        input(R.id.siv_view_holder_contact_information_address).text = "1 Main St"
        tap(field(R.id.tv_manage_guest_save))
        eventually { saved != null }

        val guest = GuestBook.book.guests.single()
        assertEquals(listOf("Carla", "Diaz", "carla@mail.test", "555 123", "1 Main St"),
            listOf(guest.name, guest.lastName, guest.email, guest.phone, guest.address))
        assertEquals(family.id to 2, guest.groupId to guest.ageRange)
        // A new guest is expected to be seated in the account's single event, the wedding.
        assertTrue("invited to the wedding", guest.id in GuestBook.book.events.single().seats)
        // The true means a guest was added, not edited.
        assertEquals(true to guest.id, saved)
    }

    @Test
    fun theAddItemOfTheGuestSelectorSavesTheGuestAndStartsAnother() {
        open(null, null)
        val name = field<EditText>(R.id.siv_view_holder_guest_information_name)
        name.setText("Carla")
        // The guest selector at the top of the form, where position 1 is the add item.
        val guests = field<RecyclerView>(R.id.rv_holder_guest_list_selector)
        eventually { guests.findViewHolderForAdapterPosition(1) != null }
        tap(guests.findViewHolderForAdapterPosition(1)!!.itemView)
        // Tapping the add item is expected to save Carla and clear the name for the next guest.
        eventually { name.text.isEmpty() && GuestBook.book.guests.size == 1 }
        name.setText("Dani")
        tap(field(R.id.tv_manage_guest_save))
        eventually { saved != null }

        assertEquals(listOf("Carla", "Dani"), GuestBook.book.guests.map { it.name })
        assertEquals(true to GuestBook.book.guests.first().id, saved)
    }

    /**
     * Adds Ana to the backend and seats her in the wedding with a default seat, as if already
     * invited.
     */
    private fun ana() = GuestListRoutes.Guest(GuestBook.book.id(), "Ana", "Ruiz", "ana@mail.test").also {
        GuestBook.book.guests += it
        GuestBook.book.events.single().seats[it.id] = GuestListRoutes.Seat()
    }

    @Test
    fun anEditedGuestIsSavedUnderItsIdWithItsAttendanceAndMenu() {
        val ana = ana()
        // Meals are tracked and Fish is the wedding's only menu, so menu choice 0 is Fish.
        val wedding = GuestBook.book.events.single().also { it.trackMeals = true }
        val fish = GuestListRoutes.Named(GuestBook.book.id(), "Fish").also { wedding.menus += it }
        open(null, ana.id)
        eventually { field<EditText>(R.id.siv_view_holder_guest_information_name).text.toString() == "Ana" }
        assertEquals("ana@mail.test", input(R.id.siv_view_holder_contact_information_email).text)
        field<EditText>(R.id.siv_view_holder_guest_information_last_name).setText("Ruiz Gil")
        input(R.id.siv_view_holder_contact_information_mobile_number).text = "600 100"
        // Attendance choice 1 is expected to be stored as status 1.
        pick(R.id.kv_invite_to_event_attendance, 1)
        // the edit form offers the event's menus, as the add form does
        pick(R.id.kv_invite_to_event_menu, 0)
        tap(field(R.id.tv_manage_guest_save))
        eventually { saved != null }

        assertEquals(listOf("Ana", "Ruiz Gil", "600 100"), GuestBook.book.guests.single().let { listOf(it.name, it.lastName, it.mobile) })
        // The seat under Ana's id holds the attendance status and the chosen menu.
        assertEquals("confirmed, fish", 1 to fish.id, wedding.seats.getValue(ana.id).run { status to menuId })
        // The false means an existing guest was edited, not added.
        assertEquals(false to ana.id, saved)
    }

    @Test
    fun aGuestRemovedInTheFormLeavesTheList() {
        open(null, ana().id)
        // The remove row is waited on, because it shows only once the edited guest has loaded.
        eventually { form.findViewById<View>(R.id.tv_holder_guest_remove_title) != null }
        tap(field(R.id.tv_holder_guest_remove_title))
        eventually { saved != null }
        assertTrue(GuestBook.book.guests.isEmpty())
    }

    @Test
    fun aGuestNeedsANameAndAnEmailAddressIfAny() {
        open(null, null)
        tap(field(R.id.tv_manage_guest_save))
        // Saving with an empty name shows the name error.
        eventually { field<TextView>(R.id.tv_view_holder_guest_information_name_error).visibility == View.VISIBLE }

        field<EditText>(R.id.siv_view_holder_guest_information_name).setText("Carla")
        // An address without an at sign is expected to show the email error.
        input(R.id.siv_view_holder_contact_information_email).text = "carla at mail"
        tap(field(R.id.tv_manage_guest_save))
        eventually { field<TextView>(R.id.siv_view_holder_contact_information_email_error).visibility == View.VISIBLE }
        // Neither failed save calls onSaved or adds a guest.
        assertEquals(null, saved)
        assertTrue(GuestBook.book.guests.isEmpty())
    }
}
