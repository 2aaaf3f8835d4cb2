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
     * Reloads the vendor list for the current filters.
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
     * position comes from the caller's list and is passed on unchanged.
     */
    fun openCategoryVendors(location: String, position: Int)

    /**
     *
     * util
     *
     */

    fun createCategoryFilter(
            groupId  : String,
            name     : String,
            sectorId : String,
            city     : String
    ): VendorsFragment

    fun createFilterForCategory(option: String): VendorsFragment

    /**
     * providersCity may be null, so implementations must handle a list with no city.
     */
    fun navigateToVendorList(params: Map<String, Any>, name: String, providersCity: ProvidersCity?)

}
