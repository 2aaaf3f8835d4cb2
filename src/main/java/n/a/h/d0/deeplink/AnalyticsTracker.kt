/*
 * Routes an incoming URL to a native screen. handleDeepLink checks the host, then tests an ordered
 * chain of feature-toggle and path-pattern conditions from DeepLinkHandler. The first condition
 * that holds switches the bottom tab through MainActivityView and opens a screen through the
 * Navigator or the root fragment. findTabIndexForUrl picks the tab whose config pattern matches a
 * path. routeDeepLink sends a URL to categories, vendor filter or vendor detail without checking
 * toggles. Navigation state lives in the injected Navigator; the class keeps none of its own.
 */
package n.a.h.d0.deeplink

import android.net.Uri
import app.tracking.config.BaseConfig
import app.ui.base2.HomeTabsView
import app.core.launcher.ui.screens.main.MainActivityView
import app.directory.state.VendorsFragment
import app.navigation.impl.Navigator
import br.com.casamentos.launcher.R
import providers.hub.ProvidersHubFragment
import timber.log.Timber
import net.wellavik.launcher.MainApplication
import java.net.MalformedURLException
import java.net.URL
import java.util.regex.Pattern

class AnalyticsTracker(override val plannerDeepNavigationController: Navigator) : DeepLinkHandler {

    /**
     * Returns true only when a branch below handled the URL. Foreign hosts, unmatched paths and a
     * missing conversation id give false. Branch order matters, because the first match wins.
     */
    fun handleDeepLink(
            mainView: MainActivityView,
            currentTabIndex: Int,
            rootFragment: Any?,
            lastURL: URL?,
            nextURL: URL,
            supportedDomain: String,
            utagHasBeenSent: Boolean
    ): Boolean {
       // A substring test, so with supportedDomain "example.com" the host "m.example.com" also
       // passes.
       if (nextURL.host.contains(supportedDomain)) {
           // On the providers tab (index 1) the more-info page skips this branch and falls through
           // to the later ones.
           if (isCatalogNative && nextURL.isMoreInfoPage && !isProvidersTab(currentTabIndex)) {
               mainView.activeProvidersTabAt(currentTabIndex)
               openCategoryVendors(rootFragment, nextURL)
           }  else if (isCatalogNative && nextURL.isCategoriesMatched) {
               mainView.activeProvidersTabAt(currentTabIndex)
               // Clears the stack first, then reloads whatever target is current if it is a
               // HomeTabsView.
               resetNavigation()
               (currentLocation() as? HomeTabsView)?.reload()
           } else if (isCatalogNative && nextURL.isVendorsMatched && !nextURL.hasDestCountry) {
               // Reached only when the query lacks destCountry; links that carry it fall through.
               mainView.activeProvidersTabAt(currentTabIndex)

               // Coming back from the contact-run page with a screen key on the stack pops that
               // screen and calls loadMore if it is a VendorsFragment. Otherwise a category filter
               // is built from the URL.
               if (lastURL != null && isContactRunUrl(lastURL) && plannerDeepNavigationController.hasScreenKey()) {
                   (plannerDeepNavigationController.popKey() as? VendorsFragment)?.loadMore()
               } else {
                   openCategoryFilter(rootFragment, nextURL)
               }
           } else if (isCatalogNative && nextURL.isVendorDetailMatched) {
               mainView.activeProvidersTabAt(currentTabIndex)
               openCategoryVendors(rootFragment, nextURL)
           } else if (isHscNative && nextURL.isHomeMatched && !isLogoutUrl(lastURL)) {
               // Checks the previous page, and a null lastURL counts as no logout, so it does not
               // block this branch.
               mainView.activeHomeTabAt(currentTabIndex)
               resetNavigation()
           } else if (isChecklistNative && nextURL.isChecklistMatched && utagHasBeenSent) {
               // This branch and the four after it need utagHasBeenSent; until it is true they
               // fall through to false.
               mainView.activeHomeTabAt(currentTabIndex)

               // Tests nextURL, unlike the home branch: a checklist URL containing "logout" opens
               // vendor detail instead of the checklist.
               val backToEs = isLogoutUrl(nextURL)
               when {
                   backToEs -> openCategoryVendors(rootFragment, nextURL)
                   !backToEs -> showChecklist()
               }
           } else if (isChecklistNative && nextURL.isChecklistDetailMatched && utagHasBeenSent) {
               mainView.activeHomeTabAt(currentTabIndex)

               val backToEs = isLogoutUrl(nextURL)
               when {
                   backToEs -> openCategoryVendors(rootFragment, nextURL)
                   !backToEs -> {
                       val uri = Uri.parse(nextURL.toString())
                       // idTarea must parse as an Int; for example "?idTarea=42" opens the detail
                       // of task 42. A missing or non-numeric value falls back to openCategoryVendors.
                       uri.getQueryParameter("idTarea")?.toIntOrNull()?.let {
                           showTaskDetail(it)
                       } ?: openCategoryVendors(rootFragment, nextURL)
                   }
               }
           } else if (isGuestlistNative && nextURL.isGuestListMatched && utagHasBeenSent) {
               mainView.activeHomeTabAt(currentTabIndex)

               val backToEs = isLogoutUrl(nextURL)
               when {
                   backToEs -> openCategoryVendors(rootFragment, nextURL)
                   !backToEs -> showVendors(rootFragment)
               }
           } else if (isGuestlistNative && nextURL.isAddressCollectorListMatched && utagHasBeenSent) {
               mainView.activeHomeTabAt(currentTabIndex)

               // Switches to home and asks the root fragment for its first fragment; the URL
               // itself is not used.
               showFirstFragment(rootFragment)
           } else if (isInboxNative && nextURL.isInboxConversationMatched && utagHasBeenSent) {
               // This branch leaves the current tab unchanged.
               val uri = Uri.parse(nextURL.toString())
               // Without an authsolic parameter the link counts as unhandled.
               val conversationID = uri.getQueryParameter("authsolic") ?: return false
               openVendorSearch(rootFragment, conversationID)
           } else {
               return false
           }

           return true
       }
        return false
    }

    fun findTabIndexForUrl(urlString: String, mainTabList: List<BaseConfig>): Int {
        try {
            val url = URL(urlString)
            // Only the path is matched, in full, so host and query never affect the choice.
            mainTabList.find { it.pattern.matcher(url.path).matches() }?.let {
                return mainTabList.indexOf(it)
            }
        } catch (e: MalformedURLException) {
            // invalid URL: fall back to the first tab
        }

        return 0
    }

    /**
     * Categories are tested before vendors, and anything else is treated as vendor detail.
     */
    fun routeDeepLink(url: URL, tabIndex: Int, rootFragment: Any?) {
        // Both patterns are read from string resources and compiled on every call.
        val categoriesPattern = Pattern.compile(MainApplication.context.getString(R.string.deep_link_pattern_categories))
        val vendorsPattern = Pattern.compile(MainApplication.context.getString(R.string.deep_link_pattern_vendors))

        when {
            categoriesPattern.matcher(url.path).matches() -> {
                Timber.tag("DEEP_LINK").d("native-categories")
                // The stack is reset even when the tab target is not a ProvidersHubFragment; then
                // no categories screen opens.
                plannerDeepNavigationController.resetStack()

                (plannerDeepNavigationController.getTabTarget(tabIndex) as? ProvidersHubFragment)?.openCategories()
            }
            vendorsPattern.matcher(url.path).matches() -> {
                Timber.tag("DEEP_LINK").d("native-vendors")
                openCategoryFilter(rootFragment, url)
            }
            else -> {
                Timber.tag("DEEP_LINK").d("web-vendor-detail")
                openCategoryVendors(rootFragment, url)
            }
        }
    }
}
