/*
 * Defines the operations of the main screen's presenter, which MainActivity and the web tabs'
 * bridge call on it. It extends VendorCategoryNavigator, so vendor navigation goes through the
 * same object. MainPresenter implements it by forwarding most calls to MainActivity, often through
 * runOnUiThread. MainPresenter also keeps the tab state these calls read: the selected tab, the
 * section index and whether the page has sent its GUID.
 */
package app.launcher.presentation.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.chat.bubble.BubbleOverlay
import app.chat.status.ChatTracker
import app.main.view.review.ReviewsController
import userSession.UserSessionControl
import sideMenu.SideMenuView
import app.vendors.list.VendorCategoryNavigator
import app.ui.base2.HomeTabsView
import app.events.api.AppEvents
import app.net.http.HttpCallSummary
import app.core.screen.LocationTarget
import net.wellavik.launcher.commons.legacycode.api.models.UserMenu
import java.net.URL

interface MainPresenterView : VendorCategoryNavigator {
    /**
     * In MainPresenter, url is read as a delay in milliseconds (non-numeric means 0). Title is the
     * script run in the current tab, and source is not read.
     */
    fun openWebPage(url: String, title: String, source: String)

    /**
     * MainPresenter posts a notification with title and message only.
     */
    fun showAlertDialog(title: String, message: String, action: String)

    fun handlePermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray, events: AppEvents)

    fun updateBadge(visible: Boolean, key: String?, count: Int)

    fun onNewIntent(intent: Intent)

    fun getDrawerController(): BubbleOverlay

    fun setCounter(count: Int)

    fun getNavigator(): HomeTabsView?

    fun setCurrentItem(position: Int)

    val isDrawerOpen: Boolean

    /**
     * MainPresenter returns true only for a same-host URL whose tab index is above 0 and differs
     * from getState(). In that case it opens the URL itself; otherwise the web view loads it.
     */
    fun shouldOverrideUrl(currentUrl: URL, newUrl: URL): Boolean

    fun openScreen(screen: String)

    fun showSnackbar(message: String, action: String)

    fun isNetworkAvailable(): Boolean

    fun updateSection(section: String, enabled: Boolean)

    fun hideToolbar()

    fun showMessage(message: String)

    fun refreshContent()

    fun resetState()

    fun setBottomBarVisible(visible: Boolean)

    fun setSwipeEnabled(enabled: Boolean)

    fun hideProgress()

    fun setToolbarTitle(title: String)

    fun hideKeyboard()

    /**
     * MainPresenter treats category as an image URL, which it downloads and shares. A failed
     * download shows the activity's network error.
     */
    fun trackEvent(category: String, action: String)

    /** The chat's tracking state that the vendor pages send with their events. */
    fun getTrackingInfo(): ChatTracker?

    fun onLogout()

    fun onPause()

    /**
     * Message is the JSON of a DiscussionTypeSelector. Unparseable-to-null input shows nothing.
     */
    fun showBanner(message: String)

    /**
     * MainPresenter stores message as the user's and the chat's GUID, after which hasSession
     * returns true.
     */
    fun showToastMessage(message: String)

    fun onCreate(savedInstanceState: Bundle)

    fun recreateView()

    fun hasSession(): Boolean

    fun scrollToTop()

    /**
     * This is the index of the tab host's selected tab.
     */
    fun getState(): Int

    fun showDialog(title: String, message: String)

    fun selectTab(index: Int)

    fun getDialogFactory(): SideMenuView

    /**
     * Title is a delay in seconds (non-numeric means 0) and message is the script. Id is the tab
     * index that must still be current when the delay ends.
     */
    fun showNotification(title: String, message: String, id: Int)

    fun onRestoreInstanceState(savedInstanceState: Bundle)

    fun setPromoListener(events: AppEvents)

    fun closeDrawer()

    fun setTitleText(title: String?)

    fun showLoadingView()

    fun clearCache()

    fun refreshMenu()

    fun showTooltip(summary: HttpCallSummary)

    fun openDeepLink(link: String, source: String)

    fun requestFocusSearch()

    fun showError(message: String)

    fun openUrl(url: String)

    fun updateToolbar()

    fun dismissDialogs()

    fun updateLayout()

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent, events: AppEvents)

    fun finishScreen()

    fun setMenuEnabled(enabled: Boolean)

    fun setRefreshing(refreshing: Boolean)

    fun handleDeepLink(uri: Uri, isExternal: Boolean)

    fun onResume()

    fun hideLoadingView()

    fun showPrompt(title: String, message: String, action: String)

    fun setNotificationsEnabled(channel: String, enabled: Boolean)

    fun getUserSession(): LocationTarget?

    fun updateUserMenu(userMenu: UserMenu?)

    fun getSearchState(): UserSessionControl

    fun showInfo(title: String, message: String)

    fun showConfirmation(title: String, message: String)

    fun getReviewsController(): ReviewsController

    fun onBackPressed()

    fun onSaveInstanceState(outState: Bundle)

    /**
     * Opens a link with the app that handles it (a phone number, an attribution link).
     */
    fun openWebPage(uri: Uri, isHtml: Boolean)

    /**
     * The section of the page a web tab loads, for its pageviews.
     */
    fun updateSection(url: String)

    val sectionIndex: Int

    fun onPageLoadStarted()

    fun hideError()

    fun geolocate()
}
