package net.wellavik.launcher.presentation.vendors.filters.expanded

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.screen.page.VendorFiltersFragment
import br.com.casamentos.launcher.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@Config(application = VendorsTestApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FiltersExpandedTest {

    @After
    fun tearDown() = stopKoin()

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }

    /** Lays the list out and clicks the row that shows the text. */
    private fun RecyclerView.clickRow(text: String) {
        measure(0, 0); layout(0, 0, 1080, 20_000)
        (0 until childCount).map { getChildAt(it) }
            .first { it.findViewById<TextView?>(R.id.title)?.text == text }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun checkedFiltersComeBackAsTheResult() {
        val intent = Intent(Intent.ACTION_VIEW).putExtra("query", hashMapOf<String, Any>("id_sector" to "10"))
        val activity = Robolectric.buildActivity(FiltersExpandedActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.first() as VendorFiltersFragment
        until { page.viewModel.filterGroups.isNotEmpty() }
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_filters)

        list.clickRow("Guests")
        list.clickRow("More than 150")
        list.clickRow("Services")
        list.clickRow(page.viewModel.filterGroups.first { it.title == "Services" }.items.first().title!!)
        page.requireView().findViewById<Button>(R.id.btn_show_results).performClick()
        until { activity.isFinishing }

        val result = shadowOf(activity).resultIntent.getSerializableExtra("result") as Map<*, *>
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(setOf("c2"), result["capacityRange"])
        assertEquals(1, (result["faqs"] as Set<*>).size)
    }
}
