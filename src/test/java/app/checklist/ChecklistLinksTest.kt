/*
 * Runs checklist deep links through MainActivity against the fake backend. openLink registers an
 * account, lets a test seed its checklist, signs in, launches the activity with a VIEW intent and
 * waits for the routed screen. The tests then find views by their text and tap them as a user
 * would. tap advances the main looper's clock first, tapRow climbs to the row's clickable view,
 * and assertClosesWhenRebuilt covers dialogs the system recreates. tearDown resets the session
 * user and stops Koin after each test.
 */
package app.checklist

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.launcher.state.UserSession
import app.navigation.impl.Navigator
import app.planner.checklist.taskdetail.TaskDetailFragment
import app.resources.VendorSearchDialog
import backend.Account
import backend.Backend
import backend.routes.ChecklistRoutes
import br.com.casamentos.launcher.R
import checklist.task.manage.ManageTaskFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import net.wellavik.launcher.commons.legacycode.api.models.User
import net.wellavik.launcher.eventually
import net.wellavik.launcher.presentation.screens.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import planner.checklist.home.ChecklistFragment
import net.wellavik.launcher.signIn
import net.wellavik.launcher.until
import guestlist.rebuilt

/**
 * Checklist links opened in MainActivity, signed in, with the remote config's native checklist on: the deep-link
 * router pushes the checklist screens on the first tab's stack of the tab navigator.
 */
@RunWith(RobolectricTestRunner::class)
class ChecklistLinksTest {

    /**
     * Set by each openLink; tests read its window and its activity-level fragment manager.
     */
    private lateinit var activity: MainActivity
    private lateinit var navigator: Navigator

    /** Opens MainActivity with the link and waits for the screen of type [T] that the router shows for it. */
    private inline fun <reified T : Fragment> openLink(url: String, data: (Account) -> Unit = {}): T {
        // Registers a new account on each call; the test fails here if registration returns null.
        val account = Backend.users.register("links@example.com", "secret", "Ana")!!
        // The seed callback runs before sign-in and launch, so the first load already sees the
        // seeded data.
        data(account)
        signIn(account)
        // The flag is set before the activity is built, so routing at launch sees it on.
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("native_checklist_enabled" to true))
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get()
        navigator = GlobalContext.get().get()
        // The cast gives null while another screen is current, so polling continues until a shown
        // T is on top.
        eventually { (navigator.getCurrentScreen() as? T)?.view?.isShown == true }
        return navigator.getCurrentScreen() as T
    }

    /**
     * Searches depth-first for the first TextView whose whole text equals text. A RecyclerView
     * holds only its attached rows, so rows that are not laid out are never found.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).withText(text) }.firstOrNull()
        else -> null
    }

    /** Taps the list's row that shows text (the row's view that listens to taps). */
    private fun RecyclerView.tapRow(text: String) {
        var row: View = withText(text)!!
        // Stops at the first ancestor with a click listener, or at the list's direct child, which
        // is the row itself; the !! above fails if the text is absent.
        while (!row.hasOnClickListeners() && row.parent !== this) row = row.parent as View
        row.performClick()
    }

    /**
     * Returns false when the id is absent or when the view or an ancestor is not visible.
     */
    private fun View.shown(id: Int) = findViewById<View>(id)?.let { it.isShown } ?: false

    /** Taps a view whose listener drops taps within a second of the last (the clock moves on first). */
    private fun View.tap() {
        // idleFor moves the looper's clock forward by a second and runs the tasks due in that
        // time, so the previous tap's window has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        performClick()
    }

    /** Waits for the dialog [tag] that a tap opened, rebuilds it as the system does, and checks it closed itself. */
    private fun assertClosesWhenRebuilt(manager: FragmentManager, tag: String) {
        // Polled, since the dialog may be added after the tap returns.
        eventually { manager.findFragmentByTag(tag) != null }
        (manager.findFragmentByTag(tag) as DialogFragment).rebuilt()
        // Runs pending main-looper work, so the rebuilt dialog's own dismissal is done before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(manager.findFragmentByTag(tag))
    }

    @After
    fun tearDown() {
        // A new User replaces the signed-in one, so the session does not carry over into the next
        // test.
        UserSession.getInstance().user = User()
        stopKoin()
    }

    @Test
    @Config(qualifiers = "h2000dp") // room for every row under the banner
    fun aChecklistLinkShowsTheTasksAndATaskOpensItsDetail() {
        val list = openLink<ChecklistFragment>("https://localhost/wedding-to-do-list/").requireView().findViewById<RecyclerView>(R.id.rv_tasks)
        // Waits for the period headers before tapping one.
        eventually { list.withText("6 months before") != null }

        // the period's tasks show when its section opens
        list.tapRow("6 months before")
        eventually { list.withText("Choose the photographer") != null }
        // the period below the opened one still shows
        assertTrue(list.withText("1 month before")?.isShown == true)
        // Tapping the task row is expected to push TaskDetailFragment onto the navigator.
        list.tapRow("Choose the photographer")

        eventually { navigator.getCurrentScreen() is TaskDetailFragment }
        val detail = (navigator.getCurrentScreen() as TaskDetailFragment).requireView()
        eventually { detail.findViewById<TextView>(R.id.tv_title).text.toString() == "Choose the photographer" }
        assertTrue(detail.shown(R.id.cl_add_vendor_category))
    }

    @Test
    fun aTaskLinkShowsThatTaskWhoseVendorCategoryHiresTheVendorFoundBySearch() {
        // idTarea selects the task; task 3 of the account's checklist is the one whose title is
        // checked below.
        val screen = openLink<TaskDetailFragment>("https://localhost/tools/Checklist/task/?idTarea=3")
        val detail = screen.requireView()
        eventually { detail.findViewById<TextView>(R.id.tv_title).text.toString() == "Choose the photographer" }
        eventually { detail.shown(R.id.cl_add_vendor_category) }

        // the task's vendor category: Photographers
        detail.findViewById<View>(R.id.cl_add_vendor_category).tap()
        lateinit var picker: AlertDialog
        // also stores the dialog in picker, and the poll then returns true.
        eventually { (ShadowDialog.getLatestDialog() as? AlertDialog)?.also { picker = it } != null }
        // Clicks the picker's list at position 1, the second entry.
        picker.listView.performItemClick(null, 1, 1)
        eventually { detail.shown(R.id.inc_vendor_only_category_selected) }

        detail.findViewById<View>(R.id.tv_vendor_category_add).tap()
        lateinit var search: View
        eventually {
            (screen.childFragmentManager.findFragmentByTag("vendor_search") as? VendorSearchDialog)?.view?.also { search = it } != null
        }
        // Typing the query starts the search; the results are polled below.
        search.findViewById<EditText>(R.id.etVendorSearch).setText("olivia")
        val results = search.findViewById<RecyclerView>(R.id.rvItems)
        eventually {
            // Measures and lays out the list by hand at 1000 by 1000 pixels on every poll, so rows
            // for the latest results are attached before withText searches them.
            results.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            results.layout(0, 0, 1000, 1000)
            results.withText("Olivia Photo") != null
        }
        results.tapRow("Olivia Photo")
        // The add button's label is expected to name the picked vendor once its row is selected.
        eventually { search.findViewById<TextView>(R.id.btn_add).text.toString() == "Add Olivia Photo" }
        search.findViewById<View>(R.id.btn_add).tap()

        // the dialog closes and the detail shows the vendor of the visitor's team
        eventually { screen.childFragmentManager.findFragmentByTag("vendor_search") == null }
        // Waits for the hired-vendor section before reading the vendor's name.
        eventually { detail.shown(R.id.inc_related_vendor_hired) }
        assertEquals("Olivia Photo", detail.findViewById<TextView>(R.id.tv_vendor_name).text.toString())
    }

    @Test
    fun aDatedTasksEditFormChangesItsDate() {
        lateinit var task: ChecklistRoutes.Task
        // Gives midnight UTC of the date in epoch seconds, the unit used by both the seeded task's
        // date and the assertion at 819.
        fun day(date: LocalDate) = date.atStartOfDay(ZoneOffset.UTC).toEpochSecond()
        val screen = openLink<TaskDetailFragment>("https://localhost/tools/Checklist/task/?idTarea=5") { account ->
            val list = ChecklistRoutes.checklist(account.visitor)
            // nextId() must yield the id in the link, 5, or the detail never shows this task's
            // title.
            task = ChecklistRoutes.Task(list.nextId(), "Try on the dress", "", 4, day(LocalDate.of(2031, 3, 1)), 0, isUserDefined = true)
            list.tasks += task
        }
        val detail = screen.requireView()
        eventually { detail.findViewById<TextView>(R.id.tv_title).text.toString() == "Try on the dress" }
        detail.findViewById<View>(R.id.ib_edit_task).tap()
        lateinit var form: View
        // The edit form opens as a child fragment of the detail, under the tag ManageTaskFragment.
        eventually { (screen.childFragmentManager.findFragmentByTag("ManageTaskFragment") as? ManageTaskFragment)?.view?.also { form = it } != null }

        // "When?" shows the task's date and opens the date picker
        eventually { form.withText("March 01, 2031") != null }
        // Tapping the period row opens the date picker once the clock has moved on.
        form.findViewById<View>(R.id.cfl_manage_task_periods).tap()
        lateinit var picker: DatePickerDialog
        eventually { (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.also { picker = it } != null }
        // DatePickerDialog months are zero-based, so month 4 is the fifth month, which matches
        // month 5 in LocalDate.of below.
        picker.updateDate(2031, 4, 20)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Done closes the form; the tag lookup below waits for it to leave.
        form.findViewById<View>(R.id.tv_bottom_sheet_done).tap()

        eventually { screen.childFragmentManager.findFragmentByTag("ManageTaskFragment") == null }
        // Reads the seeded task object, so this passes only if saving updates that object in the
        // backend's list.
        assertEquals(day(LocalDate.of(2031, 5, 20)), task.date)
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun checkingOffATaskDeletedElsewhereSaysItCouldNotBeChanged() {
        lateinit var account: Account
        // The seed callback only captures the account, so the test can change its checklist later.
        val list = openLink<ChecklistFragment>("https://localhost/wedding-to-do-list/") { account = it }
            .requireView().findViewById<RecyclerView>(R.id.rv_tasks)
        eventually { list.withText("6 months before") != null }
        list.tapRow("6 months before")
        eventually { list.withText("Choose the photographer") != null }

        // another device deletes the task, then its check is tapped here
        ChecklistRoutes.checklist(account.visitor).tasks.removeIf { it.title == "Choose the photographer" }
        // Climbs to the list's direct child, so the check lookup stays inside this task's row.
        var row: View = list.withText("Choose the photographer")!!
        while (row.parent !== list) row = row.parent as View
        // The check is clicked directly, without tap's clock step.
        row.findViewById<View>(R.id.v_check_container).performClick()

        // Searches the activity's whole view tree, not only the list, for the message.
        until { activity.window.decorView.withText("The task could not be changed") != null }
    }

    @Test
    fun theTaskTypeSheetRebuiltByARotationClosesInsteadOfDroppingTheChoice() {
        val screen = openLink<ChecklistFragment>("https://localhost/wedding-to-do-list/")
        // The parent of the task type value is the view that receives the tap.
        val type = screen.requireView().findViewById<View>(R.id.tv_task_type_value).parent as View
        // Waits until the parent has a click listener, since a tap before that does nothing.
        eventually { type.hasOnClickListeners() }
        type.tap()
        // The type sheet lives on the activity's fragment manager, while the vendor picker below
        // lives on the screen's child manager.
        val manager = activity.supportFragmentManager
        // its callbacks cannot come back with it, so the rebuilt sheet is not left open
        assertClosesWhenRebuilt(manager, "TaskTypeSelectorSheet")
    }

    @Test
    fun aTaskDetailTheSystemRebuildsShowsTheSameTaskAgain() {
        // The detail is rebuilt right after it first shows; its title must come back from the
        // rebuilt state.
        val screen = openLink<TaskDetailFragment>("https://localhost/tools/Checklist/task/?idTarea=3").rebuilt()
        // While the view is missing, the text reads as the string null, so the poll keeps going.
        eventually { screen.view?.findViewById<TextView>(R.id.tv_title)?.text.toString() == "Choose the photographer" }
    }

    @Test
    fun theVendorCategoryPickerRebuiltByARotationClosesInsteadOfShowingNoCategories() {
        val screen = openLink<TaskDetailFragment>("https://localhost/tools/Checklist/task/?idTarea=3")
        eventually { screen.requireView().shown(R.id.cl_add_vendor_category) }
        screen.requireView().findViewById<View>(R.id.cl_add_vendor_category).tap()
        val manager = screen.childFragmentManager
        // its listener cannot come back with it, so the rebuilt picker is not left open
        assertClosesWhenRebuilt(manager, "VendorCategoryPicker")
    }

    @Test
    fun aTasksNoteOpensWithItsTextAfterTheVendorCategoryPickerWasClosed() {
        // Gives task 3 a note before launch, so the note editor has text to show.
        val screen = openLink<TaskDetailFragment>("https://localhost/tools/Checklist/task/?idTarea=3") { account ->
            ChecklistRoutes.checklist(account.visitor).tasks.first { it.id == 3 }.note = "Ask for the album"
        }
        val detail = screen.requireView()
        eventually { detail.findViewById<TextView>(R.id.tv_title).text.toString() == "Choose the photographer" }
        detail.findViewById<View>(R.id.cl_add_vendor_category).tap()
        lateinit var picker: AlertDialog
        eventually { (ShadowDialog.getLatestDialog() as? AlertDialog)?.also { picker = it } != null }
        // Cancels the picker without choosing a category.
        picker.cancel()

        detail.findViewById<View>(R.id.sit_note).tap()
        // Waits for a dialog newer than the cancelled picker.
        eventually { ShadowDialog.getLatestDialog() !== picker }
        // The note's text must sit in an editable field of that dialog.
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.withText("Ask for the album") is EditText)
    }
}
