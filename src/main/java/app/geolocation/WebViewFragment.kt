/*
 * Hosts a NestedScrollWebView inside a home tab and hands page logic to a WebViewPresenter, which
 * calls back into this fragment to update the toolbar, progress bar, error view, filter action and
 * pull-to-refresh. newInstance writes the page settings into the arguments Bundle under
 * "WebViewFragment$..." keys. The lazy tabNavigator reads them back in buildPresenter the first
 * time it is touched. The init block hands this fragment to a component for the @Inject fields,
 * and the Koin fields resolve lazily, so all of them are ready before the presenter is built.
 * Views are bound in onCreateView before the presenter inflates its layout, onActivityCreated
 * attaches the presenter and onDestroy destroys its web view.
 */
package app.geolocation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import br.com.casamentos.launcher.R
import app.common.refresh.Refreshable
import app.launcher.presentation.main.MainPresenterView
import app.launcher.presentation.main.MainViewContract
import app.navigation.impl.Navigator
import app.navigation.model.DismissibleScreen
import app.share.WebViewHeightHelper
import app.tabs.menu.AppBarController
import app.tracking.AnalyticsTracker
import app.tracking.deeplink.PtraficoTracker
import app.toolbar.ToolbarActions
import app.ui.base2.BaseFragment
import app.ui.base2.HomeTabsView
import app.ui.util.KeyboardUtils
import app.vendors.list.VendorCategoryNavigator
import app.webbridge.DefaultWebAppBridge
import javax.inject.Inject
import net.wellavik.launcher.MainApplication
import net.wellavik.launcher.helpers.NestedScrollWebView
import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView
import org.koin.android.ext.android.inject

class WebViewFragment : BaseFragment(), ProvidersAppBarView, HomeTabsView, DismissibleScreen {

    /**
     * Assigned in bindViews; isLoading reports whether this assignment has happened yet.
     */
    lateinit var webview: NestedScrollWebView
    override lateinit var appBarLayout: AppBarLayout
    override lateinit var toolbar: Toolbar
    lateinit var mProgressBar: ProgressBar
    lateinit var swipeRefresh: SwipeRefreshLayout
    lateinit var errorConnectionView: ConnectionErrorView
    @Inject
    lateinit var javascriptUtilsManager: DefaultWebAppBridge
    @Inject
    lateinit var analyticsUtils: AnalyticsTracker
    @Inject
    lateinit var geolocationManager: LocationHelper
    @Inject
    lateinit var webViewHeightHelper: WebViewHeightHelper

    /**
     * Built on first access, which newInstance triggers right after assigning arguments; touching
     * it before that would build the presenter from the defaults ("" and zeros).
     */
    override val tabNavigator: ProvidersWebView by lazy { buildPresenter() }
    /**
     * Koin's inject() is lazy, so these three resolve only when buildPresenter first reads them.
     */
    private val locationService: Navigator by inject()
    private val applicationInstance: Application by inject()
    private val tracker: PtraficoTracker by inject()

    companion object {

        // For example, newInstance(url, R.string.x, R.drawable.y, 1080, 2.5f, 0) yields a fragment
        // whose presenter already has cookies synced and its app bar collapsed, because
        // isAppBarExpanded defaults to false.
        fun newInstance(
            url: String,
            title: Int,
            icon: Int,
            screenSize: Int,
            density: Float,
            position: Int,
            isAppBarExpanded: Boolean = false,
            categoryNavigator: VendorCategoryNavigator? = null
        ) = WebViewFragment().apply {
            // Must come before tabNavigator below, because that first read builds the presenter
            // from these arguments.
            arguments = buildArguments(url, title, icon, screenSize, density, position)
            tabNavigator.run {
                // Cookies are synced again in onCreateView.
                syncCookies()
                setAppBarExpanded(isAppBarExpanded)
                // With no navigator given, setPresenter is not called.
                categoryNavigator?.let { setPresenter(it) }
            }
        }

    }

    private fun buildArguments(
        url: String,
        title: Int,
        icon: Int,
        screenSize: Int,
        density: Float,
        position: Int
    ): Bundle {
        return Bundle().apply {
            // Each key here must match the one read in buildPresenter, or that value falls back to
            // its default.
            putString("WebViewFragment\$Url", url)
            putInt("WebViewFragment\$Title", title)
            putInt("WebViewFragment\$Icon", icon)
            putInt("WebViewFragment\$Position", position)
            putInt("WebViewFragment\$ScreenSize", screenSize)
            putFloat("WebViewFragment\$Density", density)
        }
    }

    /**
     * Runs during construction, before newInstance's apply block, so the injected fields exist
     * when the presenter is built.
     */
    init {
        DaggerLocationComponent.builder()
            .setAppComponent(MainApplication.getInstance().component)
            .build()
            .onFilterSelected(this)
    }

    override val webFragment: HomeTabsView
        get() = this

    override val filterPanel: WebViewFragment
        get() = this

    /**
     * Held in one lazy instance so that hideAppBar and unregisterScrollListener add and remove the
     * same listener object.
     */
    private val scrollListener: ViewTreeObserver.OnScrollChangedListener by lazy {
        ViewTreeObserver.OnScrollChangedListener {
            tabNavigator.syncScrollOffset()
        }
    }

    override fun unregisterScrollListener() {
        webview.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }

    override fun showAppBar() {
        // Every call registers another listener, and each one forwards the bar's vertical offset
        // to the presenter.
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                tabNavigator.updateVendorFixedBar(verticalOffset)
            }
        })
    }

    override fun isAppBarExpanded(): Boolean {
        return tabNavigator.isAppBarExpanded()
    }

    override fun reload() = tabNavigator.reloadCurrentUrl()

    override val navigator: FragmentActivity
        get() = requireActivity()

    override fun getWebView(): NestedScrollWebView = webview

    private fun buildPresenter(): ProvidersWebView {
        // With no arguments Bundle, each value falls back to "" or zero.
        val url = arguments?.getString("WebViewFragment\$Url") ?: ""
        val title = arguments?.getInt("WebViewFragment\$Title") ?: 0
        val icon = arguments?.getInt("WebViewFragment\$Icon") ?: 0
        val position = arguments?.getInt("WebViewFragment\$Position") ?: 0
        val screenSize = arguments?.getInt("WebViewFragment\$ScreenSize") ?: 0
        val density = arguments?.getFloat("WebViewFragment\$Density") ?: 0f
        // Lets the toolbar actions reach this fragment as their view.
        val toolbarActions = ToolbarActions(this)

        return WebViewPresenter(
            applicationInstance,
            this,
            url, title, icon, position, screenSize, density, toolbarActions,
            javascriptUtilsManager, analyticsUtils, geolocationManager, webViewHeightHelper, locationService, tracker
        )
    }

    private fun createFilterButton(context: Context): Button {
        // The style is passed as defStyleRes, with no attribute set and no defStyleAttr.
        return Button(context, null, 0, R.style.font_small_semibold).apply {
            isAllCaps = false
            gravity = Gravity.CENTER
            val horizontalPadding = context.resources.getDimensionPixelOffset(R.dimen.spacing_large)
            val verticalPadding = context.resources.getDimensionPixelOffset(R.dimen.spacing_small)
            setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
            // Kotlin's textSize setter goes through setTextSize(float), which treats 13 as scaled
            // sp.
            textSize = 13f
        }
    }

    override fun hideAppBar() {
        // The listener stays registered until onTabUnselected calls unregisterScrollListener.
        webview.viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    override fun configureAppBar(
        isConnectionError: Boolean,
        hasMarginTop: Boolean, hasMarginBottom: Boolean, trackingInfo: String
    ) {
        // Despite the local name, this is the presenter's height limit, used as the size of each
        // enabled margin: top only gives (limit, 0f), both give (limit, limit).
        val density: Float = tabNavigator.getMaxHeightLimit()

        try {
            errorConnectionView.showWithMargins(isConnectionError,
                if (hasMarginTop) density else 0f,
                if (hasMarginBottom) density else 0f, trackingInfo)
        } catch (e: IllegalAccessException) {
            // If the margin version throws IllegalAccessException, the error view is shown without
            // margins.
            errorConnectionView.showError(isConnectionError, trackingInfo)
        }

        // A connection error gets the connectivity title, and any other case gets the API error
        // title.
        val title: String = getString(
            if (isConnectionError) R.string.title_action_bar_connectivity else R.string.api_error_connection_title)
        setTabName(title)
    }

    override fun setTabName(title: String) {
        toolbar.title = title
    }

    override fun setEnabledScroll(enabled: Boolean) {
        // The loading view is shown when scroll is enabled and hidden when it is not.
        if (enabled) showLoading() else hideLoading()
        // A pull's spinner stops with the loading view.
        if (!enabled) swipeRefresh.isRefreshing = false
    }

    override fun setScrollPosition(position: Int) {
        mProgressBar.progress = position
    }

    override fun resetAppBar() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun onFocus() {
        mProgressBar.visibility = View.INVISIBLE
    }

    /**
     * The menu is cleared first so repeated calls never stack filter items. A reference such as
     * "ProductFilter" matches case-insensitively and adds an always-shown filter button that runs
     * onClickListener.
     */
    override fun showSnackbar(imageReference: String, onClickListener: View.OnClickListener) {
        // Does nothing when the fragment is not attached to a context.
        val context = context ?: return
        toolbar.menu.clear()
        val hasFilter = imageReference.contains("filter", ignoreCase = true)
        if (hasFilter) {
            val button = createFilterButton(context).apply {
                setText(R.string.title_filter)
                setOnClickListener(onClickListener)
                background = ContextCompat.getDrawable(context, R.drawable.selector_toolbar_filters_empty)
            }
            toolbar.menu.add(getString(R.string.title_filter))
                .apply {
                    actionView = button
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                }
        }
        // Right padding is spacing_small only when the filter button was added, and 0 otherwise.
        toolbar.setPadding(0, 0, if (hasFilter) context.resources.getDimensionPixelOffset(R.dimen.spacing_small) else 0, 0)
    }

    override val isFullscreen: Boolean
        get() = tabNavigator.isAppBarExpanded()

    override val isLoading: Boolean
        get() = ::webview.isInitialized

    /**
     * Both isDismissed and isAttached return isAdded.
     */
    override fun isDismissed(): Boolean = isAdded

    override fun isDismissible(): Boolean = tabNavigator.isAppBarExpanded()

    override fun isAttached(): Boolean = isAdded

    /**
     * Hiding the keyboard shares onTabReselected's logic.
     */
    override fun hideKeyboard() = onTabReselected()

    override fun expandAppBar() {
        // Toolbar navigation clicks go to the presenter's back handling.
        toolbar.setNavigationOnClickListener { tabNavigator.onBackPressed() }
    }

    override fun setTitle2(url: String) {
        tabNavigator.setPageTitle(url)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 102 with RESULT_OK scrolls the main view to the top, and nothing
        // happens if the activity is not a MainViewContract.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK)
            getWebViewCallback()?.scrollToTop()
    }

    override fun onRefresh() {
        // The back icon set here is cleared again in onLoadComplete.
        toolbar.setNavigationIcon(R.drawable.ic_back)
    }

    override fun onError() {
        // Clears the presenter's error URL before hiding the error view.
        tabNavigator.setErrorUrl(null)
        errorConnectionView.hide()
    }

    override fun onLoadComplete() {
        toolbar.setNavigationIcon(null)
    }

    override val isTabVisible: Boolean
        get() = tabNavigator.onBackPressed()

    override fun onTabUnselected() {
        unregisterScrollListener()
    }

    override fun onTabReselected() {
        // Without an activity there is no window, so this does nothing.
        activity?.let {
            KeyboardUtils.hideKeyboard(it, it.window.decorView.rootView)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_webview, container, false)
        // The base class receives the layout's root container.
        super.contentContainer = view.findViewById<ViewGroup>(R.id.rootView)

        // Views must be bound before the presenter inflates its layout and before
        // errorConnectionView is used below.
        bindViews(view)
        tabNavigator.apply {
            syncCookies()
            inflateLayout(inflater, container)
        }
        // If the presenter is not Refreshable, the cast yields null for the retry listener.
        errorConnectionView.attachRetryListener(tabNavigator as? Refreshable, this)
        return view
    }

    override fun initToolbar() {
        expandAppBar()
        // A toolbar tap resets state only when the presenter implements AppBarController.Host.
        toolbar.setOnClickListener {
            (tabNavigator as? AppBarController.Host)?.resetState()
        }
    }

    /**
     * A pull reloads the current page.
     */
    override fun initSwipeRefresh() {
        // Swipe-to-refresh reloads through the presenter, and setEnabledScroll(false) later stops
        // the spinner.
        swipeRefresh.setOnRefreshListener { tabNavigator.reloadCurrentUrl() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's web view is destroyed after the base fragment's own teardown.
        tabNavigator.destroyWebView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The presenter is attached only once the activity has been created.
        tabNavigator.attachToActivity()
    }

    private fun bindViews(view: View) {
        // Each ID must exist in fragment_webview, or the lateinit field gets a null from
        // findViewById.
        webview = view.findViewById(R.id.webview)
        appBarLayout = view.findViewById(R.id.appBarLayout)
        toolbar = view.findViewById(R.id.toolbar)
        mProgressBar = view.findViewById(R.id.progress)
        swipeRefresh = view.findViewById(R.id.swipe_to_refresh)
        errorConnectionView = view.findViewById(R.id.layout_connectionError)
    }

    fun getWebViewCallback(): MainPresenterView? {
        // Returns null whenever the activity is not a MainViewContract.
        return getHostWebViewFragment()?.getMainView()
    }

    fun getHostWebViewFragment(): MainViewContract? {
        return activity as? MainViewContract
    }

}
