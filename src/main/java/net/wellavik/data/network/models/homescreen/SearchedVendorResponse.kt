/*
 * Groups a title, a button, category and vendor item lists, and tracking parameters; either list
 * may be null as well as empty.
 */
package net.wellavik.data.network.models.homescreen

data class SearchedVendorResponse(
    val title: String?,
    val button: SearchedVendorButtonData?,
    val categories: List<SearchedVendorCategoryData>?,
    val items: List<SearchedVendorItemData>?,
    val trackingParams: TrackingParamsData?
)
