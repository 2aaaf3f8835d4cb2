/*
 * Contract for a view that owns an AppBarLayout and a NestedScrollWebView, letting callers expand,
 * show, hide or reset the app bar and switch its scrolling on or off. It also exposes page
 * lifecycle hooks for start, focus, load completion, errors and refresh, along with toolbar and
 * swipe-refresh setup and removal of the scroll listener.
 */
package app.geolocation

import app.ui.base2.HomeTabsView
import com.google.android.material.appbar.AppBarLayout
import net.wellavik.launcher.helpers.NestedScrollWebView

interface ProvidersAppBarView {

    fun configureAppBar(eventCategory: Boolean, solidToolbar: Boolean, showTitle: Boolean, appBarTitle: String)

    val webFragment: HomeTabsView

    fun setTabName(tabName: String)

    fun isAppBarExpanded(): Boolean

    fun getWebView(): NestedScrollWebView

    fun onStart()

    fun onFocus()

    fun onLoadComplete()

    fun hideAppBar()

    fun resetAppBar()

    fun setEnabledScroll(enabled: Boolean)

    val appBarLayout: AppBarLayout

    fun expandAppBar()

    fun showAppBar()

    fun onError()

    fun onRefresh()

    val filterPanel: WebViewFragment

    fun setScrollPosition(savedScrollPosition: Int)

    fun hideKeyboard()

    /**
     * True while the fragment is added to its activity.
     */
    fun isAttached(): Boolean

    fun initToolbar()

    fun initSwipeRefresh()

    fun unregisterScrollListener()

}
