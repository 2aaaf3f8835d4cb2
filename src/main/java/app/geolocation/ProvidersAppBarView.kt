package app.geolocation

import app.ui.base2.HomeTabsView
import com.google.android.material.appbar.AppBarLayout
import net.wellavik.launcher.helpers.NestedScrollWebView

interface ProvidersAppBarView {

    /**
     * eventCategory is a Boolean flag, not a category name.
     */
    fun configureAppBar(eventCategory: Boolean, solidToolbar: Boolean, showTitle: Boolean, appBarTitle: String)

    fun getWebFragment(): HomeTabsView

    fun setTabName(tabName: String)

    fun isAppBarExpanded(): Boolean

    fun getWebView(): NestedScrollWebView

    fun onStart()

    fun onFocus()

    fun onLoadComplete()

    fun hideAppBar()

    fun resetAppBar()

    fun setEnabledScroll(enabled: Boolean)

    fun getAppBarLayout(): AppBarLayout

    fun expandAppBar()

    fun showAppBar()

    fun onError()

    fun onRefresh()

    /**
     * Returns the same WebViewFragment type that FilterChangeListener reports.
     */
    fun getFilterPanel(): WebViewFragment

    /**
     * Takes an Int position, unlike the Float scroll values in ScrollOffsetController.
     */
    fun setScrollPosition(savedScrollPosition: Int)

}
