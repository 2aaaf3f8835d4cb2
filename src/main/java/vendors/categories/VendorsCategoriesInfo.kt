/*
 * Wraps a mapped categories response and its error; each getter returns null when the response or
 * the nested value is absent.
 */
package vendors.categories

data class VendorsCategoriesInfo(val response: VendorsCategoriesInnerInfo? = null, val error: ErrorInfo? = null) {
    fun getCategories(): List<ProvidersCategoryItem>? {
        return response?.results
    }

    fun getTrackingTitle(): String? {
        return response?.trackingInfo?.title
    }
}
