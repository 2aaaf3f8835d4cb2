/*
 * Lists what the main screen offers its presenters. MainPresenter assigns MainActivity to it in
 * attach. ReviewsPresenter uses it for its Context, for the UI thread of its timer tasks, and for
 * the root view that hosts the review overlay and is searched for its tag. The remaining members
 * give access to the screen's views, panels, badges and messages.
 */
package app.launcher.presentation.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.chat.dialog.ChatDialog
import app.navigation.impl.Navigator
import app.geolocation.ScrollOffsetController
import ui.callbacks.HostActivityCallbacks
import loginDialog.LoginDialogControl
import app.util.url.AppDependencies
import com.makeramen.roundedimageview.RoundedImageView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import net.wellavik.launcher.helpers.AnimatedExpandableListView
import net.wellavik.launcher.helpers.MaterialTabHost
import app.notice.Snackbar2

interface MainViewContract {
    /**
     * Timer tasks in both presenters post their UI work through this activity's runOnUiThread.
     * ReviewsPresenter also takes it as its Context.
     */
    fun getActivity2(): AppCompatActivity
    fun getMainView(): MainPresenterView
    fun getBannerController(): HostActivityCallbacks?
    fun getOverlayFrame(): FrameLayout?
    fun getDependencies(): AppDependencies?
    fun getStatusController(): ChatDialog?
    fun getPromoController(): LoginDialogControl?
    fun getRootView(): ViewGroup?
    fun getLaunchIntent(): Intent?
    fun getFragmentHost(): androidx.fragment.app.FragmentActivity?
    fun getPageController(): Navigator?
    fun startActivityForResult(intent: Intent?, requestCode: Int)
    fun findViewByTag(key: String?): View?
    fun refreshBadge()
    fun scheduleRefresh(delay: Long)
    val tabHost: MaterialTabHost?
    fun getExpandableList(): AnimatedExpandableListView?
    fun getMenuController(): ScrollOffsetController?
    fun getBottomBarLayout(): LinearLayout?
    fun getSlidingPanel(): SlidingUpPanelLayout?
    fun getContentFrame(): FrameLayout?
    fun getAvatarView(): RoundedImageView?
    fun isHeaderVisible(): Boolean
    fun getPanelState2(): SlidingUpPanelLayout.PanelState
    /**
     * MainPresenter passes an empty string when a page sends a null title.
     */
    fun setTitleText(text: String)
    fun getScreenTitle(): String
    fun showSideMenu()
    fun hideSideMenu()
    /**
     * MainPresenter passes count 0 when the badge should be hidden.
     */
    fun updateBadge(key: String?, count: Int)
    fun setBadgeCount(key: String?, count: Int)
    fun hideBottomBar()
    fun setCurrentTab(which: Int)
    fun enableNavigation()
    fun collapseAllMenus()
    fun resetScroll()
    fun hideSplash()
    fun hideLoadingDialog()
    fun showSnackbar(message: String?)
    fun showMessage(message: String?)
    fun showBottomSheet(message: String?, variant: String?, type: Snackbar2.SnackbarType?)
    /**
     * MainPresenter shows this on showTooltip and when an image download for sharing fails.
     */
    fun showNetworkError()
    fun showToast(title: String?, message: String?)
    fun setPanelHeight(height: Float)
    fun expandPanel()
    fun collapsePanel()
    fun showPanel()
    fun setSlidingOffset(offset: Float)
    fun openWebPage(url: String?)
    fun hideDrawer()
    fun showOverlay()
    fun showSplashScreen()
    fun isPanelExpanded(): Boolean

    /**
     * Hides the page's loading state after delay ms if it has not finished by then.
     */
    fun scheduleLoadingTimeout(delay: Int)

    /**
     * State the screen shares with its presenters (login, legacy user, unread messages).
     */
    fun getNavigator(): MainState
}
