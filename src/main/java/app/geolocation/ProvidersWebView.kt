package app.geolocation

import android.view.LayoutInflater
import android.view.ViewGroup
import app.launcher.presentation.main.MainViewContract
import app.tabs.menu.AppBarController
import app.toolbar.ToolbarControl
import app.vendors.list.VendorCategoryNavigator
import net.wellavik.launcher.helpers.NestedScrollWebView

/**
 * Contract for the web-backed providers screen: loading, refresh, messages, app bar and lifecycle.
 */
interface ProvidersWebView {

    fun reloadPage()

    fun canGoBack2(): Boolean

    fun bindWebView(mainPresenter: MainViewContract, webView: NestedScrollWebView): Boolean

    fun restoreState()

    fun scrollToTop()

    fun isFirstLoad(): Boolean

    fun showProgress()

    fun hideProgress()

    fun showMessage(message: String)

    fun showDialog(message: String)

    fun showEmptyState()

    fun setTitle(text: String)

    fun getTitle2(): String

    fun getTracker(): AppBarController

    fun getUrl2(): String

    fun isConnected(): Boolean

    fun isLoading(): Boolean

    fun hideToolbar()

    fun isEmpty(): Boolean

    fun disableRefresh()

    fun enableRefresh()

    /**
     * Takes a flag, alongside the separate enableRefresh and disableRefresh calls.
     */
    fun setRefreshEnabled(enabled: Boolean)

    /**
     * Nullable, so callers must handle the case with no presenter.
     */
    fun getWebPresenter(): MainViewContract?

    fun trackEvent(category: String, action: String)

    fun onDestroyView()

    fun inflateLayout(inflater: LayoutInflater, container: ViewGroup)

    fun setPresenter(presenter: VendorCategoryNavigator)

    fun hideEmptyState()

    fun getHeaderView(): ToolbarControl

    fun onPause()

    fun notifyDataChanged()

    fun onResume()

    fun setAppBarExpanded(expanded: Boolean)

    /**
     * Offset is a Float, while setAppBarExpanded only toggles fully open or closed.
     */
    fun setAppBarOffset(offset: Float)

    fun setUrl(url: String)

    fun setToolbarColor(color: Int)

    fun canScroll(): Boolean

}
