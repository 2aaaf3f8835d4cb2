/*
 * Shows EventFormDialogFragment in MainActivity, or in a plain AppCompatActivity for the rotation
 * test, and drives it against GuestBook's event data. open shows the form with its listeners
 * already set and waits for its settings rows. setting reads a settings row by position, and child
 * finds the single sheet of a given type the form has opened. addAndRemove adds and then removes
 * an item through a settings sheet and the input form. The listeners passed to open are the tests'
 * signal that a save or removal finished.
 */
package guestlist

import android.content.DialogInterface
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.entities.events.BasicInputBottomSheet
import app.events.form.settings.SettingsBottomSheet
import app.guestlist.eventform.EventFormDialogFragment
import app.rsvp.row
import backend.routes.GuestListRoutes
import br.com.casamentos.launcher.R
import inbox.tap
import io.reactivex.plugins.RxJavaPlugins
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
import org.robolectric.shadows.ShadowDialog

/**
 * The event form sheet shown in MainActivity as the guest list tab shows it: a new event named with its
 * switches, an event's name and menus edited, an event removed.
 */
@RunWith(RobolectricTestRunner::class)
class EventFormTest {

    /**
     * Set fresh in setUp before each test.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        GuestBook.signIn()
        // The activity is built after sign-in, so it starts with the signed-in account.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Shows the form for [eventId] (null: a new event) and waits for its settings. */
    private fun open(eventId: Int?, setUp: EventFormDialogFragment.() -> Unit): EventFormDialogFragment {
        // The listeners are set before show, so the form has them from the start.
        val form = EventFormDialogFragment.newInstance(eventId).apply(setUp)
        form.show(activity.supportFragmentManager, EventFormDialogFragment::class.java.name)
        // Zero is used while the view or adapter is missing.
        eventually { form.view?.findViewById<RecyclerView>(R.id.rv_settings)?.adapter?.itemCount ?: 0 > 0 }
        return form
    }

    private fun DialogFragment.name(text: String) =
        requireView().findViewById<StaticInputView>(R.id.siv_event_name).getEditText().setText(text)

    private fun DialogFragment.setting(position: Int) = row(requireView().findViewById(R.id.rv_settings), position)

    private inline fun <reified T : DialogFragment> DialogFragment.child(): T {
        // singleOrNull makes the condition false while none or more than one sheet of type T
        // exists.
        eventually { childFragmentManager.fragments.filterIsInstance<T>().singleOrNull()?.view != null }
        // single() throws unless exactly one child of type T exists.
        return childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun aNewEventIsSavedWithItsNameAndSwitchesOnlyOnceTheNameHasThreeCharacters() {
        var saved: Int? = null
        val form = open(null) { setOnEventSavedListener { saved = it } }
        // A new event has two settings rows; the Wedding has three.
        assertEquals(2, form.requireView().findViewById<RecyclerView>(R.id.rv_settings).adapter!!.itemCount)
        val seating = form.setting(1).findViewById<CompoundButton>(R.id.value)
        assertTrue("a new event starts with both switches on", seating.isChecked)
        // Row 1's switch is turned off; the saved event shows it as seatingChart false.
        seating.isChecked = false
        form.name("ab")
        tap(form.requireView().findViewById(R.id.tv_bottom_sheet_done))
        // A two-character name does not save, so only the Wedding exists.
        assertEquals(listOf("Wedding"), GuestBook.book.events.map { it.title })

        form.name("Rehearsal dinner")
        tap(form.requireView().findViewById(R.id.tv_bottom_sheet_done))
        eventually { saved != null }
        val event = GuestBook.book.events.single { it.id == saved }
        // trackMeals stays true because it was not touched; the values are compared as strings in
        // one list so a failure shows all three.
        assertEquals(listOf("Rehearsal dinner", "true", "false"), listOf(event.title, event.trackMeals.toString(), event.seatingChart.toString()))
    }

    /** Adds an item named [name] through the sheet's add row and the input form, then removes it by its icon. */
    private fun DialogFragment.addAndRemove(sheet: SettingsBottomSheet, name: String, names: () -> List<String>) {
        // The sheet's own list, not the form's.
        val items = sheet.requireView().findViewById<RecyclerView>(R.id.rv_settings)
        // With no items, only the add row is shown.
        eventually { items.adapter?.itemCount == 1 }
        tap(row(items, 0))
        // The input form is a child of the receiver, the event form, not of the settings sheet.
        val input = child<BasicInputBottomSheet>()
        input.requireView().findViewById<StaticInputView>(R.id.sivEntityNameInput).getEditText().setText(name)
        tap(input.requireView().findViewById(R.id.tvBottomSheetSave))
        // The new item adds a second row.
        eventually { items.adapter?.itemCount == 2 }
        assertEquals(listOf(name), names())
        // The new item is at position 0, above the add row, and its reject icon removes it.
        tap(row(items, 0).findViewById(R.id.iv_reject))
        // Removal must clear the event's data and the sheet's row.
        eventually { names().isEmpty() && items.adapter?.itemCount == 1 }
    }

    @Test
    fun anEventIsRenamedItsMealsTrackedAndAMenuAddedAndRemoved() {
        val book = GuestBook.book
        // Both switches start off, so turning meal tracking on shows up in the saved event.
        val event = GuestListRoutes.Event(book.id(), "Brunch", trackMeals = false, seatingChart = false).also { book.events += it }
        var saved = false
        // The retry callback is the signal that the edit was saved.
        val form = open(event.id) { setOnRetryCallback { saved = true } }
        // Row 0 is meal tracking; its title opens the meals sheet.
        tap(form.setting(0).findViewById(R.id.title))
        val meals = form.child<SettingsBottomSheet>()
        // Turning on meal tracking shows the menu list in which the item is added.
        meals.requireView().findViewById<CompoundButton>(R.id.switch_setting).isChecked = true
        form.addAndRemove(meals, "Fish") { event.menus.map { it.name } }

        // Closes the meals sheet before the form is renamed and saved.
        tap(meals.requireView().findViewById(R.id.tv_bottom_sheet_done))
        form.name("Late brunch")
        tap(form.requireView().findViewById(R.id.tv_bottom_sheet_done))
        eventually { saved }
        // The title and trackMeals changed; seatingChart stayed false.
        assertEquals(listOf("Late brunch", "true", "false"), listOf(event.title, event.trackMeals.toString(), event.seatingChart.toString()))
    }

    @Test
    fun theWeddingsListsAreAddedAndRemovedFromItsForm() {
        val wedding = GuestBook.book.events.first()
        val form = open(wedding.id) {}
        // The Wedding's form has three settings rows.
        assertEquals(3, form.requireView().findViewById<RecyclerView>(R.id.rv_settings).adapter!!.itemCount)
        // Row 2 is the Wedding's lists.
        tap(form.setting(2).findViewById(R.id.title))
        // child's type is inferred from addAndRemove's SettingsBottomSheet parameter.
        form.addAndRemove(form.child(), "Kids") { wedding.lists.map { it.name } }
    }

    @Test
    fun aRebuiltEventFormKeepsItsEventsSettings() {
        val form = open(GuestBook.book.events.first().id) {}.rebuilt()
        // The rebuilt form has to load its settings again before they are read.
        eventually { form.view?.findViewById<RecyclerView>(R.id.rv_settings)?.adapter?.itemCount ?: 0 > 0 }
        assertEquals(3, form.requireView().findViewById<RecyclerView>(R.id.rv_settings).adapter!!.itemCount)
        tap(form.setting(2).findViewById(R.id.title))
        // Passes only if row 2 still opens a SettingsBottomSheet after the rebuild.
        form.child<SettingsBottomSheet>()
    }

    @Test
    fun aFormRotatedWithItsViewModelsOpensASettingOnlyFromTheShownSheet() {
        // an error no subscriber handles ends the app on a device
        val errors = mutableListOf<Throwable>()
        // Collects errors that RxJava cannot deliver to a subscriber, instead of throwing them.
        RxJavaPlugins.setErrorHandler { errors += it }
        // finally restores RxJava's default handler, so the collecting handler does not carry into
        // other tests.
        try {
            val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
            EventFormDialogFragment.newInstance(GuestBook.book.events.first().id).show(screen.get().supportFragmentManager, "form")
            eventually { true }
            // recreate makes a new activity; the restored form is a new instance found again by
            // its "form" tag.
            val form = screen.recreate().get().supportFragmentManager.findFragmentByTag("form") as DialogFragment
            eventually { form.view?.findViewById<RecyclerView>(R.id.rv_settings)?.adapter?.itemCount ?: 0 > 0 }
            // Row 0 of the restored form must open its sheet.
            tap(form.setting(0).findViewById(R.id.title))
            form.child<SettingsBottomSheet>()
            // Fails with the collected errors if any were undeliverable.
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun anEventIsRemovedOnceConfirmed() {
        val book = GuestBook.book
        val event = GuestListRoutes.Event(book.id(), "Brunch", trackMeals = false, seatingChart = false).also { book.events += it }
        var removed = false
        val form = open(event.id) { setOnCancelCallback { removed = true } }
        // Row 3 is the remove action for a saved event; it shows a confirmation dialog.
        tap(form.setting(3).findViewById(R.id.title))
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // The negative button is the one that confirms removal.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The cancel callback is the signal that the removal finished.
        eventually { removed }
        // Only the Wedding is left after Brunch is removed.
        assertEquals(listOf("Wedding"), book.events.map { it.title })
    }
}
