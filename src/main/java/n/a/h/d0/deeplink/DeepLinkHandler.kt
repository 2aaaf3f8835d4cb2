/*
 * Supplies the default routing helpers that AnalyticsTracker chains into its deep-link rules.
 * Feature-toggle properties decide which native features are live, and URL extension properties
 * test a path against patterns read from string resources. The remaining methods switch tabs and
 * open screens, either through the implementer's Navigator as modals or stack resets, or through
 * the root fragment cast to VendorCategoryNavigator. If the fragment is any other type, those
 * calls do nothing. Tab indices are fixed, with home at 0 and providers at 1.
 */
package n.a.h.d0.deeplink

import analytics.FeatureToggles
import android.content.Context
import app.core.common.text.regex.matchesPattern
import app.core.launcher.ui.screens.main.MainActivityView
import app.vendors.list.VendorCategoryNavigator
import app.core.screen.LocationTarget
import app.navigation.impl.Navigator
import app.planner.checklist.taskdetail.TaskDetailFragment
import app.web.config.ConnectionStateProvider
import br.com.casamentos.launcher.R
import net.wellavik.launcher.MainApplication
import planner.checklist.home.ChecklistFragment
import java.net.URL

interface DeepLinkHandler {

  /**
   * Read from MainApplication on each access, so the pattern getters need no Context argument.
   */
  private val context: Context
      get() = MainApplication.context

  /**
   * Supplied by the implementer; every tab switch, modal and stack reset below goes through it.
   */
  val plannerDeepNavigationController: Navigator

  /**
   * Passes the URL as a string together with the providers index 1.
   */
  fun openCategoryVendors(rootFragment: Any?, url: URL) {
    (rootFragment as? VendorCategoryNavigator)?.openCategoryVendors(url.toString(), providersIndex())
  }

  fun openVendorSearch(rootFragment: Any?, conversationId: String) {
    (rootFragment as? VendorCategoryNavigator)?.openConversation(conversationId)
  }

  /**
   * Fixed positions that the tab helpers compare against and select.
   */
  private fun homeIndex(): Int {
    return 0
  }

  private fun providersIndex(): Int {
    return 1
  }

  fun isProvidersTab(tabIndex: Int): Boolean {
    return tabIndex == providersIndex()
  }

  private fun isHomeTab(tabIndex: Int): Boolean {
    return tabIndex == homeIndex()
  }

  val URL.isVendorDetailMatched: Boolean
    get() {
      // Reads MainApplication.context directly, the same object the context getter returns.
      return matchesPattern(path, MainApplication.context.getString(R.string.deep_link_pattern_vendor))
    }

  val URL.isVendorsMatched: Boolean
    get() {
      return matchesPattern(path, context.getString(R.string.deep_link_pattern_vendors))
    }

  val URL.isCategoriesMatched: Boolean
    get() {
      return matchesPattern(path, context.getString(R.string.deep_link_pattern_categories))
    }

  val URL.isMoreInfoPage: Boolean
    get() {
      // An exact comparison of the path alone, so a query string does not matter but a trailing
      // slash does.
      return path == "/emp-Form.php"
    }

  /**
   * A null URL gives a null path, which never equals the literal, so the result is false.
   */
  fun isContactRunUrl(url: URL?): Boolean = url?.path == "/emp-ContactarRun.php"

  val URL.hasDestCountry: Boolean
    get() {
      // A substring test on the raw query, false when there is none; "?destCountry=2" and
      // "?xdestCountry=" both count.
      return query?.let { it.contains("destCountry") } ?: false
    }

  /**
   * A substring test on the whole URL, so "logout" in a path segment or query value also counts.
   * No URL (no page before the link) is no logout.
   */
  fun isLogoutUrl(url: URL?): Boolean = url?.toString()?.contains("logout") == true

  /**
   * Each toggle is read on every access, so a changed flag applies to the next link.
   */
  val isCatalogNative: Boolean
    get() {
      return FeatureToggles.isNativeCatalogEnabled
    }

  /**
   * Selects home in the tab host only when it is not current, but always records it as the
   * navigator's active tab. From tab 1 it selects tab 0; from tab 0 it only sets activeTab.
   */
  fun MainActivityView.activeHomeTabAt(tabIndex: Int) {
    if (!isHomeTab(tabIndex))
      tabHost.selectTab(homeIndex())

    plannerDeepNavigationController.activeTab = (homeIndex())
  }

  /**
   * Same steps as activeHomeTabAt, using the providers index 1.
   */
  fun MainActivityView.activeProvidersTabAt(currentTabIndex: Int) {
    if (!isProvidersTab(currentTabIndex))
      tabHost.selectTab(providersIndex())

    plannerDeepNavigationController.activeTab = (providersIndex())
  }

  /**
   * A checklist task URL (`?idTarea=`): the task's detail goes on top of the current tab's screens.
   */
  fun showTaskDetail(taskId: Int) {
    // Tagged with a fixed string, whereas showChecklist tags with the fragment's class name.
    plannerDeepNavigationController.openModal(TaskDetailFragment.newInstance(taskId), "TASK_DETAIL_FRAGMENT")
  }

  /**
   * Only the URL string is given; the three leading arguments are null.
   */
  fun openCategoryFilter(rootFragment: Any?, url: URL) {
    (rootFragment as? VendorCategoryNavigator)?.createCategoryFilter(null, null, null, url.toString())
  }

  fun showFirstFragment(rootFragment: Any?) {
    (rootFragment as? VendorCategoryNavigator)?.getFirstFragment()
  }

  /**
   * A checklist URL: the checklist goes on top of the current tab's screens (the router has switched
   * to the home tab).
   */
  fun showChecklist() {
    // The anonymous ConnectionStateProvider overrides nothing, so only its interface defaults
    // apply.
    plannerDeepNavigationController.openModal(
      ChecklistFragment.newInstance(object : ConnectionStateProvider {}),
      ChecklistFragment::class.java.simpleName
    )
  }

  fun showVendors(rootFragment: Any?) {
    (rootFragment as? VendorCategoryNavigator)?.getVendorsFragment()
  }

  val isChecklistNative: Boolean
    get() {
      return FeatureToggles.isNativeChecklistEnabled
    }

  val URL.isChecklistMatched: Boolean
    get() {
      val reDeepLink = matchesPattern(path, context.getString(R.string.deep_link_pattern_checklist))
      val reRelativeUrl = matchesPattern(path, context.getString(R.string.pattern_checklist))
      // The non-short-circuit or evaluates both patterns; either match is enough.
      return reDeepLink or reRelativeUrl
    }

  val URL.isChecklistDetailMatched: Boolean
    get() {
      return matchesPattern(path, context.getString(R.string.pattern_checklist_task))
    }

  val URL.isAddressCollectorListMatched: Boolean
    get() = matchesPattern(path, context.getString(R.string.deep_link_pattern_address_collector_list))

  val isGuestlistNative: Boolean
    get() {
      return FeatureToggles.isNativeGuestlistEnabled
    }

  val URL.isGuestListMatched: Boolean
    get() {
      val reDeepLink = matchesPattern(path, context.getString(R.string.deep_link_pattern_guestlist))
      val reRelativeUrl = matchesPattern(path, context.getString(R.string.pattern_guestlist))
      // Same two-pattern test as isChecklistMatched.
      return reDeepLink or reRelativeUrl
    }

  val isHscNative: Boolean
    get() {
      return FeatureToggles.isNativeHscEnabled
    }

  val URL.isHomeMatched: Boolean
    get() {
      return matchesPattern(path, context.getString(R.string.pattern_home_hide_actionbar))
    }

  val isInboxNative: Boolean
    get() {
      return FeatureToggles.isNativeInboxConversationEnabled
    }

  val URL.isInboxConversationMatched: Boolean
    get() {
      return matchesPattern(path, context.getString(R.string.pattern_inbox_conversation))
    }

  /**
   * Whatever target the navigator currently shows; callers cast it to the type they need.
   */
  fun currentLocation(): LocationTarget? {
    return plannerDeepNavigationController.currentTarget
  }

  /**
   * The categories and home branches call this before reloading or showing home.
   */
  fun resetNavigation() {
    plannerDeepNavigationController.resetStack()
  }
}
