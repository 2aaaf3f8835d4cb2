/*
 * Holds one recommended vendor category, where title, categId and thumbId are required strings and
 * the icon, both URL fields and tracking parameters may be null.
 */
package net.wellavik.data.network.models.homescreen

data class RecommendedVendorCategoryData(
    val title: String,
    val categId: String,
    val thumbId: String,
    val categoryIcon: String?,
    val categoryURL: String?,
    val categoryURLTools: String?,
    val trackingParams: TrackingParamsData?
)
