package app.vendors.list

import androidx.fragment.app.Fragment
import app.directory.state.VendorsFragment
import net.wellavik.data.network.models.vendors.ProvidersCity

/**
 *
 * Navegador del listado de proveedores
 *
 */
interface VendorCategoryNavigator {

    fun getVendorsFragment(): Fragment

    fun getCategoriesFragment(): Fragment

    fun getFirstFragment(): Fragment

    /**
     *
     * navigation
     *
     */
    fun getFragmentAt(index: Int): Fragment

    /**
     * Leaves the vendor list on top of the vendors tab (its back arrow).
     */
    fun refreshVendors()

    fun showEmptyState()

    /**
     *
     * callbacks
     *
     */
    fun openVendorSearch(location: String)

    /**
     * Opens the conversation with a vendor (an inbox link's authsolic).
     */
    fun openConversation(conversationId: String)

    /**
     * Opens a page of the website (a vendor's page, a suggestion's link); position comes from the
     * caller's list and is passed on unchanged.
     */
    fun openCategoryVendors(location: String?, position: Int)

    /**
     *
     * util
     *
     */

    /**
     * Shows the vendor list of a category (or of a search URL, deepLink) on top of the vendors tab.
     */
    fun createCategoryFilter(
            title    : String?,
            groupId  : String?,
            sectorId : String?,
            deepLink : String?
    ): VendorsFragment

    /**
     * Shows the vendor list of a free-text search.
     */
    fun createFilterForCategory(option: String): VendorsFragment

    /**
     * Opens the filters of the vendor list; providersCity may be null, so implementations must
     * handle a list with no city.
     */
    fun navigateToVendorList(params: Map<String, Any>, name: String?, providersCity: ProvidersCity?)

}
