package net.wellavik.launcher.presentation.screens.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.cover.sheet.CoverImageType
import app.ui.base.SharedViewModel
import app.ui.base.SingleEvent
import app.chat.status.ChatTracker
import app.core.launcher.ui.screens.main.MainActivityView
import app.common.ui.base.LocationTarget
import analytics.FeatureToggles
import app.countdown.HomeScreenFragment
import app.directory.state.VendorsFragment
import app.geolocation.ScrollOffsetController
import app.geolocation.WebViewFragment
import app.launcher.presentation.main.MainPresenter
import app.launcher.presentation.main.MainPresenterView
import app.navigation.impl.Navigator
import app.navigation2.NavTabs
import app.notice.Snackbar2
import app.share.ActivityHolder
import app.tracking.config.BaseConfig
import app.tracking.config.PathConfig
import app.tracking.config.TypedConfig
import app.ui.base2.HomeTabsView
import app.ui.binding.MainActivityBinding
import app.vendors.list.VendorCategoryNavigator
import br.com.casamentos.launcher.R
import app.core.environment.ApiEnvironment
import n.a.h.d0.deeplink.AnalyticsTracker as DeepLinkTracker
import net.wellavik.data.network.models.vendors.ProvidersCity
import net.wellavik.launcher.MainApplication
import net.wellavik.launcher.helpers.MaterialTabHost
import net.wellavik.launcher.presentation.screens.providers.filters.FiltersActivity
import net.wellavik.launcher.presentation.vendors.filters.expanded.FiltersExpandedActivity
import org.koin.android.ext.android.inject
import providers.hub.ProvidersHubFragment
import java.net.URL

/**
 * The main screen: the bottom tabs that NavTabs builds from the feature toggles, each showing its screen in
 * containerLayout (the native home, or a web tab on its path). The first tab opens first; a "URL" extra or a
 * deep-link intent opens its URL in the tab whose pattern matches it. The vendors tab shows the vendors hub, with
 * the vendor lists it opens stacked on it by the tab navigator.
 */
class MainActivity : AppCompatActivity(), ChatTracker, MainActivityView, VendorCategoryNavigator {

    lateinit var binding: MainActivityBinding
    internal val presenter = MainPresenter()
    private var tabs: List<BaseConfig> = emptyList()
    private val tabScreens = HashMap<Int, Fragment>()
    private var locationPermissionHandled = false
    private val deepLinks: DeepLinkTracker by inject()
    private val tabNavigator: Navigator by inject()
    private val vendorsHub by lazy { ProvidersHubFragment() }

    override val tabHost: MaterialTabHost
        get() = binding.includeFloatingButtonsSection.tabhost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityHolder.setActivity(this)
        tabs = NavTabs.buildTabs()
        tabs.forEach { tabHost.addTab(it.title, it.icon, it.color) }
        tabHost.setOnTabSelectedListener { selectTab(it) }
        selectTab(0)
        observeScreens()
        handleIntent(intent)
    }

    /**
     * What the native screens ask of the activity through the activity's SharedViewModel: a URL to open
     * (primaryTextEvent, or secondaryTextEvent for one that needs the session: both in their web tab).
     */
    private fun observeScreens() {
        val shared = ViewModelProviders.of(this).get(SharedViewModel::class.java)
        shared.primaryTextEvent.observe(this) { it?.handle { url -> openUrl(url) } }
        shared.secondaryTextEvent.observe(this) { it?.handle { url -> openUrl(url) } }
    }

    /**
     * The home screen's photo picker: camera and gallery results (770 cover, 771 user avatar, 772
     * partner avatar) go back to it as SharedViewModel.intentEvent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val type = when (requestCode) {
            770 -> CoverImageType.COVER
            771 -> CoverImageType.USER_AVATAR
            772 -> CoverImageType.PARTNER_AVATAR
            else -> return
        }
        if (resultCode == RESULT_OK && data != null) {
            ViewModelProviders.of(this).get(SharedViewModel::class.java).intentEvent.value = SingleEvent(Pair(data, type))
        }
    }

    /**
     * Granted camera or gallery permissions of the home screen's photo picker (701 to 706) go back to it
     * as SharedViewModel.countEvent, which then opens the camera or the gallery.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode in 701..706 && grantResults.isNotEmpty() && grantResults.all { it == android.content.pm.PackageManager.PERMISSION_GRANTED }) {
            ViewModelProviders.of(this).get(SharedViewModel::class.java).countEvent.value = SingleEvent(requestCode)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * A deep link goes to the native screen the router finds for it, else to its web tab; a "URL" extra
     * to its web tab.
     */
    private fun handleIntent(intent: Intent) {
        val link = intent.dataString
        if (intent.action == Intent.ACTION_VIEW && link != null) {
            val routed = deepLinks.handleDeepLink(this, tabHost.getSelectedTab(), this, null, URL(link), ApiEnvironment.getDomain(), true)
            if (!routed) {
                openUrl(link)
            }
        } else {
            intent.getStringExtra("URL")?.let { openUrl(it) }
        }
    }

    /**
     * Shows the screen of a tab, creating it the first time: the native home for the HOME placement, a web
     * tab for a path. Other entries (planning, More) have no screen of their own here.
     */
    fun selectTab(position: Int) {
        val screen = tabScreens[position] ?: createTabScreen(tabs[position])?.also { tabScreens[position] = it } ?: return
        tabHost.setSelectedTab(position)
        supportFragmentManager.beginTransaction().replace(R.id.containerLayout, screen).commitNow()
        tabNavigator.currentTab = position
        if (screen === vendorsHub) {
            // The vendors tab's stack starts again from the hub, which the tab navigator shows vendor lists on.
            tabNavigator.fragmentManager = supportFragmentManager
            tabNavigator.containerId = R.id.containerLayout
            while (tabNavigator.mainTabsWithContent.size <= position) tabNavigator.mainTabsWithContent.add(ArrayList())
            tabNavigator.mainTabsWithContent[position] = mutableListOf(vendorsHub)
        }
    }

    private fun createTabScreen(tab: BaseConfig): Fragment? = when {
        tab is TypedConfig && tab.placement == TypedConfig.Placement.HOME -> HomeScreenFragment.create(this)
        tab is TypedConfig && tab.placement == TypedConfig.Placement.VENDORS -> getFirstFragment()
        tab is PathConfig -> webTab(ApiEnvironment.getWebBaseUrl() + tab.path, tab)
        else -> null
    }

    private fun webTab(url: String, tab: BaseConfig): Fragment {
        val metrics = resources.displayMetrics
        return WebViewFragment.newInstance(url, tab.title, tab.icon, metrics.widthPixels, metrics.density, tabs.indexOf(tab))
    }

    private fun currentScreen(): Fragment? = supportFragmentManager.findFragmentById(R.id.containerLayout)

    /**
     * Opens the URL in the tab whose pattern matches its path (the first tab when none does), as a web tab.
     */
    fun openUrl(url: String) {
        val position = deepLinks.findTabIndexForUrl(url, tabs)
        val screen = webTab(url, tabs[position])
        tabScreens[position] = screen
        selectTab(position)
    }

    fun getHomeController(): MainActivity = this

    fun getComponent(): MainActivity = this

    fun getUrlHandler(): MainActivity = this

    fun getHomeTabsView(): HomeTabsView? = currentScreen() as? HomeTabsView

    fun getCollapsingHelper(): ScrollOffsetController? = presenter as? ScrollOffsetController

    fun getMainPresenterView(): MainPresenterView? = currentScreen() as? MainPresenterView

    fun pageNavigator(): MainActivity = this

    fun setLocationPermissionHandled(handled: Boolean) {
        locationPermissionHandled = handled
    }

    fun currentPage(): LocationTarget? = currentScreen() as? LocationTarget

    fun showBottomSheet(message: String?, variant: String?, type: Snackbar2.SnackbarType?) {
        val snackbar = Snackbar2.SnackbarBuilder(this)
            .setText(message ?: "")
            .setType(type ?: Snackbar2.SnackbarType.DEFAULT)
            .setGravity(Gravity.BOTTOM)
            .build()
        binding.includeFloatingButtonsSection.flBottomSnackBar.addView(snackbar)
        snackbar.animateIn()
    }

    fun showBottomAlert(header: String?, content: String?, footer: String?) {
        AlertDialog.Builder(this).setTitle(header).setMessage(content).setPositiveButton(footer, null).show()
    }

    /** The screens that chat tracking reaches through the activity: the activity itself. */
    fun getMainView(): MainActivity = this

    fun getTrackingInfo(): ChatTracker = this

    override fun getFirstFragment(): Fragment = vendorsHub

    override fun getCategoriesFragment(): Fragment = vendorsHub

    override fun getVendorsFragment(): Fragment = tabNavigator.getCurrentScreen() as? Fragment ?: vendorsHub

    override fun getFragmentAt(index: Int): Fragment = tabScreens[index] ?: vendorsHub

    override fun refreshVendors() {
        tabNavigator.navigateBack()
    }

    override fun showEmptyState() {
        tabNavigator.resetStack()
    }

    override fun openVendorSearch(location: String) {
        openUrl(location)
    }

    override fun openCategoryVendors(location: String?, position: Int) {
        location?.let { openUrl(it) }
    }

    override fun createCategoryFilter(title: String?, groupId: String?, sectorId: String?, deepLink: String?): VendorsFragment =
        VendorsFragment.newInstance(title, groupId, sectorId, deepLink).also { showVendorList(it) }

    override fun createFilterForCategory(option: String): VendorsFragment =
        VendorsFragment.newInstance(option).also { showVendorList(it) }

    /**
     * The extended filters with spotlights, else the filter picker of the list's category.
     */
    override fun navigateToVendorList(params: Map<String, Any>, name: String?, providersCity: ProvidersCity?) {
        if (FeatureToggles.isNativeCatalogSpotlightsEnabled) {
            FiltersExpandedActivity.start(this, params, name, false, providersCity)
        } else {
            FiltersActivity.startForResult(this, params["id_grupo"] as? String, params["id_sector"] as? String, name, false)
        }
    }

    private fun showVendorList(vendorList: VendorsFragment) {
        tabNavigator.navigate(vendorList, vendorList.screenTag)
    }

    /**
     * The filters' answer: a vendor's page, the list of another category (filter picker), or the filters to
     * apply to the vendor list on top.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) return
        when {
            data.action == "native_detail" -> data.getStringExtra("detail")?.let { openUrl(it) }
            data.action == "native_filter" ->
                createCategoryFilter(data.getStringExtra("title"), data.getStringExtra("groupId"), data.getStringExtra("sectorId"), null)
            else -> (data.getSerializableExtra("result") as? HashMap<*, *>)?.let { result ->
                @Suppress("UNCHECKED_CAST")
                (tabNavigator.getCurrentScreen() as? VendorsFragment)?.applyFilters(result as HashMap<String, Any>, false)
            }
        }
    }

    override fun sendEvent(category: String, action: String, nonInteraction: Boolean, label: String) {
        MainApplication.getInstance().analyticsUtils.trackEventAll(this, category, action, label)
    }

    override fun sendEventWithValue(category: String, action: String, value: Int, label: String) {
        MainApplication.getInstance().analyticsUtils.trackEventAll(this, category, action, "$label:$value")
    }

    override fun getTimestamp(): Long = System.currentTimeMillis()

    override fun flush() {
    }
}
