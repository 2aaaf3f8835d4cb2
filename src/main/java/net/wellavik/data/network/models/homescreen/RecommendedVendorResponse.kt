/*
 * Groups the recommended-vendor section, and every field is nullable, including the categories and
 * items lists, so each reader must handle absent values.
 */
package net.wellavik.data.network.models.homescreen

data class RecommendedVendorResponse(
    val title: String?,
    val button: RecommendedVendorButtonData?,
    val categories: List<RecommendedVendorCategoryData>?,
    val items: List<RecommendedVendorItemData>?,
    val trackingParams: TrackingParamsData?
)
