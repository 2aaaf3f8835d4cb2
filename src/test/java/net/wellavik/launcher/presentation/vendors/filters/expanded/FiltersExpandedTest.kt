package net.wellavik.launcher.presentation.vendors.filters.expanded

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.directory.state.VendorsFragment
import app.screen.page.VendorFiltersFragment
import br.com.casamentos.launcher.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import net.wellavik.launcher.presentation.screens.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowActivity
import net.wellavik.launcher.until

/** The extended filters as the vendor list of MainActivity's vendors tab opens them, and their answer applied to that list. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FiltersExpandedTest {

    @After
    fun tearDown() = stopKoin()


    /** Lays the list out and gives the rows' titles. */
    private fun RecyclerView.titles(): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20_000)
        return (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView?>(R.id.title)?.text?.toString() }
    }

    /** Clicks the row that shows the title. */
    private fun RecyclerView.clickRow(title: String) {
        titles()
        (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView?>(R.id.title)?.text == title }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private lateinit var main: MainActivity
    private lateinit var vendors: VendorsFragment
    private lateinit var request: ShadowActivity.IntentForResult
    private lateinit var controller: ActivityController<FiltersExpandedActivity>
    private lateinit var activity: FiltersExpandedActivity

    /** The banquet halls' list on the vendors tab, its filter button tapped: the filters list of the page it opens. */
    private fun openFilters(): RecyclerView {
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf<String, Any>("native_vendor_catalog_enabled" to true))
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectTab(1)
        vendors = main.createCategoryFilter("Banquet halls", "1", "10", null)
        until { vendors.view != null && vendors.presenter.vendorCount == 3 }

        vendors.filterButton.performClick()
        request = shadowOf(main).nextStartedActivityForResult
        controller = Robolectric.buildActivity(FiltersExpandedActivity::class.java, request.intent).setup()
        activity = controller.get()
        val page = activity.supportFragmentManager.fragments.first() as VendorFiltersFragment
        until { page.viewModel.filterGroups.isNotEmpty() }
        return page.requireView().findViewById(R.id.rv_filters)
    }

    /** The page closes with its filters, which the list on top of the tab asks again with. */
    private fun answer() {
        until { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(activity).resultIntent)
    }

    @Test
    fun theCheckedFiltersNarrowTheVendorList() {
        val list = openFilters()
        list.clickRow("Guests")
        list.clickRow("More than 150")
        list.clickRow("Services")
        list.clickRow("Outdoor ceremony")
        activity.findViewById<Button>(R.id.btn_show_results).performClick()
        answer()

        // the one hall for more than 150 with an outdoor ceremony
        until { vendors.presenter.vendorCount == 1 }
        assertEquals("Grand Oak Hall", vendors.presenter.getVendor(0).companyName)
    }

    @Test
    fun aPlaceAfterThreeFiltersNarrowsTheListAndTheFilterButtonCountsTheThree() {
        val list = openFilters()
        list.clickRow("Guests")
        list.clickRow("More than 150")
        list.clickRow("Services")
        list.clickRow("Parking")
        list.clickRow("Price")
        list.clickRow("More than 1,500")
        // a place found by the location's search box closes the page with it
        list.clickRow("Location")
        (0 until list.childCount).firstNotNullOf { list.getChildAt(it).findViewById<EditText?>(R.id.input) }.setText("Spring")
        until { list.titles().contains("Springfield, North Province") }
        list.clickRow("Springfield, North Province")
        answer()

        // of the two halls for more than 150 with parking above 1,500, the one in Springfield
        until { vendors.presenter.vendorCount == 1 }
        assertEquals("Grand Oak Hall", vendors.presenter.getVendor(0).companyName)
        assertEquals("Filter 3", vendors.filterButton.text.toString())
    }

    @Test
    fun aTurnedPageShowsItsCategorysFiltersOnce() {
        val list = openFilters()
        list.clickRow("Services")
        val services = list.titles()

        activity = controller.recreate().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<VendorFiltersFragment>().single()
        until { page.viewModel.filtersLoading.value == false && page.viewModel.filterGroups.isNotEmpty() }
        val turned = page.requireView().findViewById<RecyclerView>(R.id.rv_filters)
        turned.clickRow("Services")
        assertEquals(services, turned.titles())
    }
}
