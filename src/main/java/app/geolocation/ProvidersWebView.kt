/*
 * Contract for a web view screen that loads URLs, tracks history and a home URL, and reports back
 * presses, errors and load state to its host. It drives the surrounding bars through the mutable
 * barsManager property and the expand, show, offset and mode methods. It reaches page JavaScript
 * through evaluateJavascript and the attached interfaces. Layout inflation, presenter wiring and
 * activity attachment set the view up, and destroyWebView releases it.
 */
package app.geolocation

import android.view.LayoutInflater
import android.view.ViewGroup
import app.launcher.presentation.main.MainViewContract
import app.tabs.menu.AppBarController
import app.toolbar.ToolbarControl
import app.vendors.list.VendorCategoryNavigator
import net.wellavik.launcher.helpers.NestedScrollWebView

interface ProvidersWebView {

    val javascriptInterfaceManager: ToolbarControl

    var barsManager: AppBarController

    fun reloadCurrentUrl()

    fun canGoBackInHistory(): Boolean

    fun isActiveWebView(presenter: MainViewContract?, webView: NestedScrollWebView): Boolean

    fun restoreBars()

    fun syncScrollOffset()

    fun isHomeUrl(): Boolean

    fun evaluateJavascript(script: String)

    fun setPageTitle(title: String?)

    fun getHomeUrl(): String

    /**
     * Returns true when the back press was consumed.
     */
    fun onBackPressed(): Boolean

    fun isGoingBack(): Boolean

    fun isErrorShown(): Boolean

    fun getErrorUrl(): String?

    fun setErrorUrl(url: String?)

    fun syncCookies()

    fun attachToActivity()

    fun isAppBarExpanded(): Boolean

    fun getMainView(): MainViewContract?

    fun destroyWebView()

    fun inflateLayout(inflater: LayoutInflater, props: ViewGroup?)

    fun setPresenter(presenter: VendorCategoryNavigator?)

    fun refreshVendors()

    fun setAppBarExpanded(expanded: Boolean)

    /**
     * The offset is a Float, so partial collapse positions can be applied, not only fully expanded
     * or collapsed.
     */
    fun setAppBarOffset(offset: Float)

    fun loadUrl(url: String?)

    fun loadInitialUrl()

    fun goHome()

    fun updateVendorFixedBar(position: Int)

    fun canScroll(): Boolean

    fun getTabIndex(): Int

    fun getMaxHeightLimit(): Float

    fun getLoadState(): Int

    fun showBars(animated: Boolean)

    fun expandBars()

    /**
     * Both modes are passed as plain strings, so the accepted values are defined by the
     * implementation.
     */
    fun setBarsModes(visibilityMode: String, lockMode: String)

    fun updateBarsForCurrentUrl()

    fun updateBackButton()

    fun requestReducedState()

    fun attachJavascriptInterfaces()

    /**
     * True while a page is loading, when what the page reports is not applied yet.
     */
    fun isLocked(): Boolean

}
