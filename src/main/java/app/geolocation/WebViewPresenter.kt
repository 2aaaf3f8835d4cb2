/*
 * Runs one tab's WebView and ties it to the app's bars, scroll state, login cookies, analytics and
 * back navigation. inflateLayout must run first: it sets mainView and the lateinit barsManager,
 * then configures the WebView and triggers the first load. Page-start and page-finish callbacks
 * from the WebViewClient drive the flow. Page start resets the per-load flags and reattaches the
 * JavaScript bridge. Page finish marks the load done, recomputes bars, reports login state to the
 * page and, after a short delay, runs tracking and UI updates on the UI thread. Link clicks are
 * routed either to the WebView, the main view or ExternalActivity.
 */
package app.geolocation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.WebBackForwardList
import android.webkit.WebChromeClient
import android.webkit.WebHistoryItem
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.net.toUri
import com.google.gson.Gson
import com.squareup.okhttp.HttpUrl
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.net.MalformedURLException
import java.net.URL
import java.util.Timer
import java.util.TimerTask
import app.tabs.menu.AppBarController
import app.toolbar.ToolbarControl
import app.webbridge.PusherBridge
import app.launcher.presentation.main.MainViewContract
import app.vendors.list.VendorCategoryNavigator
import app.share.ActivityHolder
import app.share.DurationConstants
import app.share.DisplayUtils
import app.share.WebBridge
import app.share.WebViewHeightHelper
import app.tracking.AnalyticsSections
import app.tracking.AnalyticsTracker
import app.ErrorMessageFormatter
import app.tracking.deeplink.DeepLinkListener
import app.tracking.deeplink.PtraficoTracker
import app.common.refresh.Refreshable
import app.web.config.ConnectionStateMonitor
import app.web.config.WebViewLoader
import app.cookies.CookieHelper
import app.core.environment.ApiEnvironment
import app.navigation.impl.Navigator
import app.launcher.events.SimpleLoginBackEvent
import app.launcher.state.MenuUrlStore
import app.launcher.state.UserSession
import analytics.FeatureToggles
import analytics.UserAgentHelper
import analytics.WebFontLoader
import app.api.exception.ApiErrorReporter
import app.events.api.AppEvents
import org.koin.core.context.GlobalContext
import app.events.model.ConsumableEvent
import app.net.http.HttpCallSummary
import app.views.base.BridgeHostActivity
import net.wellavik.launcher.commons.legacycode.api.models.UrlHideBar
import net.wellavik.launcher.commons.legacycode.api.models.UrlStackBottom
import net.wellavik.launcher.helpers.NestedScrollWebView
import app.ui.base2.HomeTabsView
import app.ui.base2.MainView
import net.wellavik.launcher.presentation.screens.main.MainActivity
import net.wellavik.launcher.views.activities.ExternalActivity

/**
 * One instance serves one tab, identified by tabIndex. Several methods act only when the shared
 * scroll controller's state equals that index, so that only the visible tab moves the bars.
 */
class WebViewPresenter(
    private val appContext: Context,
    val view: ProvidersAppBarView,
    private var homeUrl: String,
    collapsedHeight: Int,
    maxHeight: Int,
    private var tabIndex: Int,
    private val barsHeight: Int,
    private var maxHeightLimit: Float,
    override val javascriptInterfaceManager: ToolbarControl,
    private val javascriptUtilsManager: PusherBridge,
    private val analyticsUtils: AnalyticsTracker,
    private val geolocationManager: LocationHelper,
    private val webViewHeightHelper: WebViewHeightHelper,
    private val plannerDeepNavigationController: Navigator,
    // Variables de Tracking de eventos DeepLinking
    private val deepLinkTracker: PtraficoTracker
) : ProvidersWebView, AppBarController.Host, Refreshable, DeepLinkListener {
    /**
     * URL whose load failed; set by showError and cleared at each page start. While it is
     * non-null, received titles are ignored and showEmptyState reloads it.
     */
    private var errorUrl: String? = null
    /**
     * Set by showError. onLoadStarted clears it only when this tab's WebView is the active one, so
     * an inactive tab keeps its error flag.
     */
    private var errorShown = false

    /**
     * Set by onBackPressed just before goBack. The delayed page-finish task reads it for tracking
     * and then clears it.
     */
    private var goingBack = false
    /**
     * Assigned in inflateLayout; until then it is null and every getMainView()?. chain does
     * nothing.
     */
    private var mainView: MainViewContract? = null
    /**
     * Created in inflateLayout; any bar call made before that throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var barsManager: AppBarController
    private var categoryNavigator: VendorCategoryNavigator? = null

    /**
     * Written only through setAppBarExpanded. onBackPressed and updateBackButton use it to choose
     * their branch.
     */
    private var appBarExpanded = false
    /**
     * Obtained in attachToActivity only when the activity is a MainActivity; otherwise it stays
     * null and every scroll and offset update is skipped.
     */
    private var scrollController: ScrollOffsetController? = null
    /**
     * 0 while a page is loading (set at page start) and 1 after it finishes; isLocked reports the
     * loading state.
     */
    private var loadState = 0
    /**
     * Recomputed at every page start by checkStackBottom and exposed through canScroll.
     */
    private var scrollable = false
    /**
     * Makes the absolute scroll of scrollWithOffset happen once per back navigation. It is cleared
     * on each back press and after each page finish.
     */
    private var scrollHandled = false
    /**
     * While true, page finish leaves the bars alone so that a showBars call made during the load
     * is not undone. Cleared at the next page start.
     */
    private var barsForced = false
    private var lastLoadedUrl: String? = null
    /**
     * Same role as barsForced, but set by setBarsModes, so modes chosen by the page survive until
     * the next load starts.
     */
    private var lockApplied = false
    /**
     * Resolved on first use from view.webFragment and then cached, even when that first result is
     * null.
     */
    private val homeTabs: HomeTabsView? by lazy { view.webFragment }
    /**
     * Created lazily, one per presenter. Its tasks run on the timer thread, so each one posts its
     * UI work through runOnUiThread.
     */
    private val timer: Timer by lazy<Timer>(TimerSupplier)

    /**
     * Forwards the offset to the bar controller, which is valid only after inflateLayout.
     */
    override fun setAppBarOffset(offset: Float) {
        barsManager.applyScrollOffset(offset)
    }

    /**
     * Prefers the activity of homeTabs when it is a Fragment and falls back to the main view's
     * activity; returns null when neither is available.
     */
    private fun getActivityOrNull(): Activity? = (homeTabs as? androidx.fragment.app.Fragment)?.activity
        ?: mainView?.getActivity2()

    /**
     * Copies the geo-IP cookie of the API domain into the geolocation manager. It is called from
     * the background thread started at page finish.
     */
    private fun updateGeoIpId() {
        val geoIpId = CookieHelper.getCookieValue(ApiEnvironment.getDomain(), "PREF_GEO_IP_ID")
        geolocationManager.saveGeoPreferencesId(geoIpId)
    }

    override fun isErrorShown(): Boolean = errorShown

    /**
     * Marks the bars as forced before expanding them, so the page-finish handler of the current
     * load skips its URL-based bar update.
     */
    override fun showBars(animated: Boolean) {
        barsForced = true
        barsManager.expandAppBar()
    }

    override fun getMaxHeightLimit(): Float = maxHeightLimit

    /**
     * Returns early when there is no main view. It asks the page to create a GUID only when the
     * stored user has no GUID and the main view reports no session.
     */
    private fun updateUserGuid() {
        val guidReceived = getMainView()?.getMainView()?.hasSession() ?: return
        val guid = UserSession.getInstance().user?.guid
        if (guid.isNullOrEmpty() && !guidReceived) {
            view.getWebView().runJavascript("androidAppUsersProxy.onGUIDReceived(GuidManager.init());")
        }
    }

    override fun setPresenter(presenter: VendorCategoryNavigator?) {
        this.categoryNavigator = presenter
    }

    fun getCategoryNavigator(): VendorCategoryNavigator? = categoryNavigator

    override fun getErrorUrl(): String? = errorUrl

    /**
     * Each cast yields null for other activity types, and the matching wiring is then skipped. The
     * host is set even when null, while the pusher is set only when a main view exists.
     */
    override fun attachToActivity() {
        val activity = getActivityOrNull()
        val tabHost = activity as? MainActivity
        scrollController = tabHost?.getCollapsingHelper()
        val bridgeHost = activity as? BridgeHostActivity
        val main = activity as? MainViewContract

        if (bridgeHost != null) {
            javascriptUtilsManager.setAnalytics(bridgeHost.navigationHost)
        }
        javascriptUtilsManager.setHost(main)
        main?.getMainView()?.let {
            javascriptUtilsManager.setPusher(it)
        }
    }

    /**
     * Acts only on paths that start with /app-loginresult.php. With the native flag on, it pops
     * this tab's native screen; otherwise it reloads the home URL in the WebView.
     */
    private fun handleAppLoginResult(url: URL) {
        if (url.path.startsWith("/app-loginresult.php")) {
            if (FeatureToggles.isNativeEnabled) {
                plannerDeepNavigationController.popScreen(getTabIndex())
            } else {
                loadUrl(getHomeUrl())
            }
        }
    }

    /**
     * Uses two flags from CookieHelper and has three outcomes. When both flags are true, the
     * page's own verificaComSession() result is passed to the bridge and the session cookies are
     * persisted. When only the first is true, 'true' is passed. Otherwise 'false' is passed.
     */
    private fun checkLoggedState(url: String) {
        val loginState = CookieHelper.checkLoginState(url)
        val isLogged0 = loginState[0]
        val isLogged1 = loginState[1]
        Timber.tag("LauncherUsersAndroid").d("checkLogged: %s checkLoggedAndVerify: %s", isLogged0, isLogged1)

        if (isLogged0) {
            if (isLogged1) {
                WebViewLoader.loadUrl(view.getWebView(), "javascript:androidAppUsersProxy.isLogged(verificaComSession());")
                handleLoggedCheck(url)
            } else {
                WebViewLoader.loadUrl(view.getWebView(), "javascript:androidAppUsersProxy.isLogged('true');")
            }
        } else {
            WebViewLoader.loadUrl(view.getWebView(), "javascript:androidAppUsersProxy.isLogged('false');")
        }
    }

    /**
     * Pushes the stored cookies to the web base URL and domain; it does nothing when none are
     * stored.
     */
    override fun syncCookies() {
            val cookies = CookieHelper.getStoredCookies()
            if (cookies != null) {
                CookieHelper.syncCookies(ApiEnvironment.getWebBaseUrl(), ApiEnvironment.getDomain(), cookies)
            }
    }

    override fun getHomeUrl(): String = homeUrl

    /**
     * Runs only for the current tab and only when the main view's session object is a
     * HomeTabsView. It passes the WebView's current scrollY to setScrollGuard.
     */
    override fun syncScrollOffset() {
        val controller = scrollController
        if (controller != null && controller.getState() == getTabIndex()) {
            val scrollValue = view.getWebView().scrollY
            val main = getMainView()
            if (main != null) {
                if (main.getMainView().getUserSession() is HomeTabsView) {
                    setScrollGuard(scrollValue)
                }
            }
        }
    }

    /**
     * For tel: links, the tracked value drops the four-character scheme prefix, so "tel:123" is
     * tracked as "123". Every URL, tel or not, is then handed to openWebPage.
     */
    private fun openTelLink(url: String) {
        val uri = url.toUri()
        if ("tel" == uri.scheme) {
            analyticsUtils.trackFirebase(appContext, "llamada mobile", "phone", url.substring(4))
            analyticsUtils.trackAppsFlyer(appContext, "llamada mobile", "phone", url.substring(4))
        }
        getMainView()?.getMainView()?.openWebPage(uri, false)
    }

    private fun onPageFinishedUrl(url: String) {
        // Ends the loading state, so isLocked now returns false.
        loadState = 1
        deepLinkTracker.trackIfMatched(this, getTabIndex())
        removeLeMobileCookies()
        // The cookie read and GUID check start on a new thread at every page finish and do not
        // block the WebView callback.
        Thread {
            updateGeoIpId()
            updateUserGuid()
        }.start()

        val controller = scrollController
        // Bars follow the URL only for the current tab, and only when neither showBars nor
        // setBarsModes took control during this load.
        if (controller != null && controller.getState() == getTabIndex() && !barsForced && !lockApplied) {
            updateBarsForUrl(url)
        }

        try {
            val urlObj = DisplayUtils.toUrl(url)
            // Everything below applies only to hosts equal to or under the API domain; foreign
            // pages get no login check or tracking.
            if (isOwnDomainHost(urlObj.host)) {
                // Clearing history on the home page means back navigation never returns to pages
                // visited before home.
                if (isHomeUrl()) {
                    view.getWebView().clearHistory()
                }
                checkLoggedState(url)

                // Delayed by durationShort so the page has settled. Any exception inside is logged
                // and does not stop the timer thread.
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        getActivityOrNull()?.runOnUiThread {
                            try {
                                view.setEnabledScroll(false)
                                view.onFocus()
                                updateBackButton()
                                // This cast throws when homeTabs is not a MainView; the catch
                                // below then skips the remaining steps, including the tracking and
                                // the flag resets.
                                geolocationManager.requestLocationIfNeeded(homeTabs as MainView)
                                trackPageView(urlObj, isGoingBack())
                                // Reset after trackPageView has read the flag, so only the page
                                // reached through a back press counts as going back.
                                goingBack = false
                                scrollHandled = false
                                handleAppLoginResult(urlObj)
                            } catch (e: Exception) {
                                Timber.d(e)
                            }
                        }
                    }
                }, DurationConstants.durationShort.toInt().toLong())
            }
        } catch (e: MalformedURLException) {
            Timber.tag("LauncherUsersAndroid").e(e, "MalformedURLException in onPageFinished")
        }

        // The keyboard stays as it is only when the finished URL is the recorded error URL.
        if (url != getErrorUrl()) {
            view.hideKeyboard()
        }
    }

    /**
     * Resets per-load state in order. lastLoadedUrl must be set before checkStackBottom reads it,
     * and the bridge is reset before onLoadStarted attaches it again.
     */
    private fun onPageStartedUrl(url: String) {
        getMainView()?.getMainView()?.updateSection(url)
        loadState = 0
        lastLoadedUrl = url
        barsForced = false
        lockApplied = false
        checkStackBottom()

        val controller = scrollController
        if (controller != null && controller.getState() == getTabIndex()) {
            // Each new page starts with the shared scroll position at zero before the bars are
            // recomputed.
            scrollController?.scroll = 0f
            updateBarsForUrl(url)
        }
        getMainView()?.scheduleLoadingTimeout(DurationConstants.durationMedium.toInt())
        detachJavascriptInterfaces()
        requestLocationIfActive(url)
        onLoadStarted()
        setErrorUrl(null)
    }

    override fun getTabIndex(): Int = tabIndex

    /**
     * The first scroll after a back navigation uses an absolute position, because the restored
     * page does not start at the top. Every other scroll uses the incremental path.
     */
    private fun setScrollGuard(state: Int) {
        if (isGoingBack() && !scrollHandled) {
            scrollWithOffset(state)
        } else {
            scrollWithOffsetNoLoad(state)
        }
    }

    /**
     * An empty list is returned when the store has none, so callers never receive null.
     */
    override fun getUrlHideBars(): ArrayList<UrlHideBar> =
        MenuUrlStore.getInstance().hideBarUrls ?: ArrayList()

    /**
     * Injects the tracking script once and then resets the tracker, so a later call does nothing
     * until a new deep link is matched.
     */
    override fun onDeepLinkReady() {
        deepLinkTracker.getUrl()?.let {
            view.getWebView().runJavascript(deepLinkTracker.buildTrackingScript(it))
            deepLinkTracker.reset()
        }
    }

    /**
     * True only when the navigator's current WebView equals this one; false when the presenter,
     * main view or navigator is missing.
     */
    override fun isActiveWebView(presenter: MainViewContract?, webView: NestedScrollWebView): Boolean {
        return presenter?.getMainView()?.getNavigator()?.let { navigator ->
            navigator.getWebView() == webView
        } ?: false
    }

    /**
     * Acts only in the "top" and "none" visibility modes. Near the bottom of the page, bars are
     * offset by the full collapsedHeight; elsewhere by 0. Example: with scrollRange 3000, height
     * 1000 and collapsedHeight 150, the threshold is 1850. A state of 1900 gives an offset of 150,
     * and a state of 500 gives 0.
     */
    private fun scrollWithOffset(state: Int) {
        scrollHandled = true
        if (barsManager.visibilityMode.compareTo("top") == 0 || barsManager.visibilityMode.compareTo("none") == 0) {
            val collapsedHeight = barsManager.collapsedHeight
            val height = view.getWebView().height
            if (state >= view.getWebView().scrollRange - height - collapsedHeight.toInt()) {
                scrollController?.scroll = state.toFloat()
                scrollController?.maxScroll = collapsedHeight
                scrollController?.let {
                    applyOffset(it.maxScroll)
                }
            } else {
                scrollController?.scroll = state.toFloat()
                scrollController?.maxScroll = 0f
                scrollController?.let {
                    applyOffset(it.maxScroll)
                }
            }
        }
    }

    override fun setErrorUrl(url: String?) {
        errorUrl = url
    }

    /**
     * Adds the scroll delta since the last call to maxScroll and clamps the result to [0,
     * collapsedHeight]. Example: with maxScroll 40, scroll 100 and collapsedHeight 150, a state of
     * 160 gives 100. A later state of 300 gives 240, which is clamped to 150.
     */
    private fun scrollWithOffsetNoLoad(state: Int) {
        if (barsManager.visibilityMode.compareTo("top") == 0 || barsManager.visibilityMode.compareTo("none") == 0) {
            scrollController?.let { controller ->
                val offset = state.toFloat()
                controller.maxScroll = controller.maxScroll + (offset - controller.scroll)
                controller.scroll = offset
                val collapsedHeight = barsManager.collapsedHeight
                if (controller.maxScroll > collapsedHeight) {
                    controller.maxScroll = collapsedHeight
                }
                if (controller.maxScroll < 0) {
                    controller.maxScroll = 0f
                }
                applyOffset(controller.maxScroll)
            }
        }
    }

    /**
     * Nested scrolling couples the WebView to the surrounding layout. Turning it off stops the
     * swipe from reaching that layout.
     */
    override fun setSwipeEnabled(enabled: Boolean) {
        view.getWebView().setNestedScrollingEnabled(enabled)
    }

    fun getBarsHeight(): Int = barsHeight

    /**
     * takeIf on this yields the presenter itself only when its WebView is active. It prompts for
     * location permission only when an activity is also available.
     */
    private fun requestLocationIfActive(url: String) {
        takeIf { isActiveWebView(getMainView(), view.getWebView()) }?.let { presenter ->
            presenter.getActivityOrNull()?.let { activity ->
                presenter.geolocationManager.showPermissionIfNeeded(activity, url, presenter.homeTabs, 102)
            }
        }
    }

    override fun setWebViewHeight(height: Int) {
        // Sizes the pull-to-refresh layout around the WebView, the child of the CoordinatorLayout;
        // any other parent throws ClassCastException.
        val container = view.getWebView().parent as ViewGroup
        val params = container.layoutParams as CoordinatorLayout.LayoutParams
        params.height = height
        container.layoutParams = params
    }

    /**
     * Returns false, letting the WebView load, only for http(s) URLs on the own domain while
     * connected. Every other case returns true and is handled here: foreign hosts leave the
     * WebView, URLs that toUrl rejects go to the scheme handlers, and offline loads show an error
     * screen instead.
     */
    private fun shouldOverrideWebUrl(webView: WebView, url: String): Boolean {
        if (ConnectionStateMonitor.isConnected()) {
            view.hideKeyboard()
            try {
                val httpUrl = DisplayUtils.toUrl(url)
                if (httpUrl.protocol == "http" || httpUrl.protocol == "https") {
                    if (isOwnDomainHost(httpUrl.host)) {
                        return false
                    }
                    // Links to this tracking host open through the main view instead of
                    // ExternalActivity.
                    if (httpUrl.host.contains("app.appsflyer.com") && getMainView() != null) {
                        getMainView()?.getMainView()?.openWebPage(url.toUri(), false)
                    } else if (!isOwnDomainHost(httpUrl.host)) {
                        openExternal(webView, url)
                    } else if (httpUrl.host.endsWith("engagedsupport." + ApiEnvironment.getDomain())) {
                        openExternal(webView, url)
                    }
                }
            } catch (e: MalformedURLException) {
                // A malformed URL with the custom scheme is rewritten to http first; any other
                // malformed URL goes straight to openTelLink.
                if (isExternalScheme(url)) openExternalScheme(url) else openTelLink(url)
            }
        } else {
            showError(url, ErrorMessageFormatter().format(false, "WebViewPresenter", "$url -111"))
        }

        return true
    }

    override fun resetState() {
        view.getWebView().scrollTo(0, 0)
    }

    /**
     * An empty list stands in for a missing store value, so checkStackBottom simply finds no
     * match.
     */
    fun getStackBottomUrls(): ArrayList<UrlStackBottom> =
        MenuUrlStore.getInstance().getStackBottomUrls2() ?: ArrayList()

    override fun setAppBarExpanded(expanded: Boolean) {
        appBarExpanded = expanded
    }

    private fun trackPageView(urlObj: URL, goingBack: Boolean) {
        if (isActiveWebView(getMainView(), view.getWebView())) {
            trackSection(urlObj.path, goingBack)
        }
    }

    /**
     * Builds a diagnostic string such as "TabPos: 0, BackSize: 2, Urls:  - 0: /a.php - 1: /b.php".
     * Concatenating the Regex with a string uses its pattern text, so the prefix is removed as a
     * plain string. Any throwable yields "Exception...".
     */
    private fun buildBackHistory(history: WebBackForwardList): String {
        return try {
            val tabPos = "TabPos: ${getTabIndex()}"
            var urls = "BackSize: ${history.size}"
            urls += ", Urls: "
            for (i in 0 until history.size) {
                urls += if (history.getItemAtIndex(i) !== null) {
                    " - ${i}: ${history.getItemAtIndex(i).url.replace("https://" + Regex("www.portal.example"), "")}"
                } else {
                    " - ${i}: null WHI!"
                }
            }
            "$tabPos, $urls"
        } catch (_: Throwable) {
            "Exception..."
        }
    }

    /**
     * Sets scrollable when the last started URL begins with the web base URL followed by any
     * stack-bottom path. The first match ends the search.
     */
    private fun checkStackBottom() {
        scrollable = false
        val urlStackBottoms = getStackBottomUrls()
        lastLoadedUrl?.let { lastLoadedUrl ->
            for (url: UrlStackBottom in urlStackBottoms) {
                if (lastLoadedUrl.startsWith("${ApiEnvironment.getWebBaseUrl()}${url.url}")) {
                    scrollable = true
                    break
                }
            }
        }
    }

    /**
     * Loads only into an active, still-empty WebView (URL null or about:blank). Without a session,
     * it shows the refresh indicator and appends forceNoChat=1, using & when the URL already has a
     * query. Example: "…/app_menu.php?a=1" becomes "…?a=1&forceNoChat=1", and "…/app_menu.php"
     * becomes "…?forceNoChat=1".
     */
    override fun loadInitialUrl() {
        if (getMainView() != null && isActiveWebView(getMainView(), view.getWebView())
            && (view.getWebView().url == null || view.getWebView().url == "about:blank")
        ) {
            if (getMainView()?.getMainView()?.hasSession() == true) {
                loadUrl(getHomeUrl())
                return
            }
            getMainView()?.getMainView()?.setRefreshing(true)
            val url = getHomeUrl()
            if (url.isNotEmpty() && url.contains("?")) {
                Timber.d("Executing initial URL with parameter to avoid opening chat: %s", "${url}&forceNoChat=1")
                loadUrl("${url}&forceNoChat=1")
            } else {
                Timber.d("Executing initial URL with parameter to avoid opening chat: %s", "${url}?forceNoChat=1")
                loadUrl("${url}?forceNoChat=1")
            }
        }
    }

    /**
     * Without an activity nothing happens, and the current load is not stopped.
     */
    private fun openExternal(webView: WebView, url: String) {
        getActivityOrNull()?.let { activity ->
            activity.startActivity(Intent(activity, ExternalActivity::class.java).apply {
                putExtra("ExternalActivity\$Url", url)
            })
            webView.stopLoading()
        }
    }

    /**
     * Delegates to the controller's isAllowedUrl and returns false when there is no controller.
     */
    override fun isUrlExcluded(url: String): Boolean {
        return scrollController?.isAllowedUrl(url) ?: false
    }

    /**
     * The page answers through the androidAppUsersProxy bridge with the value of its reduced
     * variable.
     */
    override fun requestReducedState() {
        view.getWebView().runJavascript("androidAppUsersProxy.getJSVariable('reduced', reduced);")
    }

    /**
     * Clears the history, then copies the WebView cookies for the URL onto the current user.
     */
    private fun persistCookies(url: String) {
            view.getWebView().clearHistory()
            val cookies = CookieManager.getInstance().getCookie(url)
            val user = UserSession.getInstance().user
            CookieHelper.applyCookiesToUser(cookies, user)
    }

    /**
     * Packs the failure into an HttpCallSummary marked as non-native and posts it as JSON wrapped
     * in a ConsumableEvent. An empty string replaces a missing user id.
     */
    private fun notifyError(errorCode: Int, errorMessage: String, failingUrl: String) {
        val event = HttpCallSummary()
        event.isNativeCall = false
        event.responseCode = errorCode
        event.url = failingUrl
        event.message = errorMessage
        val json = Gson().toJson(event)
        GlobalContext.get().get<AppEvents>().observeUserEmail().postValue(ConsumableEvent(json))
        // Reported as a failed native call is (MainApplication's call listener).
        GlobalContext.get().get<ApiErrorReporter>().reportHttpError(event, UserSession.getInstance().user.getUserId() ?: "")
    }

    /**
     * Each page start schedules its own task to disable scrolling after durationLong; earlier
     * tasks are not cancelled.
     */
    private fun scheduleLoadTimer() {
        val activity = getActivityOrNull()
        if (activity != null) {
            timer.schedule(PageLoadTimerTask(activity, this), DurationConstants.durationLong.toInt().toLong())
        }
    }

    override fun isAppBarExpanded(): Boolean = appBarExpanded

    /**
     * Forces the "bottom"/"both" modes on ureq.php pages when not fullscreen and when the tab's
     * native stack holds at most one screen. Every other URL follows the controller's own rules.
     * The cast throws if homeTabs is not a MainView.
     */
    private fun updateBarsForUrl(url: String) {
        if (!(homeTabs as MainView).isFullscreen && isPlannerAtRoot() && url.contains("ureq.php")) {
            barsManager.setModes("bottom", "both")
        } else {
            barsManager.onUrlLoaded(url)
        }
    }

    override fun canScroll(): Boolean = scrollable

    /**
     * All steps share one try, so a failure in one step skips the rest, including
     * scheduleLoadTimer and the error reset, without any trace.
     */
    private fun onLoadStarted() {
        try {
            javascriptInterfaceManager.attach(appContext)
            getMainView()?.getMainView()?.onPageLoadStarted()
            view.onError()
            view.setEnabledScroll(true)
            scheduleLoadTimer()
            if (isErrorShown() && isActiveWebView(getMainView(), view.getWebView())) {
                getMainView()?.getMainView()?.hideError()
                errorShown = false
            }
        } catch (_: Exception) {
        }
    }

    /**
     * The trim treats every character up to the space as blank. Titles containing the placeholder,
     * the API domain or about:blank are rejected. The back button is refreshed even when the title
     * is null or rejected.
     */
    override fun setPageTitle(title: String?) {
        title?.let {
            if (title.trim { it <= ' ' }.isNotEmpty() && !title.contains("#TITLE#") && !title.contains(ApiEnvironment.getDomain()) && !title.contains("about:blank")) {
                view.setTabName(title)
            }
        }
        updateBackButton()
    }

    override fun expandBars() {
        barsManager.expandAppBar()
    }

    /**
     * Matches updateBarsForUrl, but without the native-root check, and it reports through
     * onUrlChanged instead of onUrlLoaded.
     */
    override fun updateBarsForCurrentUrl() {
        if (view.getWebView().url != null) {
            val currentUrl = view.getWebView().url
            if (!(homeTabs as MainView).isFullscreen) {
                if (currentUrl.contains("ureq.php")) {
                    barsManager.setModes("bottom", "both")
                    return
                }
            }
            barsManager.onUrlChanged(currentUrl)
        }
    }

    private fun isExternalScheme(url: String): Boolean = url.startsWith("external-portal://")

    override fun updateVendorFixedBar(position: Int) {
        view.getWebView().runJavascript("update_vendor_fixedbar($position);")
    }

    private fun cannotGoBack(): Boolean {
        return !view.getWebView().canGoBack()
    }

    override fun setLockedOffset(offset: Float) = applyOffset(offset)

    override fun getOrientation(): Int = appContext.resources.configuration.orientation

    /**
     * Sets the maximum and minimum scroll to the same value, so the bar offset is pinned there.
     */
    override fun applyOffset(offset: Float) {
        scrollController?.let { controller ->
            controller.maxScroll = offset
            controller.setMinScroll(offset)
        }
    }

    override fun isGoingBack(): Boolean = goingBack

    /**
     * A null URL is ignored. Otherwise the panel is collapsed and the current URL is sent as the
     * referer; on reload it equals the target.
     */
    override fun loadUrl(url: String?) {
        url?.let {
            getMainView()?.getMainView()?.getDialogFactory()?.collapsePanel()
            WebViewLoader.loadUrlWithReferer(view.getWebView(), url, view.getWebView().url)
        }
    }

    /**
     * Chooses one of three branches. An expanded panel is collapsed. With no WebView history and
     * expanded bars, back goes to the native screen. With usable history away from home, the
     * WebView goes back, unless a logged-in user would land on a login or signup page. Only the
     * history branch returns true.
     */
    override fun onBackPressed(): Boolean {
        if (isDialogShowing()) {
            getMainView()?.getMainView()?.getDialogFactory()?.collapsePanel()
        } else if (cannotGoBack() && isAppBarExpanded()) {
            plannerDeepNavigationController.navigateBack()
            barsManager.onUrlLoaded(null)
        } else if (canGoBackInHistory() && (!isHomeUrl() || isAppBarExpanded())) {
            if (UserSession.getInstance().user.isLogged == true && isPreviousLoginPage()) {
                plannerDeepNavigationController.navigateBack()
                barsManager.onUrlLoaded(null)
            } else {
                val history = view.getWebView().copyBackForwardList()
                // A list holding only the current page cannot be stepped back, so home is reloaded
                // instead.
                if (history.size == 1) {
                    goHome()
                } else {
                    // The previous item's title is applied before goBack so the tab name changes
                    // at once. A null item is logged as a diagnostic event instead.
                    val lastHistory = history.getItemAtIndex(history.currentIndex - 1)
                    detachJavascriptInterfaces()
                    getMainView()?.getMainView()?.getDialogFactory()?.collapsePanel()
                    goingBack = true
                    scrollHandled = false
                    if (lastHistory != null) {
                        setPageTitle(lastHistory.title)
                    } else {
                        val sb = buildBackHistory(history)
                        analyticsUtils.trackEventAll(appContext, "cr_20200114_co_back_button", "info", sb)
                    }
                    view.getWebView().goBack()
                }
            }
            return true
        }
        return false
    }

    /**
     * A missing stack counts as size 0, so the tab is treated as being at its root.
     */
    private fun isPlannerAtRoot(): Boolean = (plannerDeepNavigationController.getTabStack(getTabIndex())?.size ?: 0) <= 1

    /**
     * Requires canGoBack and a previous item that is not about:blank. Any exception, for example
     * when there is no previous item, gives false. A false result while the home URL is the
     * simple-login page also posts SimpleLoginBackEvent.
     */
    override fun canGoBackInHistory(): Boolean {
        return try {
            val history = view.getWebView().copyBackForwardList()
            val lastHistory = history.getItemAtIndex(history.currentIndex - 1)

            val result = view.getWebView().canGoBack() && (lastHistory.url != "about:blank")
            if (!result && isSimpleLoginPath()) {
                EventBus.getDefault().post(SimpleLoginBackEvent())
            }
            result
        } catch (e: Exception) {
            false
        }
    }

    override fun evaluateJavascript(script: String) {
        view.getWebView().runJavascript(script)
    }

    override fun getLoadState(): Int = loadState

    override fun isLocked(): Boolean = loadState == 0

    /**
     * Recording the lock keeps page finish from replacing these modes with URL-based ones.
     */
    override fun setBarsModes(visibilityMode: String, lockMode: String) {
        lockApplied = true
        barsManager.setModes(visibilityMode, lockMode)
    }

    /**
     * Checks the home URL, not the current one, for an exact path match; a parse failure gives
     * false.
     */
    private fun isSimpleLoginPath(): Boolean {
        return try {
            URL(getHomeUrl()).path == "/com-SimpleLogin.php"
        } catch (_: Throwable) { false }
    }

    override fun reloadCurrentUrl() {
        loadUrl(view.getWebView().url)
    }

    /**
     * Retries the failed URL, but only while the error screen is flagged.
     */
    override fun showEmptyState() {
        if (isErrorShown() && getErrorUrl() != null) {
            loadUrl(getErrorUrl())
        }
    }

    override fun getMainView(): MainViewContract? = mainView

    private fun handleLoggedCheck(url: String) {
        if (CookieHelper.hasSessionCookie(url)) {
            persistCookies(url)
        }
    }

    /**
     * True when the previous history item's path contains the login or signup page; any failure,
     * including the lack of a previous item, gives false.
     */
    fun isPreviousLoginPage(): Boolean = try {
        val lastHistory = view.getWebView().copyBackForwardList().getItemAtIndex(view.getWebView().copyBackForwardList().currentIndex - 1) as WebHistoryItem
        val url = DisplayUtils.toUrl(lastHistory.url)
        url.path.isNotEmpty() &&
                (url.path.contains("/users-login.php") || url.path.contains("/users-signup.php"))
    } catch (_: Throwable) { false }

    /**
     * Paired with attachJavascriptInterfaces: the bridge is reset at each page start and before
     * going back or home, and attached again by onLoadStarted.
     */
    private fun detachJavascriptInterfaces() = javascriptInterfaceManager.reset()

    private fun isDialogShowing(): Boolean = getMainView()?.getMainView()?.getDialogFactory()?.isPanelExpanded() ?: false

    override fun attachJavascriptInterfaces() = javascriptInterfaceManager.attach(appContext)

    override fun getScrollRange2(): Int = view.getWebView().scrollRange

    /**
     * Grants geolocation only to own-domain origins, without retaining the decision. Load progress
     * is forwarded to the view, and titles are ignored while an error URL is set.
     */
    private fun buildChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
                callback?.invoke(origin, isOwnDomainOrigin(origin), false)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                this@WebViewPresenter.view.setScrollPosition(newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                if (getErrorUrl() == null) {
                    setPageTitle(title)
                }
            }
        }
    }

    private fun isOwnDomainOrigin(origin: String?): Boolean {
        val host = try { origin?.toUri()?.host } catch (_: Exception) { null } ?: return false
        val domain = ApiEnvironment.getDomain()
        return host == domain || host.endsWith(".$domain")
    }

    /**
     * Uses the same matching rule as isOwnDomainOrigin on a bare host; a null host gives false.
     */
    private fun isOwnDomainHost(host: String?): Boolean {
        val domain = ApiEnvironment.getDomain()
        return host != null && (host == domain || host.endsWith(".$domain"))
    }

    private fun setBarsForView() {
        view.apply {
            initToolbar()
            initSwipeRefresh()
        }
    }

    override fun refreshVendors() {
        getCategoryNavigator()?.refreshVendors()
    }

    /**
     * Clears the content and history, blanks the page and pauses before destroy. After this call
     * the WebView must not be used again.
     */
    override fun destroyWebView() {
        val webView = view.getWebView()
        webView.removeAllViews()
        webView.clearHistory()
        webView.clearCache(true)
        WebViewLoader.loadUrl(webView, "about:blank")
        webView.onPause()
        webView.removeAllViews()
        webView.destroyDrawingCache()
        webView.destroy()
    }

    override fun updateBottomBar(value: Int) {
        getMainView()?.setCurrentTab(value)
    }

    /**
     * Must run before any other method that touches bars or the main view. configureWebView ends
     * with loadInitialUrl, which needs both mainView and barsManager to be set.
     */
    override fun inflateLayout(inflater: LayoutInflater, props: ViewGroup?) {
        mainView = ActivityHolder.getMainView()
        barsManager = AppBarController(this, view.appBarLayout, getMaxHeightLimit(), getBarsHeight(), getTabIndex(), webViewHeightHelper)
        removeLeMobileCookies()
        setBarsForView()
        configureWebView()
    }

    private fun buildWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                url?.let { onPageFinishedUrl(it) }
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                url?.let { onPageStartedUrl(it) }
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // Only these four error codes, and only while a main view exists and the view is
                // attached, lead to a report and an error screen. All other load errors are
                // ignored here.
                if (((errorCode == -6) || (errorCode == -2) || (errorCode == -8) || (errorCode == -5))
                    && (getMainView() != null && this@WebViewPresenter.view.isAttached())
                ) {
                    notifyError(errorCode, description ?: "", failingUrl ?: "")
                    val errorMessage = ErrorMessageFormatter().format(false, "WebViewPresenter", "$failingUrl $errorCode $description")
                    showError(failingUrl ?: "", errorMessage)
                }
            }

            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                val requestUrl = request?.url ?: return null
                val url = requestUrl.toString()

                // Requests whose URL contains /assets/fonts/ are answered by WebFontLoader from
                // inside the app; all others take the default path.
                return if (url.contains("/assets/fonts/")) {
                   WebFontLoader.loadFontResponse(
                       appContext,
                       requestUrl
                   )
                } else {
                    super.shouldInterceptRequest(view, request)
                }
            }

            /**
             * The user agent is applied again before each navigation. The main view may claim the
             * navigation first, and returning true keeps the WebView from loading it.
             */
            override fun shouldOverrideUrlLoading(innerWebView: WebView?, url: String?): Boolean {
                return if (innerWebView != null && url != null) {
                    UserAgentHelper.applyUserAgent(innerWebView, ConnectionStateMonitor)
                    if (isUrlChange(innerWebView.getUrl(), url)) true else shouldOverrideWebUrl(innerWebView, url)
                } else false
            }
        }
    }

    /**
     * Paths other than the four listed get a pageview named by the main view's sectionIndex. The
     * menu path counts as home. The two contact paths are tracked only when not going back, and
     * com-AltaRunStep2.php is not tracked.
     */
    private fun trackSection(path: String, isGoingBack: Boolean) {
        if ((path != "/app_menu.php") && (path != "/emp-ContactarRun.php") && (path != "/emp-ContactarLayerMultisolic.php") && (path != "/com-AltaRunStep2.php")) {
            getMainView()?.getMainView()?.let { presenter ->
                val index = presenter.sectionIndex
                analyticsUtils.trackEventAll(appContext, "pageview", "section", AnalyticsSections.names()[index])
            }
        } else if (path == "/app_menu.php") {
            analyticsUtils.trackEventAll(appContext, "home", null, null)
        } else if ((path == "/emp-ContactarRun.php") && !isGoingBack) {
            analyticsUtils.trackEventAll(appContext, "lead directo", null, null)
        } else if ((path == "/emp-ContactarLayerMultisolic.php") && !isGoingBack) {
            analyticsUtils.trackEventAll(appContext, "multilead", null, null)
        }
    }

    /**
     * Detaches the bridge before loading, as a page start would, and keeps the current title until
     * the home page sends its own.
     */
    override fun goHome() {
        detachJavascriptInterfaces()
        setPageTitle(view.getWebView().title ?: "")
        loadUrl(getHomeUrl())
    }

    /**
     * Lets the main view decide whether to take over the move from the current URL to the new one.
     * Parse failures, such as a null current URL, give false, so normal routing applies.
     */
    private fun isUrlChange(prevUrl: String?, override: String): Boolean {
        return try {
            getMainView()?.getMainView()?.let { presenter ->
                presenter.shouldOverrideUrl(DisplayUtils.toUrl(prevUrl), DisplayUtils.toUrl(override))
            } ?: false
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The top and bottom bar flags passed to the view are the inverse of the current locks.
     */
    private fun showError(failingUrl: String, message: String) {
        errorShown = true
        setErrorUrl(failingUrl)
        view.configureAppBar(true, !barsManager.isTopLocked(), !barsManager.isBottomLocked(), message)
    }

    /**
     * onRefresh is used when the bars are expanded or real history exists away from home.
     * onLoadComplete is used otherwise, and also after any exception.
     */
    override fun updateBackButton() {
        try {
            if (isAppBarExpanded()) {
                view.onRefresh()
            } else if (!view.getWebView().canGoBack() || isHomeUrl()) {
                view.onLoadComplete()
            } else {
                view.onRefresh()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            view.onLoadComplete()
        }
    }

    /**
     * Posted to the UI thread so it can be called from timer or bridge threads.
     */
    override fun restoreBars() {
        getActivityOrNull()?.runOnUiThread {
            barsManager.refreshState()
        }
    }

    // LeMobile devices: expire the "pt" and "BFP_PEN" cookies of the web domain
    private fun removeLeMobileCookies() {
        try {
            // The leading dot covers every subdomain. Any exception is swallowed and leaves the
            // cookies unchanged; this runs at inflation and after each page finish.
            if (Build.MANUFACTURER == "LeMobile") {
                val domain = "." + ApiEnvironment.getDomain()
                val currentCookies: String = CookieManager.getInstance().getCookie(domain)
                if (currentCookies.isNotEmpty() && currentCookies.contains("pt=")) {
                    CookieManager.getInstance().setCookie(domain, "pt=; expires=Thu, 01 Jan 1970 00:00:00 GMT; domain=$domain")
                }
                if (currentCookies.isNotEmpty() && currentCookies.contains("BFP_PEN=")) {
                    CookieManager.getInstance()
                        .setCookie(domain, "BFP_PEN=; expires=Thu, 01 Jan 1970 00:00:00 GMT; domain=$domain")
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Turns on JavaScript, geolocation, DOM storage and database storage, and allows mixed content
     * in compatibility mode. The bridge is exposed under androidAppUsersProxy, the name the
     * injected scripts call. Both clients are installed before loadInitialUrl so that the first
     * page's callbacks reach this presenter.
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun configureWebView() {
        val settings = view.getWebView().settings
        settings.setGeolocationEnabled(true)
        settings.setGeolocationDatabasePath(appContext.filesDir.path)
        settings.javaScriptEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.domStorageEnabled = true
        settings.setAppCacheEnabled(true)
        settings.databaseEnabled = true
        settings.setDatabasePath(appContext.getDir("database", Context.MODE_PRIVATE).path)
        UserAgentHelper.applyUserAgent(view.getWebView(), ConnectionStateMonitor)
        view.showAppBar()
        view.hideAppBar()
        javascriptUtilsManager.setTabIndex(getTabIndex())
        javascriptUtilsManager.setRegistry(view.filterPanel)
        view.getWebView().addJavascriptInterface(WebBridge(javascriptUtilsManager), "androidAppUsersProxy")
        view.getWebView().webViewClient = buildWebViewClient()
        view.getWebView().webChromeClient = buildChromeClient()
        loadInitialUrl()
    }

    /**
     * Compares only host and path segments, so scheme and query are ignored. "…/app_menu.php?x=1"
     * and "…/app_menu.php?forceNoChat=1" count as home. An unparsable URL makes HttpUrl.parse
     * return null, and the resulting exception gives false.
     */
    override fun isHomeUrl(): Boolean {
        var result = false
        try {
            val homeHttpUrl = HttpUrl.parse(getHomeUrl())
            val currentHttpUrl = HttpUrl.parse(view.getWebView().url)
            if (homeHttpUrl.host() == currentHttpUrl.host() && homeHttpUrl.pathSegments() == currentHttpUrl.pathSegments()) {
                result = true
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return result
    }

    private fun openExternalScheme(url: String) {
        openTelLink(url.replace("external-portal://", "http://"))
    }

    /**
     * Holds the activity and presenter until it fires, then disables WebView scrolling on the UI
     * thread.
     */
    private class PageLoadTimerTask(private val activity: Activity, private val presenter: WebViewPresenter) : TimerTask() {
        override fun run() {
            activity.runOnUiThread { presenter.view.setEnabledScroll(false) }
        }
    }

    /**
     * Serves as the lazy initializer, creating the presenter's Timer on first access.
     */
    private object TimerSupplier : () -> Timer {
        override fun invoke(): Timer = Timer()
    }
}
