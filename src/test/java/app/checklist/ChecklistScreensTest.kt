package app.checklist

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.core.screen.LocationTarget
import app.navigation.impl.Navigator
import app.planner.checklist.taskdetail.TaskDetailFragment
import app.resources.VendorSearchDialog
import app.web.config.ConnectionStateProvider
import br.com.casamentos.launcher.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import app.launcher.state.UserSession
import backend.Backend
import net.wellavik.launcher.commons.legacycode.api.models.User
import java.time.Duration
import planner.checklist.home.ChecklistFragment

/**
 * The checklist screens as the deep-link router opens them: pushed on the tab navigator's current tab
 * (the host's tab root below them).
 */
@RunWith(RobolectricTestRunner::class)
class ChecklistScreensTest {

    private lateinit var activity: ChecklistHostActivity
    private lateinit var navigator: Navigator

    private fun open(screen: Fragment) {
        ChecklistApp.start()
        activity = Robolectric.buildActivity(ChecklistHostActivity::class.java).setup().get()
        val root = TabRoot()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, root).commitNow()
        navigator = GlobalContext.get().get()
        navigator.fragmentManager = activity.supportFragmentManager
        navigator.containerId = android.R.id.content
        navigator.mainTabsWithContent = mutableListOf(mutableListOf<LocationTarget>(root))
        navigator.openModal(screen as LocationTarget, screen.javaClass.simpleName)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).withText(text) }.firstOrNull()
        else -> null
    }

    /** Taps the list's row that shows text (the row's view that listens to taps). */
    private fun RecyclerView.tapRow(text: String) {
        var row: View = withText(text)!!
        while (!row.hasOnClickListeners() && row.parent !== this) row = row.parent as View
        row.performClick()
    }

    private fun View.shown(id: Int) = findViewById<View>(id)?.let { it.isShown } ?: false

    /** Taps a view whose listener drops taps within a second of the last (the clock moves on first). */
    private fun View.tap() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        performClick()
    }

    @After
    fun tearDown() {
        stopKoin()
        UserSession.getInstance().user = User()
    }

    @Test
    fun theChecklistListsTheTasksAndATaskOpensItsDetail() {
        open(ChecklistFragment.newInstance(object : ConnectionStateProvider {}))
        val list = activity.findViewById<RecyclerView>(R.id.rv_tasks)
        ChecklistApp.eventually { list.withText("6 months before") != null }

        // the period's tasks show when its section opens
        list.tapRow("6 months before")
        ChecklistApp.eventually { list.withText("Choose the photographer") != null }
        list.tapRow("Choose the photographer")

        ChecklistApp.eventually { navigator.getCurrentScreen() is TaskDetailFragment }
        val detail = (navigator.getCurrentScreen() as TaskDetailFragment).requireView()
        ChecklistApp.eventually { detail.findViewById<TextView>(R.id.tv_title).text.toString() == "Choose the photographer" }
        assertTrue(detail.shown(R.id.cl_add_vendor_category))
    }

    @Test
    fun aTaskLinkedToAVendorCategoryHiresTheVendorFoundBySearch() {
        // the vendor team is the signed-in user's
        val account = Backend.users.register("checklist.vendors@example.com", "secret", "Ana")!!
        UserSession.getInstance().user.apply {
            setIsLogged(true)
            setUc(account.uc)
            setUserId(account.id.toString())
            setUserType("user")
            setPhpSessionId(account.phpSessionId)
        }
        val screen = TaskDetailFragment.newInstance(3)
        open(screen)
        val detail = screen.requireView()
        ChecklistApp.eventually { detail.shown(R.id.cl_add_vendor_category) }

        // the task's vendor category: Photographers
        detail.findViewById<View>(R.id.cl_add_vendor_category).tap()
        lateinit var picker: AlertDialog
        ChecklistApp.eventually { (ShadowDialog.getLatestDialog() as? AlertDialog)?.also { picker = it } != null }
        picker.listView.performItemClick(null, 1, 1)
        ChecklistApp.eventually { detail.shown(R.id.inc_vendor_only_category_selected) }

        detail.findViewById<View>(R.id.tv_vendor_category_add).tap()
        lateinit var search: View
        ChecklistApp.eventually {
            (screen.childFragmentManager.findFragmentByTag("vendor_search") as? VendorSearchDialog)?.view?.also { search = it } != null
        }
        search.findViewById<EditText>(R.id.etVendorSearch).setText("olivia")
        val results = search.findViewById<RecyclerView>(R.id.rvItems)
        ChecklistApp.eventually {
            results.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            results.layout(0, 0, 1000, 1000)
            results.withText("Olivia Photo") != null
        }
        results.tapRow("Olivia Photo")
        ChecklistApp.eventually { search.findViewById<TextView>(R.id.btn_add).text.toString() == "Add Olivia Photo" }
        search.findViewById<View>(R.id.btn_add).tap()

        // the dialog closes and the detail shows the vendor of the visitor's team
        ChecklistApp.eventually { screen.childFragmentManager.findFragmentByTag("vendor_search") == null }
        ChecklistApp.eventually { detail.shown(R.id.inc_related_vendor_hired) }
        assertEquals("Olivia Photo", detail.findViewById<TextView>(R.id.tv_vendor_name).text.toString())
    }
}

/** The activity the tab navigator shows the screens in (MainActivity's fragment container). */
class ChecklistHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}

/** The root screen of the navigator's tab. */
class TabRoot : Fragment(), LocationTarget
