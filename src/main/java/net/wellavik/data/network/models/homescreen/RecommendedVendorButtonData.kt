/*
 * Button with a title and target URL, plus tracking parameters that may be null.
 */
package net.wellavik.data.network.models.homescreen

data class RecommendedVendorButtonData(
    val title: String,
    val url: String,
    val trackingParams: TrackingParamsData?
)
