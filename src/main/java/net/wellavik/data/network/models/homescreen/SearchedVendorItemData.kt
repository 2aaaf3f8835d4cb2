/*
 * Describes one vendor entry with title, image, url, label, match and saved flags, rating, review
 * count and tracking parameters, all nullable.
 */
package net.wellavik.data.network.models.homescreen

data class SearchedVendorItemData(
    val title: String?,
    val image: String?,
    val url: String?,
    val label: String?,
    val isMatch: Boolean?,
    val rating: Float?,
    val numReviews: Int?,
    val saved: Boolean?,
    val trackingParams: TrackingParamsData?,
)
