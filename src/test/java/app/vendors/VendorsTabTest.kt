/*
 * Drives MainActivity's vendors tab under Robolectric with the main looper paused, so each test
 * either idles the looper or hands a condition to until before it reads views. openVendorsTab is
 * the common entry: it builds the activity, selects tab 1 and waits for the hub's
 * CategoriesFragment to hold categories. From there a test reaches a vendor list by clicking a
 * category or by calling createCategoryFilter, and vendorList reads that list from the current
 * screen of the Koin-provided Navigator. texts, textViews and clickRow read and click rows by
 * their visible text, and webPage reads the URL argument of the WebViewFragment in the activity's
 * container. Before each test the remote config default is set, and after it Koin is stopped.
 */
package app.vendors

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.directory.state.VendorsFragment
import app.geolocation.WebViewFragment
import app.navigation.impl.Navigator
import app.providers.favourites.FavouritesFragment
import app.vendors.categories.CategoriesFragment
import app.vendors.list2.VendorsAdapter
import backend.Backend
import backend.routes.HomeRoutes
import br.com.casamentos.launcher.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import inbox.tap
import java.time.Duration
import net.wellavik.data.network.models.vendors.ProvidersCity
import net.wellavik.launcher.presentation.screens.main.MainActivity
import net.wellavik.launcher.presentation.screens.providers.filters.FiltersActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import net.wellavik.launcher.commons.widgets.PennonView
import net.wellavik.launcher.until

/** MainActivity's vendors tab (the native catalogue switched on by remote config) against the backend stand-in's catalogue. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class VendorsTabTest {

    /**
     * Runs before each test. setDefaults only fills the defaults map, so a read of the flag with
     * no fetched value gives true.
     */
    @Before
    fun nativeCatalogue() {
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf<String, Any>("native_vendor_basic_catalog_enabled" to true))
    }

    /**
     * Stops the global Koin context after each test, so the Navigator and other singletons looked
     * up through KoinJavaComponent don't carry over into the next test's activity.
     */
    @After
    fun tearDown() = stopKoin()


    /** Lays the list out (binding every row) and gives the texts it shows. */
    private fun RecyclerView.texts(): List<String> {
        // The exact 20,000 px height lets the RecyclerView lay out and bind every row that fits in
        // it, not just one screen's worth. Without it, texts would miss rows below the fold.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20_000)
        // isShown is false for a view that is not VISIBLE or has a hidden ancestor, so hidden
        // labels in bound rows are left out.
        return textViews(this).filter { it.isShown }.map { it.text.toString() }
    }

    /**
     * Collects TextViews depth first in child index order. A view that is neither a TextView nor a
     * ViewGroup adds nothing.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the row of the list that shows the text. */
    private fun RecyclerView.clickRow(text: String) =
        textViews(this).first { it.text == text }.let { row -> generateSequence(row as View) { it.parent as? View }.first { it.parent === this } }.performClick()

    /** MainActivity on its vendors tab, the hub's categories page loaded. */
    private fun openVendorsTab(): Pair<MainActivity, CategoriesFragment> {
        // setup() takes the activity through create, start, postCreate and resume, and makes it
        // visible.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab 1 is the vendors tab; the later test taps tabHost child 1 for the same tab.
        activity.selectTab(1)
        // With the looper paused, the fragment work posted by the tab switch only runs here.
        shadowOf(Looper.getMainLooper()).idle()
        // first() throws NoSuchElementException if the hub has no CategoriesFragment child yet.
        val categories = activity.getCategoriesFragment().childFragmentManager.fragments.filterIsInstance<CategoriesFragment>().first()
        // The condition asks for more than one category, not merely a non-empty list.
        until { categories.presenter.categories.size > 1 }
        return activity to categories
    }

    /** The vendor list the tab navigator shows, once its view is made. */
    private fun vendorList(): RecyclerView {
        // The safe cast makes the condition false, rather than throwing, while another screen is
        // current or the fragment has no view yet.
        until { (KoinJavaComponent.get(Navigator::class.java).getCurrentScreen() as? VendorsFragment)?.view != null }
        // The hard cast relies on the check above having held.
        return (KoinJavaComponent.get(Navigator::class.java).getCurrentScreen() as VendorsFragment).requireView().findViewById(R.id.recyclerView)
    }

    @Test
    fun categoriesAreTheBackendsAndALeafOpensItsVendors() {
        val (_, categories) = openVendorsTab()
        val list = categories.binding.recyclerView
        // containsAll ignores the order in which the categories are shown.
        assertTrue(list.texts().containsAll(listOf("Venues", "Photography", "Catering")))

        // Catering is expected to be a leaf, so clicking it opens a vendor list instead of
        // subcategories.
        list.clickRow("Catering")
        val vendors = vendorList()
        until { vendors.texts().contains("Feast & Co") }
    }

    @Test
    fun categoriesThatFailedToLoadComeWhenTheUserReturnsToTheApp() {
        // The API domain is read from the app's default shared preferences under this key.
        val settings = android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
        // The current value is kept so it can be written back once the error view has shown.
        val api = settings.getString("App\$DomainApiBp", null)
        // The activity is set up before the domain is changed, so only the tab's first categories
        // request uses the bad domain.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // the server out of reach while the tab first loads its categories
        settings.edit().putString("App\$DomainApiBp", "localhost:1").commit()
        controller.get().selectTab(1)
        shadowOf(Looper.getMainLooper()).idle()
        val categories = controller.get().getCategoriesFragment().childFragmentManager.fragments.filterIsInstance<CategoriesFragment>().first()
        // Lists a view and all of its descendants in pre-order, so any nested ConnectionErrorView
        // is found.
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        until { views(categories.requireView()).any { it is net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView } }

        // back online, the user leaves the app and comes back to it
        settings.edit().putString("App\$DomainApiBp", api).commit()
        // Drives the activity through the callbacks of leaving the app and coming back, in the
        // order Android calls them. The test expects the categories to be requested again along
        // this path.
        controller.pause().stop().restart().resume()
        until { categories.presenter.categories.size > 1 }
        assertTrue(categories.binding.recyclerView.texts().contains("Catering"))
    }

    @Test
    fun aVendorTappedInTheResultsOpensItsPage() {
        val (activity, _) = openVendorsTab()
        // Opens the Photographers list directly, bypassing the category list.
        activity.createCategoryFilter("Photographers", "2", "20", null)
        val vendors = vendorList()
        until { vendors.texts().contains("Golden Frame") }
        // the row of the results (not the spotlight's carousel above them)
        (0 until vendors.childCount).map { vendors.getChildAt(it) }
            .first { vendors.getChildViewHolder(it) is VendorsAdapter.VendorViewHolder && textViews(it).any { t -> t.text == "Golden Frame" } }.performClick()
        // The click's navigation is posted, so the looper must run before the container is read.
        shadowOf(Looper.getMainLooper()).idle()
        // webPage throws if the container holds any fragment other than a WebViewFragment.
        assertEquals("https://www.${Backend.host}/vendors/golden-frame", webPage(activity))
    }

    /**
     * xxxhdpi makes pixel sizes large, so a rounding or measuring mistake in the ribbon shows up
     * as a wider gap.
     */
    @Test
    @Config(qualifiers = "xxxhdpi")
    fun aSpotlightVendorsRibbonEndsWithItsLabel() {
        val (activity, _) = openVendorsTab()
        activity.createCategoryFilter("Photographers", "2", "20", null)
        val vendors = vendorList()
        until { vendors.texts().contains("Bright Day Studio") }
        // Only the first result row that shows the name is taken; the spotlight carousel's copies
        // are skipped.
        val ribbon = (0 until vendors.childCount).map { vendors.getChildAt(it) }
            .first { vendors.getChildViewHolder(it) is VendorsAdapter.VendorViewHolder && textViews(it).any { t -> t.text == "Bright Day Studio" } }
            .findViewById<PennonView>(R.id.tvRibbon)
        // the label is drawn from textX with the text paint: the band ends where it ends, give or take the notch
        assertEquals("SPOTLIGHT", ribbon.text)
        // The third argument is the allowed difference. With a width of 300 and a tailWidth of 20,
        // the label must end between 280 and 320.
        assertEquals(ribbon.textX + ribbon.textPaint.measureText(ribbon.text), ribbon.width.toFloat(), ribbon.tailWidth.toFloat())
    }

    @Test
    fun theTabKeepsItsScreensWhileAnotherTabIsShown() {
        val (activity, categories) = openVendorsTab()
        // Catering leads to Feast & Co, which the list must show before its row is clicked.
        categories.binding.recyclerView.clickRow("Catering")
        val vendors = vendorList()
        until { vendors.texts().contains("Feast & Co") }
        val navigator = KoinJavaComponent.get(Navigator::class.java)
        // The list screen is captured now so that its identity can be checked in the tab's stack
        // after switching tabs.
        val list = navigator.getCurrentScreen() as VendorsFragment
        (0 until vendors.childCount).map { vendors.getChildAt(it) }
            .first { vendors.getChildViewHolder(it) is VendorsAdapter.VendorViewHolder && textViews(it).any { t -> t.text == "Feast & Co" } }.performClick()
        // Runs the posted navigation to the vendor's web page.
        shadowOf(Looper.getMainLooper()).idle()

        // tap is given the tab views themselves, not selectTab, so the switch goes through the tab
        // host's click handling.
        tap(activity.tabHost.getChildAt(0)) // My wedding
        tap(activity.tabHost.getChildAt(1)) // Vendors: the vendor's page again, over the list and the hub
        assertEquals("https://www.${Backend.host}/vendors/feast-co", webPage(activity))
        // The web view must be shown again, not only kept in the container.
        assertTrue(activity.getHomeTabsView()!!.getWebView().isShown)
        // Index 0 of tab 1's stack must be the hub and index 1 the same list instance, so neither
        // was recreated while tab 0 was showing.
        assertEquals(listOf(activity.getCategoriesFragment(), list), navigator.getTabStack(1)!!.take(2))
    }

    @Test
    fun deviceBackOnACategoryListShowsTheCategoriesAgain() {
        val (activity, categories) = openVendorsTab()
        categories.binding.recyclerView.clickRow("Catering")
        // vendorList is looked up again on every check, so a newly made list screen is picked up.
        until { vendorList().texts().contains("Feast & Co") }

        // Android handles Back on key up when a matching key down started tracking, so both events
        // are sent.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        // The activity must not finish: the tab's own navigation handles Back.
        assertFalse(activity.isFinishing)
        assertTrue(activity.getCategoriesFragment().isVisible)
        assertTrue(categories.binding.recyclerView.texts().contains("Catering"))
    }

    @Test
    fun theEndOfAVendorListLoadsItsNextPage() {
        // The list here has more photographers than one page holds.
        val (activity, _) = openVendorsTab()
        activity.createCategoryFilter("Photographers", "2", "20", null)
        val vendors = vendorList()
        // 7 photographers, 5 a page: the second page's come once the first page's last row is shown
        until { vendors.texts().containsAll(listOf("Bright Day Studio", "True Colours Photo")) }
    }

    @Test
    fun aTownFromTheCitySearchWithoutTheCategorysVendorsSuggestsTheProvinces() {
        val (activity, _) = openVendorsTab()
        // A different category, so the search below looks for Videographers.
        activity.createCategoryFilter("Videographers", "2", "21", null)
        val vendors = vendorList()
        until { vendors.texts().contains("Reel Love Films") }

        // The city field is found through the RecyclerView, so it is part of the list's views, not
        // the toolbar.
        val city = vendors.findViewById<AutoCompleteTextView>(R.id.autoCompleteNearTo)
        city.requestFocus()
        // Two characters, which meets AutoCompleteTextView's default filtering threshold.
        city.setText("Ri")
        val towns = city.adapter
        // Searched again on every call, since the adapter's items change as filter results arrive.
        fun riverton() = (0 until towns.count).firstOrNull { (towns.getItem(it) as? ProvidersCity)?.townName == "Riverton" }
        until { riverton() != null }
        // The click goes to the row view the adapter builds, not through the dropdown's item-click
        // path, so the row has to handle it itself.
        towns.getView(riverton()!!, null, FrameLayout(activity)).performClick()

        // none in Riverton: the no-results header, and the province's videographer suggested
        until { vendors.texts().isNotEmpty() && vendors.findViewById<View>(R.id.headerNoResults).isShown }
        // The videographer is still listed under the no-results header, as a suggestion from the
        // province.
        assertTrue(vendors.texts().contains("Reel Love Films"))
    }

    /** The hub's favourites page, showing the team's photographer (Olivia Photo) that the backend gives as a favourite. */
    private fun openFavourites(): Pair<MainActivity, RecyclerView> {
        // Robolectric's ANDROID_ID names this device's user in Backend.users.
        val device = Settings.Secure.getString(org.robolectric.RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID)
        // The favourite is put into the home data before the tab opens, so the hub already finds
        // it when it loads.
        HomeRoutes.home(Backend.users.device(device)).team["2"] = HomeRoutes.vendors.first { it.name == "Olivia Photo" } to true
        val (activity, _) = openVendorsTab()
        // Page 1 of the hub's pager is the favourites page.
        activity.getCategoriesFragment().requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        // Lets the pager create and attach the favourites fragment before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val favourites = activity.getCategoriesFragment().childFragmentManager.fragments.filterIsInstance<FavouritesFragment>().first()
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The favourite is loaded asynchronously, so its row is waited for.
        until { favourites.texts().contains("Olivia Photo") }
        return activity to favourites
    }

    /** The web page the activity's container shows. */
    private fun webPage(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.containerLayout) as WebViewFragment).requireArguments().getString("WebViewFragment\$Url")

    @Test
    fun favouritesShowTheTeamsVendorsAndOpenTheirPage() {
        val (activity, favourites) = openFavourites()
        favourites.clickRow("Olivia Photo")
        shadowOf(Looper.getMainLooper()).idle()
        // The favourite's address uses its numeric id, unlike the slug address of a vendor from
        // the results.
        assertEquals("https://${Backend.host}/vendors/202", webPage(activity))
    }

    @Test
    fun favouritesViewAllOpensTheListOfAllFavourites() {
        val (activity, favourites) = openFavourites()
        // Clicks the TextView itself, not its row.
        textViews(favourites).first { it.text == "View all" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://${Backend.host}/vendors/favourites", webPage(activity))
    }

    /** The photographers' list's filter action opens the filter picker (as the app starts it), its answer goes back to MainActivity. */
    private fun pickInFilters(pick: (FiltersActivity) -> Unit): MainActivity {
        // Each pick starts from the Photographers results, so the filter picker opens on that
        // list's group.
        val (activity, _) = openVendorsTab()
        activity.createCategoryFilter("Photographers", "2", "20", null)
        val vendors = vendorList()
        until { vendors.texts().contains("Golden Frame") }
        // From now on Robolectric checks that started intents resolve to a declared activity, and
        // throws ActivityNotFoundException if one does not.
        shadowOf(activity.application).checkActivities(true)
        (KoinJavaComponent.get(Navigator::class.java).getCurrentScreen() as VendorsFragment).requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.filter, 0)
        // Robolectric records the intent instead of launching FiltersActivity, so the next line
        // builds it by hand from that intent.
        val started = shadowOf(activity).nextStartedActivityForResult
        val filters = Robolectric.buildActivity(FiltersActivity::class.java, started.intent).setup().get()
        pick(filters)
        // The pick must end with FiltersActivity finishing, or no result would come back.
        assertTrue(filters.isFinishing)
        // Hands FiltersActivity's result intent to MainActivity as a RESULT_OK answer to the
        // recorded request.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(filters).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun aSectorPickedInTheFilterPickerOpensItsVendors() {
        pickInFilters { filters ->
            // the list's group (Photography) is open on its sectors
            until { filters.binding.activityFilterRvFilters.texts().contains("Videographers") }
            // Choosing a sector hands that sector back to MainActivity, which opens its vendors.
            filters.binding.activityFilterRvFilters.clickRow("Videographers")
        }
        val vendors = vendorList()
        until { vendors.texts().contains("Reel Love Films") }
        // Golden Frame, a photographer, must be gone, so the list was replaced by the sector's
        // vendors, not added to.
        assertFalse(vendors.texts().contains("Golden Frame"))
    }

    @Test
    fun aVendorFoundByNameInTheFilterPickerOpensItsPage() {
        val activity = pickInFilters { filters ->
            filters.binding.activityFilterTabContainer.getTabAt(1)!!.select()
            // A lowercase fragment of the name is expected to find Golden Frame.
            filters.binding.activityFilterEtVendorSearch.setText("frame")
            until { filters.binding.activityFilterRvVendors.texts().contains("Golden Frame") }
            filters.binding.activityFilterRvVendors.clickRow("Golden Frame")
        }
        assertEquals("https://www.${Backend.host}/vendors/golden-frame", webPage(activity))
    }
}
