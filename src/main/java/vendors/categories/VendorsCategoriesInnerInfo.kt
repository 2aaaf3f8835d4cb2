/*
 * Pairs the mapped category list with its tracking info; both are nullable.
 */
package vendors.categories

import net.wellavik.data.base.TrackingInfo

data class VendorsCategoriesInnerInfo(val results:MutableList<ProvidersCategoryItem>?, val trackingInfo: TrackingInfo?)
