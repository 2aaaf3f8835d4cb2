package net.wellavik.launcher.presentation.screens.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import app.events.api.AppEvents
import app.events.model.ConsumableEvent
import app.cover.sheet.CoverImageType
import app.ui.base.SharedViewModel
import app.ui.base.SingleEvent
import app.chat.status.ChatTracker
import app.core.launcher.ui.screens.main.MainActivityView
import app.core.screen.LocationTarget
import analytics.FeatureToggles
import app.countdown.HomeScreenFragment
import app.directory.state.VendorsFragment
import app.geolocation.ScrollOffsetController
import app.geolocation.WebViewFragment
import app.guestlist.importcontacts.DeviceContacts
import app.guestlist.map.addguest.GuestListFragment
import app.launcher.presentation.main.MainPresenter
import app.launcher.presentation.main.MainPresenterView
import app.launcher.presentation.main.MainViewContract
import app.launcher.presentation.main.MainState
import n.a.h.d0.q.c.banner.BannerCallback
import n.a.h.d0.q.c.banner.BannerManager
import app.geolocation.LocationHelper
import app.share.ApiClientProvider
import app.tracking.AnalyticsTracker
import app.views.base.BridgeHostActivity
import analytics.ClipboardHelper
import n.a.h.activity.listener.AvatarPickerActivity
import sideMenu.SideMenuPresenter
import sideMenu.SideMenuView
import ui.callbacks.HostActivityCallbacks
import app.navigation.impl.Navigator
import app.navigation2.NavTabs
import app.notice.AlertManager
import app.notice.BottomAlert
import app.notice.Snackbar2
import app.share.ActivityHolder
import app.tracking.config.BaseConfig
import app.tracking.config.DefaultConfig
import app.tracking.config.PathConfig
import app.tracking.config.TrackedConfig
import app.tracking.config.TypedConfig
import app.ui.base2.HomeTabsView
import app.ui.binding.MainActivityBinding
import app.vendors.list.VendorCategoryNavigator
import inbox.conversation.fragment.InboxConversationFragment
import br.com.casamentos.launcher.R
import com.theartofdev.edmodo.cropper.CropImage
import app.core.environment.ApiEnvironment
import n.a.h.d0.deeplink.AnalyticsTracker as DeepLinkTracker
import net.wellavik.data.network.models.vendors.ProvidersCity
import net.wellavik.launcher.MainApplication
import net.wellavik.launcher.helpers.MaterialTabHost
import net.wellavik.launcher.presentation.screens.providers.filters.FiltersActivity
import net.wellavik.launcher.presentation.vendors.filters.expanded.FiltersExpandedActivity
import net.wellavik.planner.legacy.provider.LegacyInfoProvider
import net.wellavik.planner.multi.guestlist.presentation.fragments.home.model.GuestListNavigator
import org.koin.android.ext.android.inject
import providers.hub.ProvidersHubFragment
import java.net.URL
import data.sections.DefaultItemGroup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: the bottom tabs that NavTabs builds from the feature toggles, each showing its screen in
 * containerLayout (the native home, or a web tab on its path). The first tab opens first; a "URL" extra or a
 * deep-link intent opens its native screen or its URL in the tab whose pattern matches it. Each tab's screen is
 * the first of its stack in the tab navigator, which stacks the screens opened from it (the vendors hub's lists,
 * the deep-link router's checklist) on it.
 */
class MainActivity : AvatarPickerActivity(), ChatTracker, MainActivityView, VendorCategoryNavigator, MainViewContract,
    BridgeHostActivity, MainView, BannerCallback {

    lateinit var binding: MainActivityBinding
    internal val presenter = MainPresenter()
    private var tabs: List<BaseConfig> = emptyList()
    private var locationPermissionHandled = false
    private val deepLinks: DeepLinkTracker by inject()
    private val tabNavigator: Navigator by inject()
    private val events: AppEvents by inject()
    private val vendorsHub by lazy { ProvidersHubFragment() }

    override val tabHost: MaterialTabHost
        get() = binding.includeFloatingButtonsSection.tabhost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityHolder.setActivity(this)
        presenter.attach(this)
        tabs = NavTabs.buildTabs()
        // The tab navigator holds each tab's screens in containerLayout, one stack a tab.
        tabNavigator.fragmentManager = supportFragmentManager
        tabNavigator.containerId = R.id.containerLayout
        tabNavigator.mainTabsWithContent = tabs.mapTo(ArrayList()) { ArrayList<LocationTarget>() }
        tabs.forEach { tabHost.addTab(it.title, it.icon, it.color) }
        tabHost.setOnTabSelectedListener { selectTab(it) }
        selectTab(0)
        sideMenu.loadUserMenu()
        observeScreens()
        // The link's tab replaces the first tab's screen once that screen has its views.
        window.decorView.post { handleIntent(intent) }
    }

    /**
     * What the native screens ask of the activity through the activity's SharedViewModel: a URL to open
     * (primaryTextEvent, or secondaryTextEvent for one that needs the session: both in their web tab).
     */
    private fun observeScreens() {
        val shared = ViewModelProviders.of(this).get(SharedViewModel::class.java)
        shared.primaryTextEvent.observe(this) { it?.handle { url -> openUrl(url) } }
        shared.secondaryTextEvent.observe(this) { it?.handle { url -> openUrl(url) } }
        // The contacts import sheet may read the phone's contacts (READ_CONTACTS already granted).
        events.observeFirstRun().observe(this) { it?.consume { postContacts() } }
    }

    /** The phone's contacts to the contacts import sheet that waits on them. */
    private fun postContacts() = events.observeConfigJson().post(DeviceContacts.read(contentResolver))

    /**
     * Granted camera or gallery permissions of the home screen's photo picker (701 to 706) go back to it
     * as SharedViewModel.countEvent, which then opens the camera or the gallery. The crop controller's (30 storage,
     * 40 camera) go to the streams its screens wait on: the invitation editor's and the inbox conversation's; the
     * contacts import sheet's (0) gives it the phone's contacts.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isEmpty() || grantResults.any { it != android.content.pm.PackageManager.PERMISSION_GRANTED }) return
        when (requestCode) {
            in 701..706 -> ViewModelProviders.of(this).get(SharedViewModel::class.java).countEvent.value = SingleEvent(requestCode)
            30 -> { events.observeDarkMode().post(true); events.observeSessionId().post(permissions.first()) }
            40 -> { events.observeOnboardingDone().post(true); events.observeLoggedIn().post(true) }
            0 -> postContacts()
        }
    }

    /** Only to the screens that wait on the stream now, so that a screen opened later finds no old event. */
    private fun <T> MutableLiveData<ConsumableEvent<T>>.post(value: T) {
        if (hasObservers()) this.value = ConsumableEvent(value)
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
    internal fun handleIntent(intent: Intent) {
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
     * Shows the screen on top of a tab's stack, creating the tab's screen the first time: the native home for the
     * HOME placement, the vendors hub for VENDORS, a web tab for a path. The other tabs' screens stay as their
     * stacks hold them, hidden. The More tab opens or closes the side menu instead, the planning tab its banner.
     */
    fun selectTab(position: Int) {
        if (tabs[position] is TrackedConfig) return showToolsBanner()
        if (tabs[position] is DefaultConfig) return sideMenu.togglePanel()
        showTab(position) { createTabScreen(tabs[position]) }
    }

    /** Hides the current tab's top screen and shows the tab's, which [root] makes when the tab has none yet. */
    private fun showTab(position: Int, root: () -> Fragment?) {
        val stack = tabNavigator.mainTabsWithContent[position]
        val transaction = supportFragmentManager.beginTransaction()
        if (stack.isEmpty()) {
            val screen = root() ?: return
            stack.add(screen as LocationTarget)
            transaction.add(R.id.containerLayout, screen)
        }
        val screen = stack.last() as Fragment
        (tabNavigator.getCurrentScreen() as? Fragment)?.takeIf { it !== screen }?.let { transaction.hide(it) }
        // The tab is the current one before its screen starts: a web tab loads its page only as the current screen.
        tabHost.setSelectedTab(position)
        tabNavigator.currentTab = position
        transaction.show(screen).commitNow()
    }

    private fun createTabScreen(tab: BaseConfig): Fragment? = when {
        tab is TypedConfig && tab.placement == TypedConfig.Placement.HOME -> HomeScreenFragment.create(this)
        tab is TypedConfig && tab.placement == TypedConfig.Placement.VENDORS -> vendorsHub
        tab is PathConfig -> webTab(ApiEnvironment.getWebBaseUrl() + tab.path, tab)
        else -> null
    }

    private fun webTab(url: String, tab: BaseConfig): Fragment {
        val metrics = resources.displayMetrics
        return WebViewFragment.newInstance(url, tab.title, tab.icon, metrics.widthPixels, metrics.density, tabs.indexOf(tab))
    }

    private fun currentScreen(): Fragment? = tabNavigator.getCurrentScreen() as? Fragment

    /**
     * Opens the URL in the tab whose pattern matches its path (the first tab when none does), as a web tab: the
     * screen of a web tab, in place of its screens; on top of a native tab's screens (the vendors hub), which stay.
     */
    fun openUrl(url: String) {
        val position = deepLinks.findTabIndexForUrl(url, tabs)
        val screen = webTab(url, tabs[position])
        if (tabs[position] is PathConfig) {
            val stack = tabNavigator.mainTabsWithContent[position]
            stack.forEach { supportFragmentManager.beginTransaction().remove(it as Fragment).commitNow() }
            stack.clear()
            showTab(position) { screen }
        } else {
            selectTab(position)
            tabNavigator.navigate(screen as LocationTarget, null)
        }
    }

    fun getHomeController(): MainActivity = this

    fun getComponent(): MainActivity = this

    fun getUrlHandler(): MainActivity = this

    fun getHomeTabsView(): HomeTabsView? = currentScreen() as? HomeTabsView

    fun getCollapsingHelper(): ScrollOffsetController? = presenter

    fun getMainPresenterView(): MainPresenterView? = presenter

    fun pageNavigator(): MainActivity = this

    fun setLocationPermissionHandled(handled: Boolean) {
        locationPermissionHandled = handled
    }

    fun currentPage(): LocationTarget? = currentScreen() as? LocationTarget

    override fun showBottomSheet(message: String?, variant: String?, type: Snackbar2.SnackbarType?) {
        val snackbar = Snackbar2.SnackbarBuilder(this)
            .setText(message ?: "")
            .setType(type ?: Snackbar2.SnackbarType.DEFAULT)
            .setGravity(Gravity.BOTTOM)
            .build()
        binding.includeFloatingButtonsSection.flBottomSnackBar.addView(snackbar)
        snackbar.animateIn()
    }

    /**
     * The page's bottom alert: its text (header and content) above the tab bar; a tap opens its link (footer) in
     * the web tabs, the close icon hides it.
     */
    fun showBottomAlert(header: String?, content: String?, footer: String?) {
        var alert: BottomAlert? = null
        alert = AlertManager.showAlert(binding.includeFloatingButtonsSection.flBottomSnackBar, listOfNotNull(header, content).joinToString("\n"),
            BottomAlert.getDefaultHeightDp(), footer ?: "", BottomAlert.getDefaultType(), object : BottomAlert.AlertListener {
                override fun onLinkClick(url: String) {
                    if (url.isNotEmpty()) openUrl(url)
                }

                override fun onCloseClick() {
                    alert?.let { binding.includeFloatingButtonsSection.flBottomSnackBar.removeView(it) }
                }
            })
    }

    /** The main screen's presenter, which the pages and the side menu reach through the activity. */
    override fun getMainView(): MainPresenterView = presenter

    fun getTrackingInfo(): ChatTracker = this

    /** The address-collector link (the router's showFirstFragment): the guest list with the guests who signed themselves up. */
    override fun getFirstFragment(): Fragment = showGuestList(GuestListNavigator.PendingGuests)

    override fun getCategoriesFragment(): Fragment = vendorsHub

    /** The guest-list link (the router's showVendors): the guest list on top of the current tab's screens. */
    override fun getVendorsFragment(): Fragment = showGuestList(null)

    private fun showGuestList(navigator: GuestListNavigator?): Fragment =
        GuestListFragment.newInstance(app.launcher.state.UserSession.getInstance().user.userId, navigator, legacyInfo)
            .also { tabNavigator.openModal(it, GuestListFragment::class.java.simpleName) }

    /** What the guest list asks of the web part: RSVP requests and online invitations are both offered. */
    private val legacyInfo = object : LegacyInfoProvider {
        override fun isOnlineInvitationEnabled() = false
    }

    override fun getFragmentAt(index: Int): Fragment = tabNavigator.getTabTarget(index) as? Fragment ?: vendorsHub

    override fun refreshVendors() {
        tabNavigator.navigateBack()
    }

    override fun showEmptyState() {
        tabNavigator.resetStack()
    }

    override fun openVendorSearch(location: String) {
        openUrl(location)
    }

    override fun openConversation(conversationId: String) {
        InboxConversationFragment.newInstance(conversationId).show(supportFragmentManager, InboxConversationFragment::class.java.simpleName)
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
     * The home screen's photo picker: camera and gallery results (770 cover, 771 user avatar, 772 partner
     * avatar) go back to it as SharedViewModel.intentEvent. Else the filters' answer: a vendor's page, the list
     * of another category (filter picker), or the filters to apply to the vendor list on top. The crop controller's
     * pick (301 gallery, 401 camera, whose result may carry no data) goes to its screen to crop, the crop (501) to
     * its screen to use, or on a crop error the picture uncropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 501 && resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> events.observeShareIntent().post(data ?: Intent())
            resultCode != Activity.RESULT_OK -> return
            requestCode == 301 || requestCode == 401 -> events.observeLoginIntent().post(data ?: Intent())
            requestCode == 501 -> events.observeSettingsIntent().post(data ?: Intent())
        }
        if (resultCode != Activity.RESULT_OK || data == null) return
        val type = when (requestCode) {
            770 -> CoverImageType.COVER
            771 -> CoverImageType.USER_AVATAR
            772 -> CoverImageType.PARTNER_AVATAR
            else -> null
        }
        when {
            type != null -> ViewModelProviders.of(this).get(SharedViewModel::class.java).intentEvent.value = SingleEvent(Pair(data, type))
            data.action == "native_detail" -> data.getStringExtra("detail")?.let { openUrl(it) }
            data.action == "native_filter" ->
                createCategoryFilter(data.getStringExtra("title"), data.getStringExtra("groupId"), data.getStringExtra("sectorId"), null)
            else -> (data.getSerializableExtra("result") as? HashMap<*, *>)?.let { result ->
                @Suppress("UNCHECKED_CAST")
                (tabNavigator.getCurrentScreen() as? VendorsFragment)?.applyFilters(result as HashMap<String, Any>, false)
            }
        }
    }

    internal val analyticsUtils: AnalyticsTracker
        get() = MainApplication.getInstance().analyticsUtils

    /** The location of the device for the pages (the one-shot fetch the permission screen leads to). */
    internal val locationHelper: LocationHelper by lazy { MainApplication.getInstance().component!!.getApiClient() }

    internal val sideMenu: SideMenuView by lazy {
        SideMenuPresenter(this, binding.includeMenuMore.menuItems, binding.slidingUpPanelLayout, ApiClientProvider(this), ClipboardHelper(this))
            .also { it.bindClickListeners() }
    }

    private var tabBarVisible = true
    private val state = MainState()

    override val navigationHost: HostActivityCallbacks
        get() = callbacks

    /**
     * The planning tab: the tools banner over the screen; a tool opens its page in the web tabs (signed in or
     * not), its footer asks the concierge in the current web tab.
     */
    private fun showToolsBanner() {
        BannerManager.showBanner(this, analyticsUtils, binding.rootLayout, binding.rootLayout.height, this,
            resources.configuration.smallestScreenWidthDp >= 600)
    }

    override fun loadUrl(url: String) = openUrl(url)

    override fun openLink(url: String?, screen: String?) {
        url?.let { getHomeTabsView()?.getWebView()?.runJavascript(it) }
    }

    override val isShown: Boolean
        get() = app.launcher.state.UserSession.getInstance().user.isLogged == true

    /** The tab of a URL: the first whose pattern matches its path. */
    fun tabIndexOf(url: String): Int = deepLinks.findTabIndexForUrl(url, tabs)

    /** Paths the web tabs keep their bars out of (pattern_exclusion). */
    fun isExcludedUrl(url: String): Boolean = try {
        ApiClientProvider.matchesExclusion(this, URL(url))
    } catch (e: Exception) {
        false
    }

    /** A link of the app: to its native screen when the deep-link router has one, else to its web tab. */
    fun openLink(link: String) {
        val url = try { URL(link) } catch (e: Exception) { return }
        if (!deepLinks.handleDeepLink(this, tabHost.getSelectedTab(), this, null, url, ApiEnvironment.getDomain(), true)) {
            openUrl(link)
        }
    }

    fun setTabBarVisible(visible: Boolean) {
        tabBarVisible = visible
        tabHost.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun hideNetworkError() {
        getHomeTabsView()?.tabNavigator?.setErrorUrl(null)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    /** Back goes first to the web tab's history, then to the screen below in the tab's stack; on a tab's root it closes the screen. */
    override fun onBackPressed() {
        if (getHomeTabsView()?.tabNavigator?.onBackPressed() == true) return
        if ((tabNavigator.getTabStack(tabNavigator.currentTab)?.size ?: 0) > 1) tabNavigator.navigateBack() else super.onBackPressed()
    }

    // MainViewContract: what the presenters reach of the main screen.

    override fun getActivity2(): AppCompatActivity = this

    override fun getBannerController(): HostActivityCallbacks? = callbacks

    override fun getOverlayFrame(): FrameLayout? = binding.rootLayout

    override fun getDependencies(): app.util.url.AppDependencies? = MainApplication.getInstance().component?.getPreferenceStore()

    override fun getStatusController(): app.chat.dialog.ChatDialog? = null

    /** The web login / sign-up dialog; it keeps the dialog it last showed. */
    private val loginDialogControl by lazy { loginDialog.LoginDialogController(this) }

    override fun getPromoController(): loginDialog.LoginDialogControl? = loginDialogControl

    override fun getRootView(): ViewGroup? = binding.rootLayout

    override fun getLaunchIntent(): Intent? = intent

    override fun getFragmentHost(): androidx.fragment.app.FragmentActivity? = this

    override fun getPageController(): Navigator? = tabNavigator

    override fun findViewByTag(key: String?): View? = binding.rootLayout.findViewWithTag(key)

    override fun refreshBadge() = setBadgeCount(null, 0)

    override fun scheduleRefresh(delay: Long) {
        binding.rootLayout.postDelayed({ getHomeTabsView()?.reload() }, delay)
    }

    override fun getExpandableList(): net.wellavik.launcher.helpers.AnimatedExpandableListView? = binding.includeMenuMore.menuItems

    override fun getMenuController(): ScrollOffsetController? = presenter

    override fun getBottomBarLayout(): LinearLayout? = null

    override fun getSlidingPanel(): com.sothree.slidinguppanel.SlidingUpPanelLayout? = binding.slidingUpPanelLayout

    override fun getContentFrame(): FrameLayout? = findViewById(R.id.containerLayout)

    override fun getNavigator(): MainState = state

    override fun getAvatarView(): com.makeramen.roundedimageview.RoundedImageView? = binding.includeFloatingButtonsSection.roundedImageViewPusher

    override fun isHeaderVisible(): Boolean = tabBarVisible

    override fun getPanelState2(): com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState = binding.slidingUpPanelLayout.panelState

    override fun setTitleText(text: String) {
        getHomeTabsView()?.toolbar?.title = text
    }

    override fun getScreenTitle(): String = getHomeTabsView()?.toolbar?.title?.toString() ?: ""

    override fun showSideMenu() = expandPanel()

    override fun hideSideMenu() = collapsePanel()

    override fun updateBadge(key: String?, count: Int) = setBadgeCount(key, count)

    /** The unread count of the chat bubble. */
    override fun setBadgeCount(key: String?, count: Int) {
        val badge = binding.includeFloatingButtonsSection.badgePusher
        badge.text = count.toString()
        badge.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun hideBottomBar() = setTabBarVisible(false)

    override fun setCurrentTab(which: Int) = selectTab(which)

    override fun enableNavigation() {
        tabHost.isEnabled = true
    }

    override fun collapseAllMenus() = collapsePanel()

    override fun resetScroll() = presenter.resetState()

    override fun hideLoadingDialog() {
        (getHomeTabsView() as? app.geolocation.ProvidersAppBarView)?.setEnabledScroll(false)
    }

    override fun showSnackbar(message: String?) = showBottomSheet(message, null, Snackbar2.SnackbarType.DEFAULT)

    override fun showMessage(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showNetworkError() = showBottomSheet(getString(R.string.title_action_bar_connectivity), null, Snackbar2.SnackbarType.DEFAULT)

    override fun showToast(title: String?, message: String?) = showMessage(listOfNotNull(title, message).joinToString(" "))

    override fun setPanelHeight(height: Float) {
        binding.slidingUpPanelLayout.panelHeight = height.toInt()
    }

    override fun expandPanel() {
        binding.slidingUpPanelLayout.panelState = com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.EXPANDED
    }

    override fun collapsePanel() {
        binding.slidingUpPanelLayout.panelState = com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.COLLAPSED
    }

    override fun showPanel() = expandPanel()

    override fun setSlidingOffset(offset: Float) {
        binding.slidingUpPanelLayout.anchorPoint = offset
    }

    override fun openWebPage(url: String?) {
        url?.let { openUrl(it) }
    }

    override fun showOverlay() {
        binding.includeFloatingButtonsSection.rlFloatingButtons.visibility = View.VISIBLE
    }

    override fun showSplashScreen() {
        binding.includeFloatingButtonsSection.rlFloatingButtons.visibility = View.GONE
    }

    override fun isPanelExpanded(): Boolean = getPanelState2() == com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.EXPANDED

    /** The loading state of the current web tab ends after delay ms at the latest. */
    override fun scheduleLoadingTimeout(delay: Int) {
        binding.rootLayout.postDelayed({ hideLoadingDialog() }, delay.toLong())
    }

    override fun sendEvent(category: String, action: String, nonInteraction: Boolean, label: String) {
        MainApplication.getInstance().analyticsUtils.trackEventAll(this, category, action, label)
    }

    override fun sendEventWithValue(category: String, action: String, value: Int, label: String) {
        MainApplication.getInstance().analyticsUtils.trackEventAll(this, category, action, "$label:$value")
    }

    override fun getTimestamp(): Long = System.currentTimeMillis()

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** The page's native tracking (WebBridge.trackNative: its action and parameter) to the app's tracker. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrackNative(event: DefaultItemGroup) {
        if (event.name == "EVENT_GENERIC_TRACK_NATIVE") analyticsUtils.trackEventAll(this, event.items[0] as String, "info", event.items[1] as String)
    }

    override fun flush() {
    }
}
