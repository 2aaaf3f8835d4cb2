package app.launcher.presentation.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import n.a.h.v.remoteconfig.RemoteConfigManager
import app.chat.bubble.BubbleOverlay
import app.chat.status.ChatGuid
import app.chat.status.ChatTracker
import app.core.screen.LocationTarget
import app.events.api.AppEvents
import app.geolocation.LocationHelper
import app.geolocation.WebViewFragment
import app.geolocation.ScrollOffsetController
import app.launcher.state.UserSession
import app.main.view.review.ReviewsController
import app.main.view.review.ReviewsPresenter
import app.net.http.HttpCallSummary
import app.review.config.ReviewPolicy
import app.share.ImageDownloader
import app.share.ImageSharer
import app.share.NotificationHelper
import app.tracking.config.BaseConfig
import app.tracking.AnalyticsTracker
import app.navigation2.NavTabs
import app.ui.base2.HomeTabsView
import app.ui.base2.MainView
import app.vendors.list.VendorCategoryNavigator
import com.google.gson.Gson
import discussion.typepicker.DiscussionTypeDialog
import net.wellavik.launcher.presentation.community.creatediscussion.model.DiscussionTypeSelector
import n.a.h.d0.deeplink.IntentNavigator
import net.wellavik.data.network.models.vendors.ProvidersCity
import net.wellavik.launcher.commons.legacycode.api.models.UserMenu
import net.wellavik.launcher.presentation.screens.main.MainActivity
import sideMenu.SideMenuView
import userSession.UserSessionControl
import userSession.UserSessionManager
import java.net.URL
import java.util.Timer
import java.util.TimerTask

/**
 * Context, tracker and view are nullable, and the nested task dereferences them with !!, so they
 * must be set before it runs.
 *
 * The main screen's presenter: what the pages of the web tabs ask of the app through the bridge
 * (DefaultWebAppBridge names each call), the web tabs' state (section, session, scroll offset of the
 * bars) and the side menu, session and review prompt it holds for MainActivity, which it reaches through
 * attach. The vendor navigation is the activity's own.
 */
internal class MainPresenter : MainPresenterView, MainActivityCallback, ScrollOffsetController {
    private var context: Context? = null
    private var analyticsUtils: AnalyticsTracker? = null
    private var view: MainViewContract? = null
    private lateinit var activity: MainActivity
    private lateinit var userSession: UserSessionManager
    private lateinit var reviews: ReviewsPresenter
    private lateinit var drawer: BubbleOverlay
    private val timer: Timer by lazy { Timer() }
    /** True once the page has told the GUID it keeps for the chat (onGUIDReceived). */
    private var guidReceived = false
    private var swipeEnabled = true

    override var sectionIndex = 0
    override var scroll = 0f
    override var maxScroll = 0f
    private var minScroll = 0f

    private class MenuItemsProvider : Function0<List<BaseConfig?>?> {
        override fun invoke(): List<BaseConfig?> {
            return NavTabs.buildTabs()
        }
    }

    private class ReviewStateProvider : Function0<ReviewPolicy?> {
        override fun invoke(): ReviewPolicy {
            // Remote config picks the policy: LongPolicy when happy moments are enabled, otherwise
            // ShortPolicy.
            return if (RemoteConfigManager.isHappyMomentsEnabled()) {
                ReviewPolicy.LongPolicy()
            } else {
                ReviewPolicy.ShortPolicy()
            }
        }
    }

    private class DelayedTrackingTask(
        presenter: MainPresenter,
        category: String,
        action: String,
        label: String
    ) : TimerTask() {
        private val presenter: MainPresenter
        private val category: String
        private val action: String
        private val label: String

        init {
            this.presenter = presenter
            this.category = category
            this.action = action
            this.label = label
        }

        override fun run() {
            // A TimerTask runs on the Timer's thread, so tracking is posted to the UI thread.
            presenter.view!!.getActivity2().runOnUiThread { presenter.analyticsUtils!!.trackEventAll(presenter.context, category, action, label) }
        }
    }

    /**
     * Binds the presenter to the activity: its session, review prompt and chat drawer. The review
     * policy comes from remote config; the first open is recorded for its timing rules.
     */
    override fun attach(activity: MainActivity) {
        this.activity = activity
        context = activity
        view = activity
        analyticsUtils = activity.analyticsUtils
        userSession = UserSessionManager(activity, activity.analyticsUtils).also { it.setListener(this) }
        reviews = ReviewsPresenter(activity, activity.analyticsUtils)
        val policy = ReviewStateProvider().invoke()
        reviews.setReviewState(policy, policy.count)
        reviews.recordFirstOpen()
        drawer = BubbleOverlay(activity, activity.binding.includeFloatingButtonsSection)
    }

    private val navigator: VendorCategoryNavigator
        get() = activity

    private fun currentWebTab(): HomeTabsView? = activity.getHomeTabsView()

    private fun runOnTab(tabIndex: Int?, script: String) {
        activity.runOnUiThread {
            val tab = currentWebTab()
            if (tab != null && (tabIndex == null || tab.tabNavigator.getTabIndex() == tabIndex)) {
                tab.getWebView().runJavascript(script)
            }
        }
    }

    private fun schedule(delayMillis: Long, task: () -> Unit) {
        timer.schedule(object : TimerTask() {
            override fun run() {
                activity.runOnUiThread(task)
            }
        }, delayMillis.coerceAtLeast(0))
    }

    // ScrollOffsetController: the offset of the bars of the web tabs, kept for the selected tab.

    override fun setMinScroll(minScroll: Float) {
        this.minScroll = minScroll
    }

    override fun isAllowedUrl(url: String): Boolean = activity.isExcludedUrl(url)

    // VendorCategoryNavigator: the activity's vendor navigation.

    override fun getVendorsFragment(): Fragment = navigator.getVendorsFragment()

    override fun getCategoriesFragment(): Fragment = navigator.getCategoriesFragment()

    override fun getFirstFragment(): Fragment = navigator.getFirstFragment()

    override fun getFragmentAt(index: Int): Fragment = navigator.getFragmentAt(index)

    override fun refreshVendors() = navigator.refreshVendors()

    override fun openConversation(conversationId: String) = navigator.openConversation(conversationId)

    override fun showEmptyState() = navigator.showEmptyState()

    override fun openVendorSearch(location: String) = navigator.openVendorSearch(location)

    override fun openCategoryVendors(location: String?, position: Int) = navigator.openCategoryVendors(location, position)

    override fun createCategoryFilter(title: String?, groupId: String?, sectorId: String?, deepLink: String?) =
        navigator.createCategoryFilter(title, groupId, sectorId, deepLink)

    override fun createFilterForCategory(option: String) = navigator.createFilterForCategory(option)

    override fun navigateToVendorList(params: Map<String, Any>, name: String?, providersCity: ProvidersCity?) =
        navigator.navigateToVendorList(params, name, providersCity)

    // What the pages ask for (DefaultWebAppBridge).

    /** appJavascript: runs the page's script in the tab after intervalMs (0 or none: at once). */
    override fun openWebPage(url: String, title: String, source: String) {
        schedule(url.toLongOrNull() ?: 0) { runOnTab(null, title) }
    }

    /** createPushNotification: a notification of the app with the page's title and text. */
    override fun showAlertDialog(title: String, message: String, action: String) {
        NotificationHelper(activity).notify(title, message, null, null)
    }

    override fun handlePermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray, events: AppEvents) {
        if (requestCode == LOCATION_REQUEST && grantResults.isNotEmpty()) {
            geolocate()
        }
    }

    override fun updateBadge(visible: Boolean, key: String?, count: Int) {
        activity.updateBadge(key, if (visible) count else 0)
    }

    override fun onNewIntent(intent: Intent) {
        activity.handleIntent(intent)
    }

    override fun getDrawerController(): BubbleOverlay = drawer

    override fun setCounter(count: Int) {
        activity.setBadgeCount(null, count)
    }

    override fun getNavigator(): HomeTabsView? = currentWebTab()

    /** pageClosed: the page of the tab was closed, so the tab goes back to its previous page. */
    override fun setCurrentItem(position: Int) {
        val tab = currentWebTab() ?: return
        if (tab.tabNavigator.getTabIndex() == position) tab.tabNavigator.onBackPressed()
    }

    override val isDrawerOpen: Boolean
        get() = drawer.isBusy()

    /**
     * A page of another tab opens in that tab (the one whose pattern matches its path) instead of the
     * current one; the tab's own pages load in place.
     */
    override fun shouldOverrideUrl(currentUrl: URL, newUrl: URL): Boolean {
        if (newUrl.host != currentUrl.host) return false
        val tab = activity.tabIndexOf(newUrl.toString())
        if (tab > 0 && tab != getState()) {
            activity.runOnUiThread { activity.openUrl(newUrl.toString()) }
            return true
        }
        return false
    }

    override fun openScreen(screen: String) {
        activity.openUrl(screen)
    }

    /** showToast: a toast with the page's (decoded) text. */
    override fun showSnackbar(message: String, action: String) {
        activity.runOnUiThread { Toast.makeText(activity, message, if (action == "long") Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show() }
    }

    override fun isNetworkAvailable(): Boolean = app.web.config.ConnectionStateMonitor.isConnected()

    /** vendorBooked: a milestone of the review prompt. */
    override fun updateSection(section: String, enabled: Boolean) {
        reviews.setVendorBooked(section, enabled)
    }

    /** The section of a page for the pageviews: the index of the tab its path belongs to. */
    override fun updateSection(url: String) {
        sectionIndex = activity.tabIndexOf(url)
    }

    /** appOpenApplicationDetailsSettings: the system settings of the app. */
    override fun hideToolbar() {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }

    override fun showMessage(message: String) {
        activity.showMessage(message)
    }

    /** appWebViewGoToTop. */
    override fun refreshContent() {
        activity.runOnUiThread { currentWebTab()?.getWebView()?.scrollTo(0, 0) }
    }

    override fun resetState() {
        scroll = 0f
        maxScroll = 0f
        minScroll = 0f
    }

    /** appShowGuestLayer: the tab bar shows for a guest layer's link, and hides for none. */
    override fun setBottomBarVisible(visible: Boolean) {
        activity.runOnUiThread { activity.setTabBarVisible(visible) }
    }

    override fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
    }

    override fun hideProgress() = setRefreshing(false)

    override fun setToolbarTitle(title: String) {
        activity.setTitleText(title)
    }

    /** googleLogin: Google sign-in, whose result the login page of the tab takes. */
    override fun hideKeyboard() {
        activity.getDependencies()?.let { activity.startActivityForResult(it.googleSignInClient.signInIntent, GOOGLE_SIGN_IN_REQUEST) }
    }

    /** shareInstagram: the image of the page downloaded and shared to Instagram. */
    override fun getTrackingInfo(): ChatTracker? = activity.getTrackingInfo()

    override fun trackEvent(category: String, action: String) {
        ImageDownloader(activity).apply { url = category }.download().subscribe({ ImageSharer().shareImage(activity, it) }, { activity.runOnUiThread { activity.showNetworkError() } })
    }

    override fun onLogout() {
        userSession.logout()
    }

    override fun onPause() {
        reviews.onSessionEnd()
    }

    /**
     * createDiscussion: the picker of the type of a new discussion (the page's DiscussionTypeSelector as JSON);
     * a type opens its page in the community tab, with its tracking.
     */
    override fun showBanner(message: String) {
        val selector = Gson().fromJson(message, DiscussionTypeSelector::class.java) ?: return
        activity.runOnUiThread {
            DiscussionTypeDialog(activity, selector.title, { dialog, url, tracking ->
                dialog.dismiss()
                tracking?.let { analyticsUtils?.runScript(it) }
                openUrl(url)
            }, null).apply { setItems(selector.items) }.show()
        }
    }

    /** onGUIDReceived: the page's GUID becomes the chat's. */
    override fun showToastMessage(message: String) {
        guidReceived = true
        UserSession.getInstance().user.guid = message
        ChatGuid.saveGuid(message)
    }

    override fun onCreate(savedInstanceState: Bundle) {
    }

    override fun recreateView() {
        activity.recreate()
    }

    /** True once the page has told its GUID: the session of the web tabs is established. */
    override fun hasSession(): Boolean = guidReceived

    override fun scrollToTop() {
        refreshContent()
    }

    /** The selected tab, whose web tab's bars the scroll offset is kept for. */
    override fun getState(): Int = activity.tabHost.getSelectedTab()

    /** showBars: the bar modes the page asks for (visibility and lock: top, bottom, both or none). */
    override fun showDialog(title: String, message: String) {
        activity.runOnUiThread { currentWebTab()?.tabNavigator?.setBarsModes(title, message) }
    }

    override fun selectTab(index: Int) {
        activity.selectTab(index)
    }

    override fun getDialogFactory(): SideMenuView = activity.sideMenu

    /** getJSVariable: runs the page's script in its tab after the given seconds. */
    override fun showNotification(title: String, message: String, id: Int) {
        schedule((title.toLongOrNull() ?: 0) * 1000) { runOnTab(id, message) }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    }

    override fun setPromoListener(events: AppEvents) {
    }

    override fun closeDrawer() {
        drawer.hide()
    }

    override fun setTitleText(title: String?) {
        activity.setTitleText(title ?: "")
    }

    /** appImportContacts: the contacts permission the page's import needs. */
    override fun showLoadingView() {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_CONTACTS), CONTACTS_REQUEST)
    }

    override fun clearCache() {
        currentWebTab()?.getWebView()?.clearCache(true)
    }

    override fun refreshMenu() {
        activity.sideMenu.loadUserMenu()
    }

    override fun showTooltip(summary: HttpCallSummary) {
        activity.showNetworkError()
    }

    /** downloadImage: the image of the page saved to the downloads. */
    override fun openDeepLink(link: String, source: String) {
        ImageDownloader(activity).apply { url = link }.download().subscribe({ }, { })
    }

    override fun requestFocusSearch() {
        reviews.onRealWeddingViewed()
    }

    /** A side-menu item's link (SideMenuPresenter.handleMenuItem): its page in its tab. */
    override fun showError(message: String) {
        openUrl(message)
    }

    override fun openUrl(url: String) {
        activity.runOnUiThread { activity.openUrl(url) }
    }

    override fun updateToolbar() {
        currentWebTab()?.tabNavigator?.updateBarsForCurrentUrl()
    }

    /** appFacebookLogin: the web's Facebook login page in the tab. */
    override fun dismissDialogs() {
        activity.runOnUiThread { currentWebTab()?.tabNavigator?.loadUrl(app.core.environment.ApiEnvironment.getWebBaseUrl() + "/app_facebook.php") }
    }

    override fun updateLayout() {
        updateToolbar()
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent, events: AppEvents) {
        activity.onActivityResult(requestCode, resultCode, data)
    }

    override fun finishScreen() {
        activity.finish()
    }

    override fun setMenuEnabled(enabled: Boolean) {
        activity.tabHost.isEnabled = enabled
    }

    /** The spinner of the current web tab's pull to refresh; the tab stops it when its page finishes. */
    override fun setRefreshing(refreshing: Boolean) {
        (currentWebTab() as? WebViewFragment)?.swipeRefresh?.isRefreshing = refreshing
    }

    override fun handleDeepLink(uri: Uri, isExternal: Boolean) {
        activity.runOnUiThread { activity.openLink(uri.toString()) }
    }

    override fun onResume() {
        reviews.onSessionStart()
        reviews.maybeShowReviewDialog()
    }

    override fun hideLoadingView() {
        activity.hideLoadingDialog()
    }

    /** appLinking: the page's link opened by the app that handles it. */
    override fun showPrompt(title: String, message: String, action: String) {
        IntentNavigator(activity).openUrl(activity, Uri.parse(message), false)
    }

    /** updateChecklist: a milestone of the review prompt. */
    override fun setNotificationsEnabled(channel: String, enabled: Boolean) {
        reviews.setChecklistItemDone(channel, enabled)
    }

    /** The screen the current tab shows. */
    override fun getUserSession(): LocationTarget? = activity.currentPage()
    private var shownUserMenu: UserMenu? = null

    /**
     * Null while nobody is logged in (the side menu's header then shows its login button). The header calls this
     * from its own bind, which setUserMenu2 runs again: only a menu the header does not show yet is passed on.
     */
    override fun updateUserMenu(userMenu: UserMenu?) {
        if (userMenu == shownUserMenu) return
        shownUserMenu = userMenu
        activity.sideMenu.setUserMenu2(userMenu)
    }

    override fun getSearchState(): UserSessionControl = userSession

    /** appForceImportContacts: the import of contacts, asked again. */
    override fun showInfo(title: String, message: String) {
        showLoadingView()
    }

    /** appShare: the system share sheet with the page's text and link. */
    override fun showConfirmation(title: String, message: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, listOf(title, message).joinToString(" "))
        activity.startActivity(Intent.createChooser(send, null))
    }

    override fun getReviewsController(): ReviewsController = reviews

    override fun onBackPressed() {
        activity.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    /** geolocate: the location of the device, fetched once and passed to the page. */
    override fun geolocate() {
        val page = getUserSession() as? MainView ?: return
        activity.locationHelper.updateLocation(page)
    }

    override fun openWebPage(uri: Uri, isHtml: Boolean) {
        IntentNavigator(activity).openUrl(activity, uri, isHtml)
    }

    override fun onPageLoadStarted() {
        setRefreshing(true)
    }

    override fun hideError() {
        activity.hideNetworkError()
    }

    companion object {
        const val GOOGLE_SIGN_IN_REQUEST = 101
        const val LOCATION_REQUEST = 2
        const val CONTACTS_REQUEST = 3
    }
}
