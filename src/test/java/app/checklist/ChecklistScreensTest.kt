package app.checklist

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.core.screen.LocationTarget
import app.navigation.impl.Navigator
import app.planner.checklist.taskdetail.TaskDetailFragment
import app.web.config.ConnectionStateProvider
import br.com.casamentos.launcher.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    @After
    fun tearDown() = stopKoin()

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
        assertTrue(detail.findViewById<View>(R.id.cl_add_vendor_category).isShown)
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
